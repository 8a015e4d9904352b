package com.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * ORMLite database helper. Subclasses add their table classes to DAO_CLASS_LIST in a static
 * block; one table is created per class.
 */
public class OrmLiteOpenHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "base_orm.db";
    private static final int DATABASE_VERSION = 1;

    protected static List<Class<?>> DAO_CLASS_LIST = new ArrayList<>();

    public OrmLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> clazz : DAO_CLASS_LIST) {
                TableUtils.createTableIfNotExists(connectionSource, clazz);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // DATABASE_VERSION has never changed, so there is nothing to upgrade.
    }
}
