/*
 * Asks the server for version info and compares it with the installed version code. A newer
 * version opens UpdateView's dialog, otherwise a toast says the app is current, and a failed
 * request shows a failure toast. mContext is cast to Activity for the dialog.
 */
package com.evririo.pptdj.tools.update;

import android.app.Activity;
import android.content.Context;

import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.bean.response.UpdateVersionDetailInfo;
import com.evririo.pptdj.function.update.UpdateView;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.ToastUtil;
import com.evririo.pptdj.tools.util.Util;

import io.reactivex.observers.DefaultObserver;

/**
 * 手动检查更新（个人中心），context 须为 Activity
 */
public class UpdateVersionHelper {

    private Context mContext;

    public UpdateVersionHelper(Context context) {
        mContext = context;
    }

    /**
     * 服务器的 InnerVersion 高于本地 versionCode 时弹出更新框，否则提示已是最新版本
     */
    public void checkUpdateVersionShowDialog() {
        try {
            HttpUtil.versionUpdate().subscribe(new DefaultObserver<ResultInfo<UpdateVersionDetailInfo>>() {
                @Override
                public void onNext(ResultInfo<UpdateVersionDetailInfo> resultInfo) {
                    UpdateVersionDetailInfo info = resultInfo.Data;
                    // All three checks must hold: Data present, UpdateType not 0, and a newer
                    // InnerVersion. With versionCode 24, InnerVersion "25" opens the dialog, while
                    // "24" or "abc" (which becomes 0) show the up-to-date toast.
                    if (info != null && info.UpdateType != 0 && getInnerVersion(info) > Util.getVersionCode(mContext)) {
                        UpdateView.showDialog((Activity) mContext, info);
                    } else {
                        ToastUtil.showToast(mContext, "当前已是最新版本");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast(mContext, "检查更新失败");
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 空的或不是数字的版本号当作 0
    private int getInnerVersion(UpdateVersionDetailInfo info) {
        try {
            return Integer.parseInt(info.InnerVersion);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
