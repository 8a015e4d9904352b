/*
 * Gives toolbar activities a fixed setup order. Passing a layout id to setContentView wraps that
 * layout with a toolbar, installs the toolbar as the action bar, inflates a subclass layout into
 * it, and then runs the init hooks.
 */
package com.evririo.pptdj.widget.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;

import com.base.widget.inf.IInitView;
import com.evririo.pptdj.local.LocalActivity;
import com.evririo.pptdj.local.ToolbarHelper;

/**
 * toolbar基类
 *
 */
public abstract class BaseToolbarActivity extends LocalActivity implements IInitView {

    protected Toolbar toolbar;
    private ToolbarHelper toolbarHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initActivityView() {
        initDataBeforView();
        initToolbarFunction();
        //组件初始化
        initView();
        //数据初始化
        initData();
        //事件初始化
        initListener();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        /** 将 ToolBarHelper 的初始化时机放在 onCreate(){@link #setContentView(android.view.View)} 后， replace ContentView 前*/
        toolbarHelper = new ToolbarHelper(this, layoutResID);
        toolbar = toolbarHelper.getToolBar();

        // This calls the View overload, not this one, so there is no recursion.
        setContentView(toolbarHelper.getContentView());
        /* 把 toolbar 设置到Activity 中 */
        setSupportActionBar(toolbar);
        /* 自定义的一些操作 */
        onCreateCustomToolbar(toolbar);
        // Runs only after the toolbar is installed, so initToolbarFunction and initView can use
        // the toolbar field. That field stays null until this setter runs.
        initActivityView();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * 初始化Toolbar功能(子类直接继承)
     */
    protected abstract void initToolbarFunction();

    /**
     * 创建自定义的Toolbar
     */
    protected void onCreateCustomToolbar(Toolbar toolbar) {
        // Zero insets let the inflated layout start at the very edges of the toolbar.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(getToolbarInflateLayout(), toolbar);
    }

    /**
     * Toolbar扩展布局
     */
    protected abstract int getToolbarInflateLayout();
}
