/*
 * Registers ApkDownloadInfo in the inherited static DAO_CLASS_LIST once, when this class is first
 * initialized, so the entry is already there before any constructor runs.
 */
package com.evririo.pptdj.tools.download;

import android.content.Context;

import com.base.db.OrmLiteOpenHelper;
import com.evririo.pptdj.bean.download.ApkDownloadInfo;

public class XyLiveOrmLiteOpenHelper extends OrmLiteOpenHelper {


    public XyLiveOrmLiteOpenHelper(Context context) {
        super(context);
    }


    static {
        DAO_CLASS_LIST.add(ApkDownloadInfo.class);
    }

}
