// Stands in for the camera QR-code scanner (a device): the decoded text is typed in.
package com.evririo.pptdj.function.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evririo.pptdj.R;
import com.evririo.pptdj.local.LocalActivity;

/**
 * Returns the confirmed text to the caller as the extra "result".
 */
public class QrCodeActivity extends LocalActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_layout);
        final EditText etText = (EditText) findViewById(R.id.qrcode_et_text);
        findViewById(R.id.qrcode_tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like a scanner, nothing happens until there is a decoded text.
                String text = etText.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    onScanned(text);
                }
            }
        });
    }

    protected void onScanned(String text) {
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }
}
