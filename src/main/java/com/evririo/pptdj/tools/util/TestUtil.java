/*
 * Builds a fixed UpdateVersionDetailInfo filled with sample values and an empty UpdateUrl, for use
 * as test data. Only AppUpdateTime differs between calls, set to the current time in milliseconds.
 */
package com.evririo.pptdj.tools.util;

import com.evririo.pptdj.bean.response.UpdateVersionDetailInfo;

/**
 * 测试数据
 */
public class TestUtil {
    public static UpdateVersionDetailInfo testUpdateVersionInfo() {
        UpdateVersionDetailInfo info = new UpdateVersionDetailInfo();
        info.UpdateType = 2;
        info.AppName = "牛牛电竞";
        info.UpdateTitle = "升级了";
        info.UpdateContent = "更新内容\r\n2332\r\nfdasfsa\r\n";
        info.UpdateUrl = "";
        info.VersionNumber = "2.0.0";
        info.InnerVersion = "200";
        info.PackageName = "test.package";
        info.PackageSize = 20000;
        info.AppUpdateTime = System.currentTimeMillis();

        return info;
    }
}
