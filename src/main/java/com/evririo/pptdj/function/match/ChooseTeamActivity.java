/*
 * Lets the user pick one team from those applied to a match, along with a set of its members; the
 * choice is handed back through the event bus. The intent supplies the match id and the allowed
 * member range. The adapter, the count labels and the presenter's completion check read these
 * through the ChooseTeamContract.View getters. ChooseTeamPresenter loads the list and fills the
 * count labels. Expanding a group here makes it the single checked team, and each expand or
 * collapse posts TeamChooseUserChangedEvent so the presenter refreshes the chosen-count label. The
 * Finish menu hands validation and closing to the presenter.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.widget.swiperefreshlayout.DefaultSwipeRefreshLayout;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;
import com.evririo.pptdj.widget.ui.adapter.TeamInfosAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseTeamActivity extends BaseToolbarActivity implements View.OnClickListener, ChooseTeamContract.View{
    DefaultSwipeRefreshLayout mSrfly;
    TeamInfosAdapter teamInfosAdapter;
    ExpandableListView expandableListView;
    TextView tvChooseNumDes;// 您选择了几个人
    TextView tvChooseNumNeed;// 您需要完成的几个人

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_team_layout);
    }

    @Override
    protected void initToolbarFunction() {
        Toolbar toolbar = getToolbar();
        ImageView ivBack = (ImageView) toolbar.findViewById(R.id.iv_back);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.tv_title);
        TextView tvRightMenu = (TextView) toolbar.findViewById(R.id.tv_right_menu);
        tvTitle.setText(R.string.event_attend_confirm);
        tvTitle.setVisibility(View.VISIBLE);
        tvRightMenu.setVisibility(View.VISIBLE);

        ivBack.setOnClickListener(this);
        tvTitle.setText(R.string.event_attend_team);
        tvRightMenu.setText(R.string.finish);
        tvRightMenu.setOnClickListener(this);
    }

    protected int getToolbarInflateLayout() {
        return R.layout.view_toolbar_layout;
    }

    ChooseTeamContract.Presenter presenter;
    private int minNum;
    private int maxNum;
    private long matchId;

    @Override
    public void initDataBeforView() {
        // Missing extras default to 0, so without them both limits are 0 and the needed-count
        // label reads "0".
        minNum = getIntent().getIntExtra("minNum", 0);
        maxNum = getIntent().getIntExtra("maxNum", 0);
        matchId = getIntent().getLongExtra("matchId", 0);
    }

    @Override
    public void initView() {
        expandableListView = (ExpandableListView)findViewById(R.id.exlv_teaminfo);
        // The adapter is given maxNum here, so initDataBeforView must already have read the extras
        // when initView runs.
        teamInfosAdapter = new TeamInfosAdapter(this, maxNum);
        expandableListView.setAdapter(teamInfosAdapter);
        mSrfly = (DefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        tvChooseNumDes = (TextView) findViewById(R.id.tv_choose_num_des);
        tvChooseNumNeed = (TextView) findViewById(R.id.tv_choose_num_need);
        // Passing null removes the default expand arrow from each group row.
        expandableListView.setGroupIndicator(null);
    }

    @Override
    public void initData() {
        // Order matters here. initListener creates the load helper and scroll listener before the
        // first load, and setNeedUserDesText(0) shows zero chosen plus the allowed range.
        // subscribe registers the presenter for the selection events that onGroupExpand and
        // onGroupCollapse post.
        presenter = new ChooseTeamPresenter(this);
        presenter.initListener();
        presenter.setNeedUserDesText(0);
        presenter.loadTeamListInfo();
        presenter.subscribe();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh starts disabled, so the listener below runs only if the layout is
        // enabled again. When it runs, it reloads from page 1 and stops the spinner after a fixed
        // 800 ms, not when the reply arrives.
        mSrfly.setEnabled(false);
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadTeamListInfo();
                mSrfly.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSrfly.onLoadComplete();
                    }
                }, 800L);
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int pos) {
                // Makes the expanded group the only checked team. Every other group is collapsed
                // and unchecked, and its member picks and count are reset, while the expanded
                // group is marked checked. For example, with three groups and group 1 expanded,
                // groups 0 and 2 are collapsed and cleared and group 1 becomes the checked team.
                for (int i = 0; i < teamInfosAdapter.getGroupCount(); i++) {
                    TeamInfo teamInfo = teamInfosAdapter.getDatas().get(i);

                    if (pos != i) {
                        expandableListView.collapseGroup(i);
                        teamInfo.isCheck = false;
                        initTeaminfo(teamInfo);
                        continue;
                    }

                    if (!teamInfo.isCheck) {
                        teamInfo.isCheck = true;
                    } else {
                        if (!teamInfo.isCheck) {
                            teamInfo.isCheck = false;
                            initTeaminfo(teamInfo);
                        }
                    }
                }
                // Posted after the loop so the presenter sees the final checked state when it
                // updates the chosen-count label.
                EventBus.getDefault().post(new Event.TeamChooseUserChangedEvent());
            }
        });
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int position) {
                CLog.e("onGroupCollapse-position", ""+position);
                // A collapsed group is no longer the chosen team and its member picks are cleared,
                // so the label falls back to 0 unless another group is still checked.
                TeamInfo teamInfo = teamInfosAdapter.getDatas().get(position);
                teamInfo.isCheck = false;
                initTeaminfo(teamInfo);
                EventBus.getDefault().post(new Event.TeamChooseUserChangedEvent());
            }
        });
    }

    /**
     * Unchecks every member, then sets the team's count to 0. If the member list is null, the loop
     * throws, the exception is printed and the count is left as it was.
     */
    private void initTeaminfo(TeamInfo teamInfo) {
        try {
            for (UserInfo userInfo : teamInfo.TeamMemberList) {
                userInfo.isCheck = false;
            }
            teamInfo.chooseCount = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_menu:
                // Validation, posting the chosen team and closing the screen all happen in the
                // presenter.
                presenter.complete();
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void bindView(List<TeamInfo> datas) {
        // Appends to the adapter's list rather than replacing it; a null list leaves it unchanged.
        if(datas != null) {
            teamInfosAdapter.getDatas().addAll(datas);
            teamInfosAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter that initData registered with the event bus.
        presenter.unsubscribe();
    }

    @Override
    public long getMatchId() {
        return matchId;
    }

    @Override
    public TextView getTvChooseNumNeed() {
        return tvChooseNumNeed;
    }

    @Override
    public int getMaxNum() {
        return maxNum;
    }

    @Override
    public int getMinNum() {
        return minNum;
    }

    @Override
    public DefaultSwipeRefreshLayout getRefreshView() {
        return mSrfly;
    }

    @Override
    public ExpandableListView getExpandableListView() {
        return expandableListView;
    }

    @Override
    public TeamInfosAdapter getTeamInfosAdapter() {
        return teamInfosAdapter;
    }

    @Override
    public TextView getTvChooseNumDes() {
        return tvChooseNumDes;
    }
}
