/*
 * Fragment for the information page that builds an InformationaRecyclerView in code, adds it to
 * the root layout and asks it to load its first data. The presenter is created and subscribed in
 * initData and unsubscribed in onDestroy.
 */
package com.evririo.pptdj.function.information;

import android.widget.RelativeLayout;

import com.evririo.pptdj.R;
import com.evririo.pptdj.widget.fragment.BaseFragment;
import com.evririo.pptdj.widget.ui.InformationaRecyclerView;

/**
 * 描述：资讯显示界面。
 */
public class InformationView extends BaseFragment
        implements InformationViewContract.View {

    private RelativeLayout rlRoot;
    private InformationaRecyclerView mInformationaRecyclerView;

    private InformationViewPresenter informationViewPresenter;

    @Override
    protected void initViews() {
        rlRoot = (RelativeLayout) findViewById(R.id.information_rl_root);
        // The list view is created in code, not found in the layout, so it has to be added to the
        // root by hand.
        mInformationaRecyclerView = new InformationaRecyclerView(getContext());
        rlRoot.addView(mInformationaRecyclerView);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        informationViewPresenter = new InformationViewPresenter(this);
        informationViewPresenter.subscribe();
        firstData();
    }
    public void firstData(){
        // firstData is called only once initViews has created the recycler view.
        if (mInformationaRecyclerView != null) {
            mInformationaRecyclerView.firstData();
        }
    }
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.view_message;
    }

    @Override
    public void setPresenter(InformationViewContract.Presenter presenter) {

    }

    @Override
    public void setdata() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initData having run, since the presenter is only created there.
        informationViewPresenter.unsubscribe();
    }
}
