/*
 * An activity that shows one team: its logo, name, member count and a paged member list, with a
 * toolbar action that depends on whether the user leads the team. initData reads the team from the
 * intent and fills the header. It then creates the presenter and registers it on EventBus. After
 * that it wires the list to the presenter and an adapter, and asks for page 1. The presenter calls
 * back through the contract methods here to update the count, the team and the logo, or to close
 * the screen. Leaving the window unregisters the presenter.
 */
package com.evririo.pptdj.function.team.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.local.LocalDefaultSwipeRefreshLayout;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.ImageUrlUtil;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;
import com.evririo.pptdj.widget.recyclerview.DefaultCusPAARecyclerView;

import java.util.List;

public class TeamInfoView extends BaseToolbarActivity implements TeamInfoContract.View {
    private TeamInfoContract.Presenter mP;
    private ImageView mTeamLogo;
    private TextView mTeamName;
    private TextView mTeamPeople;
    private TeamInfo mTeamInfo;
    private DefaultCusPAARecyclerView mRecyclerView;
    private TeamInfoAdapter mAdapter;

    private final String TOOLBAR_RIGHT_TEXT_QUIT = "退出战队";
    private final String TOOLBAR_RIGHT_TEXT_MANAGER = "管理";

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_team_info);
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initView() {
        mTeamLogo = (ImageView) findViewById(R.id.iv_team_logo);
        mTeamName = (TextView) findViewById(R.id.tv_team_name);
        mTeamPeople = (TextView) findViewById(R.id.tv_team_people);
        mRecyclerView = (DefaultCusPAARecyclerView) findViewById(R.id.recyclerView);
    }

    private void getExtraValue() {
        // Null when the intent carries no "BUNDLE_TEAMINFO" extra. The header calls below and the
        // leader check skip it in that case.
        mTeamInfo = getIntent().getParcelableExtra("BUNDLE_TEAMINFO");
    }

    @Override
    public void initData() {
        getExtraValue();
        if (mTeamInfo != null) {
            setTeamLogo();
            mTeamName.setText(mTeamInfo.TeamName);
            List<UserInfo> teamMemberList = mTeamInfo.TeamMemberList;
            // The count from the intent shows until the first page's total from the server
            // replaces it.
            setJoninedCount(teamMemberList == null ? 0 : teamMemberList.size());
        }
        initToolbar();
        mP = new TeamInfoPresenter(this);
        // The presenter must be registered before any dialog from the toolbar can post click
        // events to it.
        mP.subscribe();
        mRecyclerView.setHttpPresenter(mP);
        mAdapter = new TeamInfoAdapter(this, (TeamInfoPresenter) mP);
        if (mTeamInfo != null) {
            mAdapter.setTeamName(mTeamInfo.TeamName);
        }
        mRecyclerView.setAdapterHelp(mAdapter);
        ((LocalDefaultSwipeRefreshLayout) getList().getIILoadViewState()).setEnabled(false);
        // Starts at page 1 so the adapter's data is replaced, not appended.
        mP.refreshLoad();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setPresenter(TeamInfoContract.Presenter presenter) {

    }

    private void initToolbar() {
        String rightText = getNormalRightText();

        ToolbarFactory.initLeftBackAndRightOnlyTextToolbar(this, "", "我的战队", rightText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rightClick(v);
                    }
                });

        try {
            // Any failure finding or recolouring the right-hand text is printed and the toolbar
            // keeps its default colour.
            TextView rightView = (TextView) getToolbar().findViewById(R.id.titleRightText);
            if (rightView != null) {
                rightView.setTextColor(getResources().getColor(R.color.black_38));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void rightClick(View v) {
        TextView rightView = (TextView) v.findViewById(R.id.titleRightText);
        // The action is chosen by the label now shown, so these constants must match what
        // getNormalRightText and setRightText put there. The "取消" label only restores the normal
        // label.
        String rightText = rightView.getText().toString();
        if (rightText.equals(TOOLBAR_RIGHT_TEXT_QUIT)) {
            QuitTeamDialog.showQuitTeamDialog(this);
        } else if (rightText.equals(TOOLBAR_RIGHT_TEXT_MANAGER)) {
            TeamLeaderManagerChooseDialog.showDialog(this);

        } else if (rightText.equals("取消")) {
            complete();
        }
    }

    private void complete() {
        setRightText(getNormalRightText());
    }

    private String getNormalRightText() {
        String rightText = TOOLBAR_RIGHT_TEXT_QUIT;
        // Only the team's leader gets the manage label; anyone else, or a screen with no team,
        // gets the quit label.
        if (mTeamInfo != null && LoginManager.getInstance().isMine(mTeamInfo.LeaderUserId)) {
            rightText = TOOLBAR_RIGHT_TEXT_MANAGER;
        }
        return rightText;
    }

    @Override
    public void setRightText(String text) {
        try {
            TextView rightView = (TextView) getToolbar().findViewById(R.id.titleRightText);
            if (rightView != null) {
                rightView.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTeamLogo() {
        // Needs mTeamInfo to be set; initData and the presenter's refresh handler set it before
        // calling.
        String logoUrl = ImageUrlUtil.getTeamImageUrl(mTeamInfo.TeamLogo);
        GlideManager.glideCircle(LocalApplication.getInstance(), mTeamLogo, logoUrl, R.drawable.iv_team_default);
    }

    @Override
    public void setTeamInfo(TeamInfo teamInfo) {
        mTeamInfo = teamInfo;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initToolbarFunction() {

    }

    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.normal_toolbar_layout;
    }

    @Override
    public void setJoninedCount(int count) {
        // For example, a count of 5 shows "当前战队5人".
        mTeamPeople.setText("当前战队" + count + "人");
    }

    @Override
    public TeamInfo getTeamInfo() {
        return mTeamInfo;
    }

    @Override
    public DefaultCusPAARecyclerView getList() {
        return mRecyclerView;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        // mP is still null if the window detaches before initData has run.
        if (mP != null) {
            mP.unsubscribe();

        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 1 reload the member list from page 1; other codes go
        // straight to the superclass.
        if (requestCode == 1) {
            mP.refreshLoad();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
