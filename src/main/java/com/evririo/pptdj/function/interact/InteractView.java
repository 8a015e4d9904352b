/*
 * Shows the interact screen as a fragment. It inflates view_interact, adds an InteractRecyclerView
 * built in code to the root RelativeLayout, and asks that list for its first data when the
 * fragment loads its data.
 */
package com.evririo.pptdj.function.interact;

import android.widget.RelativeLayout;

import com.evririo.pptdj.R;
import com.evririo.pptdj.widget.fragment.BaseFragment;
import com.evririo.pptdj.widget.ui.InteractRecyclerView;

public class InteractView extends BaseFragment implements InteractViewContract.View {

    private RelativeLayout rlRoot;
    private InteractRecyclerView interactRecyclerView;

    @Override
    public void setPresenter(InteractViewContract.Presenter presenter) {

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.view_interact;
    }

    @Override
    protected void initViews() {
        rlRoot = (RelativeLayout) findViewById(R.id.information_rl_root);
        interactRecyclerView=new InteractRecyclerView(getContext());
        rlRoot.addView(interactRecyclerView);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
       firstData();
    }
    @Override
    public void setdata() {

    }
    public void firstData(){
        // The null check makes firstData do nothing if it is called before initViews has created
        // the list.
        if (interactRecyclerView!=null){
            interactRecyclerView.firstData();
        }
    }
}
