/*
 * Team search screen with a text field and a result list placed under it. The list view is built
 * in initView and used in initData, so initView must run before initData. Pressing Enter or Search
 * with text in the field passes that text as the team id, with an empty name, to the presenter.
 * The presenter posts an event that the list's own presenter receives, and that presenter performs
 * the query. The screen itself never talks to the list presenter directly.
 */
package com.evririo.pptdj.function.team.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.base.util.StringUtil;
import com.base.util.ToastUtil;
import com.evririo.pptdj.R;
import com.evririo.pptdj.function.team.search.recycler_view.TeamSearchListView;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;

public class TeamSearchView extends BaseToolbarActivity implements TeamSearchContract.View {
    private ViewGroup baseView;
    private TeamSearchContract.Presenter mP;
    private EditText mEtSearch;
    private TeamSearchListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_search_layout);
    }

    @Override
    protected void initToolbarFunction() {
        ToolbarFactory.initLeftBackFinishToolbar(this, "", "战队查找");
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
        baseView = findViewById(R.id.v_team_search_result);
        mEtSearch = findViewById(R.id.et_team_search);
        // The result list is created in code and added to the layout's result container, not
        // inflated from XML.
        mListView = new TeamSearchListView(this);
        baseView.addView(mListView);
    }

    @Override
    public void initData() {
        mP = new TeamSearchPresenter();
        // Shows the list's prompt empty state before any search has been made.
        mListView.initDefaultEmptyView();
    }

    @Override
    public void initListener() {
        mEtSearch.setOnKeyListener(searchKeyListener);
    }

    private View.OnKeyListener searchKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // 获取输入框编辑对象
            EditText edit = (EditText) v;
            // 回车键(66)或搜索键(84)按下时触发搜索
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                // Only the down action triggers a search, so one key press sends one request
                // instead of one for down and one for up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    String searchKey = edit.getText().toString();
                    if (StringUtil.isEmpty(searchKey)) {
                        ToastUtil.showToast(TeamSearchView.this, "请输入战队编号");
                        return false;
                    } else {
                        // The typed text is sent as the team id. Non-numeric text is later
                        // rejected when the list presenter parses it with Long.valueOf, and that
                        // path shows the empty view.
                        mP.searchKey("", searchKey);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText's own key
                // handling still runs.
                return false;
            }
            return false;
        }
    };
}
