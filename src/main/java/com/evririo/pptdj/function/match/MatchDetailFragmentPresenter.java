/*
 * Loads one match's details from the server and drives a LoadViewHelper that swaps the pull-zoom
 * content for loading, empty or failed views. The constructor builds that helper straight away, so
 * loadMatchDetail can run right after construction, and a tap on the failed or empty view runs
 * loadMatchDetail again. Each request shows a wait dialog first and dismisses it in onNext or
 * onError. The apply path sends logged-out users to login; otherwise it asks the server and opens
 * the apply screen only when the check succeeds. subscribe and unsubscribe add and remove this
 * presenter on the default EventBus.
 */
package com.evririo.pptdj.function.match;

import android.view.View;

import com.base.connect.http.ApiThrowable;
import com.base.util.ToastUtil;
import com.base.widget.help.LoadViewHelper;
import com.evririo.pptdj.bean.response.MatchDetailInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.local.LoadstatueViewFactory;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.dialog.WaitDialog;

import io.reactivex.observers.DefaultObserver;

import org.greenrobot.eventbus.EventBus;

public class MatchDetailFragmentPresenter implements MatchDetailFragmentContact.Presenter {

    /**
     * Built in the constructor; all four callbacks read mView when they are called, so the view
     * must be able to answer by then.
     */
    LoadViewHelper loadViewHelper;
    MatchDetailFragmentContact.View mView;
    /**
     * Stays null until a load returns non-null Data, then holds the latest one.
     */
    private MatchDetailInfo matchDetailInfo;

    public MatchDetailFragmentPresenter(MatchDetailFragmentContact.View mView) {
        this.mView = mView;
        // Has to run here because the load callbacks call loadViewHelper and would fail if it were
        // still null.
        initNetWorkResultViewHelper();
    }

    @Override
    public void loadMatchDetail() {
        // Exceptions thrown while starting the request are caught and printed, so callers never
        // see them.
        try {
            WaitDialog.showDialog(mView.getActivity());
            HttpUtil.matchInfo(mView.getMatchId()).
                    subscribe(new DefaultObserver<ResultInfo<MatchDetailInfo>>() {
                        @Override
                        public void onNext(ResultInfo<MatchDetailInfo> resultInfo) {
                            WaitDialog.dismissDialog();
                            // A null wrapper or a null Data shows the empty state.
                            if (null != resultInfo && null != resultInfo.Data) {
                                loadViewHelper.onLoadSuccess();
                                matchDetailInfo = resultInfo.Data;
                                mView.bindView(matchDetailInfo);
                            } else {
                                loadViewHelper.onLoadEmpty();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            WaitDialog.dismissDialog();
                            loadViewHelper.onLoadFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toAgainstInfoActivity() {
        // The URL uses the same match id as the detail request; an empty string is passed as the
        // second argument and a fixed title as the last.
        IntentUtil.toWebActivity(mView.getActivity(), HttpUtil.getMatchAgainstUrl(mView.getMatchId()), "", "赛事对阵");
    }

    @Override
    public void toMatchDetailInfoActivity(MatchDetailInfo matchDetailInfo) {
        // Uses the argument's MatchDetail list, not the stored matchDetailInfo field, so the
        // caller decides which data is shown.
        IntentUtil.toMatchIntroductionActivity(mView.getActivity(), matchDetailInfo.MatchDetail, true);
    }

    @Override
    public void toMatchApplyActivity() {
    }

    @Override
    public void applyCheck(final int type) {
        try {
            // Logged-out users go to login and no request is made.
            if (!LoginManager.getInstance().isLogin()) {
                IntentUtil.toLoginActivity(mView.getActivity());
            } else {
                WaitDialog.showDialog(mView.getActivity());
                HttpUtil.applyCheck(mView.getMatchId()).
                        subscribe(new DefaultObserver() {
                            @Override
                            public void onNext(Object o) {
                                WaitDialog.dismissDialog();
                                IntentUtil.toMatchApplyActivity(mView.getActivity(), mView.getMatchId(), type);
                            }

                            @Override
                            public void onError(Throwable e) {
                                WaitDialog.dismissDialog();
                                // Only ApiThrowable carries a server message to toast; any other
                                // error just closes the wait dialog.
                                if (e instanceof ApiThrowable) {
                                    ToastUtil.showToast(mView.getActivity(), ((ApiThrowable) e).errorMsg);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the failed and empty views, so a tap on either one retries the detail load.
     */
    View.OnClickListener netErrClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadMatchDetail();
        }
    };

    @Override
    public void initNetWorkResultViewHelper() {
        loadViewHelper = new LoadViewHelper(new LoadViewHelper.ILoadHelper() {
            @Override
            public View getContentView() {
                return mView.getPullZoomView();
            }

            @Override
            public View getLoadingView(View view) {
                return LoadstatueViewFactory.getLoadDefaultLoadingView(mView.getActivity(), mView.getPullZoomView());
            }

            @Override
            public View getLoadFailedView(View view) {
                return LoadstatueViewFactory.getMatchDetailFailedView(mView.getActivity(), mView.getPullZoomView(), netErrClickListener);
            }

            @Override
            public View getLoadEmptyView(View view) {
                return LoadstatueViewFactory.getLoadDefaultEmptyView(mView.getActivity(), mView.getPullZoomView(), netErrClickListener);
            }
        });
    }

    @Override
    public void subscribe() {
        // The guard means calling subscribe a second time still leaves a single registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }
}
