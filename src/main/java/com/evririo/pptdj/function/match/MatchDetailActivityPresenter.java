/*
 * Fetches match details for the detail screen and drives a load-state helper that swaps the root
 * layout between loading, failed, empty and content views. The constructor builds that helper at
 * once, so the view must answer getActivity and getRootView whenever a state view is requested. On
 * success the detail is stored and passed to bindView; the failed and empty views retry the same
 * request through a shared click listener. Between subscribe and unsubscribe the presenter listens
 * on EventBus and reloads after a successful login. It also opens the bracket web page and the
 * introduction screen, and runs the apply check.
 */
package com.evririo.pptdj.function.match;

import android.view.View;

import com.base.connect.http.ApiThrowable;
import com.base.util.ToastUtil;
import com.base.widget.help.LoadViewHelper;
import com.evririo.pptdj.bean.response.MatchDetailInfo;
import com.evririo.pptdj.bean.response.MatchResultListV140.MatchResultV140;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.local.LoadstatueViewFactory;
import com.evririo.pptdj.menum.ELoginStaute;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.dialog.WaitDialog;

import io.reactivex.observers.DefaultObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchDetailActivityPresenter implements MatchDetailActivityContact.Presenter {
    MatchDetailActivityContact.View mView;
    MatchResultV140 matchResult;
    LoadViewHelper loadViewHelper;
    MatchDetailInfo matchDetailInfo;
    public MatchDetailActivityPresenter(MatchDetailActivityContact.View mView) {
        this.mView = mView;
        // The field initializer for netErrClickListener has already run at this point, so the
        // failed and empty views receive a non-null listener.
        initNetWorkResultViewHelper();
    }


    @Override
    public void loadMatchDetail() {
        try {
            // The id is read on each call, so retries and reloads after login use the view's
            // current match id.
            HttpUtil.matchInfo(mView.getMatchId()).subscribe(new DefaultObserver<ResultInfo<MatchDetailInfo>>() {
                @Override
                public void onNext(ResultInfo<MatchDetailInfo> resultInfo) {
                    WaitDialog.dismissDialog();
                    // A null response or one without data counts as empty.
                    if (resultInfo != null && resultInfo.Data != null) {
                        loadViewHelper.onLoadSuccess();
                        // Stored for toMatchDetailInfoActivity, which can only use it after a
                        // successful load.
                        matchDetailInfo = resultInfo.Data;
                        mView.bindView(matchDetailInfo);
                    } else {
                        loadViewHelper.onLoadEmpty();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    WaitDialog.dismissDialog();
                    // Shows the failed view, whose click calls loadMatchDetail again.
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
        // The bracket page is a web view whose URL is derived from the match id.
        IntentUtil.toWebActivity(mView.getActivity(), HttpUtil.getMatchAgainstUrl(mView.getMatchId()), "", "赛事对阵");
    }

    @Override
    public void toMatchDetailInfoActivity() {
        IntentUtil.toMatchIntroductionActivity(mView.getActivity(), matchDetailInfo.MatchDetail, true);
    }

    @Override
    public void toMatchApplyActivity() {
    }

    @Override
    public void applyCheck() {
        try {
            // A user who is not logged in is sent to the login screen and no request is made. A
            // later successful login reloads the details through loginResultEvent.
            if (!LoginManager.getInstance().isLogin()) {
                IntentUtil.toLoginActivity(mView.getActivity());
            } else {
                WaitDialog.showDialog(mView.getActivity());
                HttpUtil.applyCheck(mView.getMatchId()).subscribe(new DefaultObserver() {
                    @Override
                    public void onNext(Object o) {
                        // Success only closes the dialog; nothing else changes on screen.
                        WaitDialog.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        WaitDialog.dismissDialog();
                        // Only ApiThrowable carries a server message to show. Other errors just
                        // close the dialog.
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

    @Override
    public void initNetWorkResultViewHelper() {
        loadViewHelper = new LoadViewHelper(new LoadViewHelper.ILoadHelper() {

            @Override
            public View getLoadingView(View target) {
                return LoadstatueViewFactory.getLoadDefaultLoadingView(mView.getActivity(), mView.getRootView());
            }

            @Override
            public View getLoadFailedView(View target) {
                return LoadstatueViewFactory.getMatchDetailFailedView(mView.getActivity(), mView.getRootView(), netErrClickListener);
            }

            @Override
            public View getLoadEmptyView(View target) {
                return LoadstatueViewFactory.getLoadDefaultEmptyView(mView.getActivity(), mView.getRootView(), netErrClickListener);
            }

            @Override
            public View getContentView() {
                return mView.getRootView();
            }
        });
    }

    /**
     * Shared by the failed and empty views, so both retry with the same request.
     */
    View.OnClickListener netErrClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            loadMatchDetail();
        }
    };

    @Override
    public void subscribe() {
        // greenrobot EventBus rejects registering the same subscriber twice, so repeated subscribe
        // calls are guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResultEvent(Event.LoginResultEvent event) {
        // Other login results are ignored.
        if (event.loginStaute == ELoginStaute.E_SUCCESS) {
            loadMatchDetail();
        }
    }

}
