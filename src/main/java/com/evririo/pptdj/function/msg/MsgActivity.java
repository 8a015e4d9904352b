package com.evririo.pptdj.function.msg;

import android.os.Bundle;

import com.evririo.pptdj.local.LocalActivity;

/**
 * 我的消息: hosts MsgView, the message web page with its own header.
 */
public class MsgActivity extends LocalActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MsgView(), MsgView.class.getSimpleName()).commit();
        }
    }
}
