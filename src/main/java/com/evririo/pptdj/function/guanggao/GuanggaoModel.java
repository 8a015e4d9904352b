/*
 * Routes a tapped ad entry by its OpenMethod. Value 2 opens LinkUrl in the in-app web screen with
 * the ad title, 3 hands LinkUrl to the system as a view intent, and 4 reads LinkUrl as a numeric
 * match id and opens match detail. Any other value does nothing.
 */
package com.evririo.pptdj.function.guanggao;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evririo.pptdj.bean.response.GgResponseInfo;
import com.evririo.pptdj.tools.util.IntentUtil;

public class GuanggaoModel {
    public void onGuanggaoClick(GgResponseInfo ggInfo, Context mContext) {

        if (ggInfo.OpenMethod == 2) {//跳转第三方
            IntentUtil.toWebActivity(mContext, ggInfo.LinkUrl, "", ggInfo.Title);
        } else if (ggInfo.OpenMethod == 3) {//下载App
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri contentUrl = Uri.parse(ggInfo.LinkUrl);
            intent.setData(contentUrl);
            mContext.startActivity(intent);
        } else if (ggInfo.OpenMethod == 4) {
            //详情
            try {
                String matchId = ggInfo.LinkUrl;
                // A LinkUrl that is not a plain number throws here. The catch below swallows it,
                // so nothing opens.
                long iMatchid = Long.parseLong(matchId);
                IntentUtil.toMatchDetailActivity(mContext,iMatchid);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
