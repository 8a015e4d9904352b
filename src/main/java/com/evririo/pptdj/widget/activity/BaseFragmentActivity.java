/*
 * Switches fragments inside one container by hiding the current fragment and then showing or
 * adding the next one, so hidden fragments keep their views instead of being destroyed. Subclasses
 * supply the container id.
 */
package com.evririo.pptdj.widget.activity;

import android.support.v4.app.Fragment;

import com.base.widget.activity.appcompatactivity.BaseCompatActivity;

/**
 * Fragment Activity基类
 */
public abstract class BaseFragmentActivity extends BaseCompatActivity {

    /**
     * 替换Fragment
     */
    protected void switchFragment(Fragment fromFragment, Fragment toFragment, String tag) {
        if (toFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(fromFragment).show(toFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(fromFragment).add(replaceFragmentLayoutId(), toFragment, tag).commit();
        }
    }

    /**
     * 获取替换的Fragement布局ID
     */
    public abstract int replaceFragmentLayoutId();
}
