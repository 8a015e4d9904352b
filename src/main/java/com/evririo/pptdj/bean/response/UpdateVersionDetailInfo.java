/*
 * Update check result: UpdateView shows its type, title, version number and content, and
 * DownloadModel receives the whole object.
 */
package com.evririo.pptdj.bean.response;

/**
 * 版本更新信息
 */
public class UpdateVersionDetailInfo {

    /**
     * 0：不更新，1：提示更新，2：强制更新
     */
    public int UpdateType;
    public String AppName;
    public String UpdateTitle;
    public String UpdateContent;
    /**
     * 安装包下载地址
     */
    public String UpdateUrl;
    /**
     * 显示的版本号，如 2.0.0
     */
    public String VersionNumber;
    /**
     * 内部版本号，与本地 versionCode 比较
     */
    public String InnerVersion;
    public String PackageName;
    public long PackageSize;
    public long AppUpdateTime;
}
