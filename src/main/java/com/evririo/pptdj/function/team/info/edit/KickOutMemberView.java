/*
 * Activity that lists a team's members so they can be removed. It reads the team and member list
 * from the launching intent and shows them through KickOutMemberAdapter. The adapter is also its
 * own row-button listener. It is registered on the default EventBus while the activity lives, so
 * it receives TeamManagerViewClickEvent.
 */
package com.evririo.pptdj.function.team.info.edit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KickOutMemberView extends BaseToolbarActivity {

	private KickOutMemberAdapter mKickOutMemberAdapter;

	private TeamInfo mTeamInfo;

	private List<UserInfo> mUserInfosList;

	private RecyclerView mRecyclerView;

	@Override
	protected void initToolbarFunction() {
		ToolbarFactory.initLeftBackToolbar(this, "", "成员管理");

	}

	@Override
	protected int getToolbarInflateLayout() {
		return R.layout.normal_toolbar_no_bottom_line_layout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kick_out_team_member);
		EventBus.getDefault().register(mKickOutMemberAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(mKickOutMemberAdapter);
	}

	@Override
	public void initDataBeforView() {
		mTeamInfo = getIntent().getParcelableExtra("BUNDLE_TEAMINFO");
		// The member list arrives as a Serializable extra and is cast unchecked to List<UserInfo>
		// before it becomes the adapter's data.
		mUserInfosList = (List<UserInfo>) getIntent().getSerializableExtra("BUNDLE_TEAM_MEMBER");
	}

	@Override
	public void initView() {
		mRecyclerView = findViewById(R.id.recycler_view);

		mKickOutMemberAdapter = new KickOutMemberAdapter(R.layout.item_kick_out_team_member, mUserInfosList,
				mTeamInfo);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mKickOutMemberAdapter);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {
		// The adapter handles its own row-button taps, which is where it records the tapped
		// position and opens the leave dialog.
		mKickOutMemberAdapter.setOnItemChildClickListener(mKickOutMemberAdapter);
	}
}
