/*
 * Activity for inviting users to a team. It reads the team from the launching intent, adds a
 * UserSearchListView to the result container, and starts a search when Enter or the search key is
 * pressed in the text field. The typed text goes through UserSearchPresenter as the user number
 * with an empty nickname, and results reach the list through EventBus.
 */
package com.evririo.pptdj.function.team.search.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.base.util.StringUtil;
import com.base.util.ToastUtil;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;

/**
 * 搜索用户
 */
public class UserSearchView extends BaseToolbarActivity implements UserSearchContract.View {

    private EditText mEtSearch;
    private UserSearchContract.Presenter mP;
    private ViewGroup baseView;
    private TeamInfo mTeamInfo;
    private UserSearchListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search_layout);
    }

    private void getExtraValue() {
        // Null when the intent lacks the extra, and then the list presenter's request fails and
        // shows the not-found state.
        mTeamInfo = getIntent().getParcelableExtra("BUNDLE_TEAMINFO");
    }

    @Override
    protected void initToolbarFunction() {
        ToolbarFactory.initLeftBackFinishToolbar(this, "", "邀请队员");
    }

    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.normal_toolbar_layout;
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initView() {
        baseView = (ViewGroup) findViewById(R.id.v_team_search_result);
        mEtSearch = (EditText) findViewById(R.id.et_team_search);
        // Built in code and added to the container, so initView must run before initData uses
        // mListView.
        mListView = new UserSearchListView(this);
        baseView.addView(mListView);

    }

    @Override
    public void initData() {
        getExtraValue();
        mP = new UserSearchPresenter();
        mP.setTeam(mTeamInfo);
        // Shows the prompt empty state before any search.
        mListView.initDefaultEmptyView();
    }

    @Override
    public void initListener() {
        mEtSearch.setOnKeyListener(searchKeyListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            EditText edit = (EditText) v;
            // Only ACTION_DOWN is handled, so one key press triggers one search instead of two.
            if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && event.getAction() == KeyEvent.ACTION_DOWN) {
                String searchKey = edit.getText().toString();
                if (StringUtil.isEmpty(searchKey)) {
                    ToastUtil.showToast(UserSearchView.this, "请输入用户EG号");
                } else {
                    // The text is sent as the user number: "123" is searched as 123, while "abc"
                    // fails Long.valueOf in the list presenter and shows the not-found state.
                    mP.searchKey("",searchKey);
                }
            }
            // Returning false leaves the key event unconsumed, so default handling still runs.
            return false;
        }
    };
}
