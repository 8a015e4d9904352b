package com.base.widget.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.base.widget.inf.IInitView;

/**
 * Dialog base class. The setup steps run from onCreate, i.e. on the first show(), so fields
 * set after the constructor are already there: init, initDataBeforView (window settings, before
 * the content view), initView (setContentView), initData, initListener.
 */
public abstract class BaseDialog extends Dialog implements IInitView {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initDataBeforView();
        initView();
        initData();
        initListener();
    }

    public void init() {
    }

    @Override
    public void initDataBeforView() {
    }
}
