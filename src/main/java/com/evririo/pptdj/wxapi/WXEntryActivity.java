/*
 * Receives WeChat SDK callbacks and forwards login results to the WxModel singleton. handleIntent
 * parses the launching intent and calls back onReq or onResp on this activity. A successful auth
 * response passes its code to WxModel, a cancelled auth response calls cancel, and other auth
 * errors call error. Every onReq and onResp path finishes the activity, while message-sending
 * responses are only closed.
 */
package com.evririo.pptdj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evririo.pptdj.tools.pay.wx.WxModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // When the SDK cannot handle the intent it returns false and the activity closes at
            // once; an exception is only printed and leaves the activity open.
            if (!WxModel.getInstance().getWxApi().handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this activity instance is
        // reused.
        setIntent(intent);
        WxModel.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {

            default:
                break;
        }
        // No request type gets its own handling, so any request simply closes the activity.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A successful response that is neither auth nor message sending falls through to
                // finish without notifying WxModel.
                if (resp instanceof SendAuth.Resp) {
                    final String code = ((SendAuth.Resp) resp).code;
                    String state = ((SendAuth.Resp) resp).state;
                    // Only an auth response whose state equals "none" hands its code to
                    // WxModel.success; any other state finishes silently.
                    if (state.equals("none")) {
                        WxModel.getInstance().success(code);
                    }
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                }
                finish();
                break;

            // 发送取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Only auth responses report the cancel to WxModel.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    WxModel.getInstance().cancel();
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                }
                finish();
                break;
            // Any other error code of a login (e.g. auth denied) is reported to WxModel as an error.
            default:
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    WxModel.getInstance().error(resp.errStr);
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                }
                finish();
                break;
        }
    }
}
