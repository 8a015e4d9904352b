package com.evririo.pptdj.widget.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类
 * Inflates getFragmentLayoutId() each time the view is created, then runs initViews, initData and
 * initListener in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getFragmentLayoutId(), container, false);
        //组件初始化
        initViews();
        //数据初始化
        initData();
        //事件初始化
        initListener();
        return rootView;
    }

    /**
     * Looks the id up in this fragment's view, including views added to it in code.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) rootView.findViewById(id);
    }

    /**
     * The host activity.
     */
    public Context getBaseContext() {
        return mContext;
    }

    protected abstract int getFragmentLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListener();
}
