/*
 * Loads match details for the view and drives the loading, empty and failed states through a
 * LoadViewHelper whose content is the view's pull-zoom view. A successful load is kept and passed
 * to bindView, and a retry listener reloads from the failed and empty states. It also opens the
 * against-info web page and the introduction screen, and checks with the server whether the user
 * may apply before opening the apply screen.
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

public class SubMatchDetailActivityPresenter implements SubMatchDetailActivityContact.Presenter {

    SubMatchDetailActivityContact.View mView;

    /**
     * The load helper is built here so it exists before any loadMatchDetail callback uses it. Its
     * callbacks read the view's objects only when asked.
     */
    public SubMatchDetailActivityPresenter(SubMatchDetailActivityContact.View view) {
        this.mView = view;
        initNetWorkResultViewHelper();
    }

    LoadViewHelper loadViewHelper;

    /**
     * Set only after a successful load, and toMatchDetailInfoActivity reads its MatchDetail, so it
     * needs a prior successful load.
     */
    MatchDetailInfo matchDetailInfo;

    @Override
    public void loadMatchDetail() {
        try {
            // The wait dialog is shown before the request and dismissed in both onNext and
            // onError. onComplete does nothing.
            WaitDialog.showDialog(mView.getActivity());
            HttpUtil.matchInfo(mView.getMatchId()).subscribe(new DefaultObserver<ResultInfo<MatchDetailInfo>>() {
                @Override
                public void onNext(ResultInfo<MatchDetailInfo> resultInfo) {
                    WaitDialog.dismissDialog();
                    // A null result or one without data shows the empty view. Otherwise Data is
                    // kept for toMatchDetailInfoActivity and bound to the view.
                    if (resultInfo != null && resultInfo.Data != null) {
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
        // Opens a web screen on the against-info URL built from the match id, with an empty second
        // argument and the title "赛事对阵".
        IntentUtil.toWebActivity(mView.getActivity(), HttpUtil.getMatchAgainstUrl(mView.getMatchId()), "", "赛事对阵");
    }

    @Override
    public void toMatchDetailInfoActivity() {
        IntentUtil.toMatchIntroductionActivity(mView.getActivity(),matchDetailInfo.MatchDetail,true);
    }

    @Override
    public void toMatchApplyActivity() {
    }

    @Override
    public void applyCheck() {
        try {
            // A user who is not logged in is sent to login, and no request is made.
            if (!LoginManager.getInstance().isLogin()) {
                IntentUtil.toLoginActivity(mView.getActivity());
            } else {
                WaitDialog.showDialog(mView.getActivity());
                HttpUtil.applyCheck(mView.getMatchId()).subscribe(new DefaultObserver() {
                    @Override
                    public void onNext(Object o) {
                        WaitDialog.dismissDialog();
                        // A successful check opens the apply screen for this match with mode
                        // argument 1.
                        IntentUtil.toMatchApplyActivity(mView.getActivity(), mView.getMatchId(), 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        WaitDialog.dismissDialog();
                        // Only an ApiThrowable shows a toast with its errorMsg; any other error
                        // just closes the dialog.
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
     * One retry listener is shared by the failed and empty views, and each click runs the full
     * load again, dialog included.
     */
    View.OnClickListener netErrClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loadMatchDetail();
        }
    };

    @Override
    public void initNetWorkResultViewHelper() {
        // Each state view is built by the factory with the pull-zoom view as parent, which is also
        // the content view the helper swaps against.
        loadViewHelper = new LoadViewHelper(new LoadViewHelper.ILoadHelper() {
            @Override
            public View getContentView() {
                return mView.getPullZoomView();
            }

            @Override
            public View getLoadingView(View parent) {
                return LoadstatueViewFactory.getLoadDefaultLoadingView(mView.getActivity(), mView.getPullZoomView());
            }

            @Override
            public View getLoadFailedView(View parent) {
                return LoadstatueViewFactory.getMatchDetailFailedView(mView.getActivity(), mView.getPullZoomView(), netErrClickListener);
            }

            @Override
            public View getLoadEmptyView(View parent) {
                return LoadstatueViewFactory.getLoadDefaultEmptyView(mView.getActivity(), mView.getPullZoomView(), netErrClickListener);
            }
        });

    }

    @Override
    public void subscribe() {
        // Registers this presenter with the default EventBus, and unsubscribe must be called to
        // remove it again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }


}
