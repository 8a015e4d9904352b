/*
 * Builds image URLs by prefixing a path with the ResourcesUrl held in HttpDomainHelp.domainInfo,
 * and adds InitManager's folder name for user and team images.
 */
package com.evririo.pptdj.tools.util;

import android.text.TextUtils;

import com.evririo.pptdj.tools.http.HttpDomainHelp;
import com.evririo.pptdj.tools.init.InitManager;

/**
 * Effect : 图片路径工具
 */

public class ImageUrlUtil {

    /**
     * 获取可用资源图片路径
     */
    public static String getImageUrl(String path) {
        // Has no empty check, so an empty path returns the bare prefix.
        return HttpDomainHelp.domainInfo.ResourcesUrl + path;
    }

    /**
     * 获取用户头像图片路径
     */
    public static String getUserImageUrl(String path) {
        String str = "";
        // A null or empty path returns an empty string instead of the prefix alone.
        if (!TextUtils.isEmpty(path))
            str = HttpDomainHelp.domainInfo.ResourcesUrl + InitManager.getInstance().getKsyFolderName() + path;
        return str;
    }

    /**
     * 获取球队图片路径
     */
    public static String getTeamImageUrl(String path) {
        String str = "";
        if (!TextUtils.isEmpty(path))
            str = HttpDomainHelp.domainInfo.ResourcesUrl + InitManager.getInstance().getKsyFolderName() + path;
        return str;
    }

    /**
     * 获取资源图片路径
     */
    public static String getResourceImageUrl(String path) {
        return path;
    }


}
