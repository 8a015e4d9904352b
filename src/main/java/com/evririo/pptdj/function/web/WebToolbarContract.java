/*
 * Pairs the web screen view, which exposes its web view, activity and title handler, with a
 * presenter that adds web view configuration.
 */
package com.evririo.pptdj.function.web;

import android.app.Activity;

import com.base.widget.base.IBasePresenter;
import com.evririo.pptdj.bean.WebTitleInfo;
import com.evririo.pptdj.local.LocalWebView;

public class WebToolbarContract {
    public interface View {
        LocalWebView getLocalWebView();

        Activity getMyActivity();

        void setTitleAction(WebTitleInfo title);
    }

    public interface Presenter extends IBasePresenter {

        void initConfig();

    }
}
