// Stands in for the camera QR-code scanner (a device); see QrCodeActivity.
package com.evririo.pptdj.function.qrcode;

import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.init.InitManager;
import com.evririo.pptdj.tools.util.IntentUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The scanned text opens the match scan page, InitManager's MatchScanUrl, as its parameter "Code".
 */
public class QrCodeActivity2 extends QrCodeActivity {

    @Override
    protected void onScanned(String text) {
        String url = InitManager.getInstance().getScanMatchUrl();
        try {
            url += (url.contains("?") ? "&" : "?") + "Code=" + URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        IntentUtil.toWebActivity(this, HttpUtil.getUrl(url), "", "");
        finish();
    }
}
