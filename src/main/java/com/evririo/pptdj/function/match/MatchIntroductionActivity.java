/*
 * Shows a vertical list of introduction entries passed in through the launching Intent. The extras
 * "matchDetail" and "isMatch" are read in initDataBeforView, and the RecyclerView is found in
 * initView. initData needs both of these to build the layout manager and adapter. isMatch picks
 * one of two fixed toolbar titles.
 */
package com.evririo.pptdj.function.match;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MatchIntroductionInfo;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;
import com.evririo.pptdj.widget.ui.adapter.MatchIntroductionAdapter;

import java.util.ArrayList;

public class MatchIntroductionActivity extends BaseToolbarActivity {

    RecyclerView rvMatchIntroduction;
    ArrayList<MatchIntroductionInfo> matchIntroductionInfos;
    MatchIntroductionAdapter introductionAdapter;
    /**
     * Both this default and the Intent fallback are true, so a missing extra gives the match
     * title.
     */
    boolean isMatch=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_introduction_layout);
    }

    @Override
    public void initDataBeforView() {
        // Null when the extra is absent; the list goes to the adapter as it is.
        matchIntroductionInfos=getIntent().getParcelableArrayListExtra("matchDetail");
        isMatch=getIntent().getBooleanExtra("isMatch",true);
    }

    @Override
    public void initView() {
        rvMatchIntroduction = (RecyclerView)findViewById(R.id.rv_match_introduction);
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvMatchIntroduction.setLayoutManager(linearLayoutManager);
        introductionAdapter=new MatchIntroductionAdapter(this);
        introductionAdapter.setData(matchIntroductionInfos);
        rvMatchIntroduction.setAdapter(introductionAdapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void initToolbarFunction() {
        // True picks the match title, false the activity title; both branches build the same
        // back-and-finish toolbar.
        if (isMatch) {
            ToolbarFactory.initLeftBackFinishToolbar(this, "", "赛事介绍");
        }else{
            ToolbarFactory.initLeftBackFinishToolbar(this, "", "活动介绍");
        }
    }

    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.normal_toolbar_layout;
    }


}
