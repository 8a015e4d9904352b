/*
 * Receives the results that the pay SDK hands to the app's wxapi screen. onCreate and onNewIntent
 * pass the intent to the SDK's handleIntent with this activity as handler, and the SDK calls back
 * onReq or onResp. A pay answer becomes an Event.RefreshPayResult on the default EventBus, and
 * both callbacks end in finish.
 */
package com.evririo.pptdj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.tools.pay.wx.WxModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果：成功打开成功同步地址，失败或取消打开失败同步地址，由发起支付的网页显示
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (!WxModel.getInstance().getWxApi().handleIntent(getIntent(), this)) {
                // An intent the SDK does not accept closes the screen at once.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent, since the running activity is handed the
        // new one instead of being recreated.
        setIntent(intent);
        WxModel.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxModel model = WxModel.getInstance();
            // ERR_OK counts as success; every other code, a cancel included, is sent as FAIL with
            // the fail sync URL. Both events carry the stored show type.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new Event.RefreshPayResult(Event.RefreshPayResult.SUCCESS,
                        model.getsPaySucessSyncUrl(), model.getsPayResultShowType()));
            } else {
                EventBus.getDefault().post(new Event.RefreshPayResult(Event.RefreshPayResult.FAIL,
                        model.getsPayFailSyncUrl(), model.getsPayResultShowType()));
            }
        }
        finish();
    }
}
