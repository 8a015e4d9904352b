/*
 * Activity that shows the user's interaction list under a toolbar with a back button, titled 我的互动.
 * initView creates a GuessRecyclerView in code and adds it to the root layout. initData then
 * starts its first load through firstData, and the list view and its presenter handle paging and
 * empty states from there.
 */
package com.evririo.pptdj.function.guess;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.evririo.pptdj.R;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;

public class MyGuessListView extends BaseToolbarActivity implements MyGuessListContract.View, View.OnClickListener {
    private RelativeLayout rlRoot;
    private GuessRecyclerView guessRecyclerView;

    @Override
    protected void initToolbarFunction() {
        ToolbarFactory.initLeftBackToolbar(this, "", "我的互动");
    }

    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.normal_toolbar_layout;
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_guess_list);
    }

    @Override
    public void initView() {
        rlRoot = (RelativeLayout) findViewById(R.id.information_rl_root);
        guessRecyclerView = new GuessRecyclerView(this);
        rlRoot.addView(guessRecyclerView);
    }

    @Override
    public void initData() {
        firstData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void setPresenter(MyGuessListContract.Presenter presenter) {

    }

    public void firstData() {
        // The null check covers a call made before initView has created the list; in that case
        // nothing loads.
        if(guessRecyclerView != null) {
            guessRecyclerView.firstData();
        }
    }
}
