/*
 * A fragment that hosts the match list. It adds a MainRecyclerView to its root layout in code,
 * creates a MatchViewPresenter and registers it for events, then asks the list for its first data.
 * The menu button opens MatchMenuView with the presenter's current status. The presenter reacts to
 * the chosen status by calling onMatchStatusChanged, which passes it on to the list.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.evririo.pptdj.R;
import com.evririo.pptdj.menum.EMatchDetailStatus;
import com.evririo.pptdj.widget.fragment.BaseFragment;
import com.evririo.pptdj.widget.ui.MainRecyclerView;

public class MatchView extends BaseFragment implements View.OnClickListener,MatchViewContract.View{


    MainRecyclerView mainRecyclerView;
    MatchViewContract.Presenter presenter ;
    private RelativeLayout rlRoot;
    @Override
    protected void initViews() {
        rlRoot = (RelativeLayout) findViewById(R.id.match_fragment_rl_root);
        // Created in code, not inflated, so it exists only after initViews; firstData checks for
        // null in case it runs earlier.
        mainRecyclerView = new MainRecyclerView(getBaseContext());
        rlRoot.addView(mainRecyclerView);
    }

    @Override
    protected void initData() {
        // The presenter has to be registered before a menu choice is posted, because EventBus
        // drops events that have no subscriber.
        presenter = new MatchViewPresenter(this);
        presenter.subscribe();
        firstData();
    }

    public void firstData(){
        if (mainRecyclerView!=null){
            mainRecyclerView.firstData();
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters before teardown so that later events no longer reach this fragment's views.
        presenter.unsubscribe();

        super.onDestroy();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_match_menu).setOnClickListener(this);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_match_layout;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_match_menu:
                MatchMenuView.showDialog(getMyActivity(), presenter.getCurrentStatus());
                break;
        }
    }

    @Override
    public Activity getMyActivity() {
        return getActivity();
    }

    @Override
    public void onMatchStatusChanged(EMatchDetailStatus eMatchDetailStatus) {
        // Runs on the main thread, because the presenter's subscriber uses ThreadMode.MAIN.
        mainRecyclerView.setMatchStatus(eMatchDetailStatus);
    }

}
