/*
 * Shows an about screen under a back-arrow toolbar titled 关于我们, and fills a text view with the
 * app's version name prefixed by "v". The base activity's hooks supply the toolbar layout and its
 * setup. onCreate sets the content layout, and initView then finds and fills the version field.
 */
package com.evririo.pptdj.function.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.tools.util.Util;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;

/**
 * 关于我们
 */

public class AboutUsView extends BaseToolbarActivity {

    private TextView mTvVersion;

    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.normal_toolbar_layout;
    }

    @Override
    protected void initToolbarFunction() {
        ToolbarFactory.initLeftBackFinishToolbar(this, "", "关于我们");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_about_us);
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initView() {
        // The my_about_us content must already be set by onCreate, or this lookup finds nothing
        // and setText fails. Example: version name 2.3.1 is shown as v2.3.1.
        mTvVersion = (TextView) findViewById(R.id.aboutUsVersion);
        mTvVersion.setText("v" + Util.getVersionName(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
