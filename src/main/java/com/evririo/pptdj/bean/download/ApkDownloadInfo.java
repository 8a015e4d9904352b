/*
 * ORMLite table row holding where a downloaded install package was saved.
 */
package com.evririo.pptdj.bean.download;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 安装包下载记录
 */
@DatabaseTable(tableName = "apk_download_info")
public class ApkDownloadInfo implements Serializable {

    /**
     * Assigned by the database when the row is created, so new objects leave it unset.
     */
    @DatabaseField(generatedId = true)
    public int Id;

    /**
     * 安装包保存路径
     */
    @DatabaseField
    public String SavePath;
}
