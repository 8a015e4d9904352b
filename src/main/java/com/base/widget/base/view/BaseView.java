package com.base.widget.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.base.widget.inf.IInitView;

/**
 * View base class. The setup steps run from the constructor (before the subclass's field
 * initialisers): initDataBeforView, initView, initData, initListener. Load-state views are added
 * beside the content, so this is a RelativeLayout.
 */
public abstract class BaseView extends RelativeLayout implements IInitView {

    public BaseView(Context context) {
        super(context);
        initBaseView();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBaseView();
    }

    private void initBaseView() {
        initDataBeforView();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initDataBeforView() {
    }
}
