/*
 * Loads the apply-confirmation data for the view's match and passes it to the view. It keeps a
 * copy that sets the team chooser's member limits and decides whether a submission needs a team.
 * On submit it runs applyCheck first, then builds an application URL from the match id, team id,
 * member ids and address id and opens it in a web page. A LoadViewHelper built around the view's
 * content layout swaps in the loading, failed or empty views, and retrying from those views
 * reloads the data.
 */
package com.evririo.pptdj.function.match;

import android.view.View;

import com.base.connect.http.ApiThrowable;
import com.base.util.ToastUtil;
import com.base.widget.help.LoadViewHelper;
import com.evririo.pptdj.bean.response.ApplyConfirmResponseInfo;
import com.evririo.pptdj.bean.response.ResultInfo;
import com.evririo.pptdj.local.LoadstatueViewFactory;
import com.evririo.pptdj.menum.EMatchType;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.dialog.WaitDialog;

import io.reactivex.observers.DefaultObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchApplyPresenter implements MatchApplyContract.Presenter {
    private MatchApplyContract.View  mView;
    LoadViewHelper loadViewHelper;
    /**
     * Set only by a successful load; until then toChooseTeamActivity and submitApply do nothing.
     */
    ApplyConfirmResponseInfo applyConfirmResponseInfo;

    public MatchApplyPresenter(MatchApplyContract.View mView) {
        this.mView = mView;
    }

    /**
     * Registration with EventBus is paired with the unregister in unsubscribe.
     */
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void toChooseTeamActivity() {
        if(applyConfirmResponseInfo!=null){
            // The minimum and maximum team member counts come from the loaded data, so the chooser
            // opens only after a load has succeeded.
            IntentUtil.toChooseTeamActivity(mView.getActivity(),applyConfirmResponseInfo.MinApplyTeamMember,applyConfirmResponseInfo.MaxApplyTeamMember,mView.getMatchId());
        }
    }

    @Override
    public void loadApplyMatchInfo() {
        // onNext and onError each dismiss the dialog shown here.
        WaitDialog.showDialog(mView.getActivity());
        try {
            HttpUtil.applyConfirm(mView.getMatchId()).subscribe(new DefaultObserver<ResultInfo<ApplyConfirmResponseInfo>>() {
                @Override
                public void onNext(ResultInfo<ApplyConfirmResponseInfo> resultInfo) {
                    WaitDialog.dismissDialog();
                    loadViewHelper.onLoadSuccess();
                    // The data may be null; bindView then only shows the content area.
                    applyConfirmResponseInfo=resultInfo.Data;
                    mView.bindView(applyConfirmResponseInfo);
                }

                @Override
                public void onError(Throwable e) {
                    // The failed view's click listener calls loadApplyMatchInfo again.
                    loadViewHelper.onLoadFailed();
                    WaitDialog.dismissDialog();
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A personal entry passes team id 0 and no member list; without a chosen address no page is
     * opened.
     */
    private void applyUser() {
        if(mView.getSelectedAddressInfo()!=null){
            String url= HttpUtil.getMatchApplyUrl(mView.getMatchId(),0L,null,mView.getSelectedAddressInfo().AddressId);
            IntentUtil.toWebActivity(mView.getActivity(),url,"","赛事报名");
        }
    }

    /**
     * A team entry sends the chosen team id and the checked member ids with the chosen address id.
     */
    private void applyTeam(long teamId,List<Long> selectTeamMember) {
        if(mView.getSelectedAddressInfo()!=null){
            String url= HttpUtil.getMatchApplyUrl(mView.getMatchId(),teamId,selectTeamMember,mView.getSelectedAddressInfo().AddressId);
            IntentUtil.toWebActivity(mView.getActivity(),url,"","赛事报名");
        }
    }

    @Override
    public void submitApply() {
        if(applyConfirmResponseInfo!=null){
            // A team match with no team chosen stops with a toast and sends no request; personal
            // matches go straight to the check.
            if(applyConfirmResponseInfo.MatchType== EMatchType.TEAM.getValue()&& mView.getSelectTeamInfo()==null){
                ToastUtil.showToast(mView.getActivity(), "请先选择战队");
            }else{
                try {
                    WaitDialog.showDialog(mView.getActivity());
                    // The application page opens only after applyCheck emits. On error the wait
                    // dialog is closed and a server refusal shows its message.
                    HttpUtil.applyCheck(mView.getMatchId()).subscribe(new DefaultObserver() {
                        @Override
                        public void onNext(Object o) {
                            WaitDialog.dismissDialog();
                            // MatchType is read again after the check to choose between the team
                            // and personal URL.
                            if(applyConfirmResponseInfo.MatchType== EMatchType.TEAM.getValue()){
                                applyTeam(mView.getSelectTeamInfo().TeamId,mView.getSelectTeamMemberIds());
                            }else{
                                applyUser();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            WaitDialog.dismissDialog();
                            if(e instanceof ApiThrowable){
                                ToastUtil.showToast(mView.getActivity(), ((ApiThrowable) e).errorMsg);
                            }
                        }
                        @Override
                        public void onComplete() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared by the failed and empty views, so tapping either one repeats the whole load.
     */
    private View.OnClickListener netErrClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadApplyMatchInfo();
        }
    };

    @Override
    public void initNetWorkResultViewHelper() {
        // Each callback builds its state view against the view's content layout, which is also the
        // area LoadViewHelper treats as the content.
        loadViewHelper = new LoadViewHelper(new LoadViewHelper.ILoadHelper() {
            @Override
            public View getContentView() {
                return mView.getLlContent();
            }

            @Override
            public View getLoadingView(View view) {
                return LoadstatueViewFactory.getLoadDefaultLoadingView(mView.getActivity(), mView.getLlContent());
            }

            @Override
            public View getLoadFailedView(View view) {
                return LoadstatueViewFactory.getLoadDefaultFailedView(mView.getActivity(), mView.getLlContent(), netErrClickListener);
            }

            @Override
            public View getLoadEmptyView(View view) {
                return LoadstatueViewFactory.getLoadDefaultEmptyView(mView.getActivity(), mView.getLlContent(), netErrClickListener);
            }
        });
    }
}
