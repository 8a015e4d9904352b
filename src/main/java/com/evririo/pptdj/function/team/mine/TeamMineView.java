/*
 * An Activity that lists the user's teams. It builds on DefaultToolbarRecyclerActivity and
 * supplies the TeamMinePresenter, the TeamMineAdapter, the toolbar and a tap handler that opens a
 * team's details. initView adds an options button whose bottom sheet posts join and create events,
 * which the presenter turns into navigation. The list's HttpHelper hands every page load to the
 * presenter's load(), which picks the page itself. The presenter's EventBus registration is tied
 * to initListener and onDestroy.
 */
package com.evririo.pptdj.function.team.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.widget.adapter.IAdapterHelp;
import com.base.widget.help.HttpHelper;
import com.base.widget.inf.ILoadData;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.local.LoadstatueViewFactory;
import com.evririo.pptdj.local.LocalDefaultSwipeRefreshLayout;
import com.evririo.pptdj.local.LocalLoadHelper;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.local.fast.DefaultToolbarRecyclerActivity;
import com.evririo.pptdj.menum.ETeamManagerClickType;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.presenter.inf.IHttpPresenter;
import com.evririo.pptdj.widget.ui.CustomBottomSheetDialog;

import org.greenrobot.eventbus.EventBus;

public class TeamMineView extends DefaultToolbarRecyclerActivity implements TeamMineContract.View{

    private FrameLayout mLayoutContent;

    @Override
    protected void itemClick(Object info) {
        // Items handed to this method are expected to come from TeamMineAdapter's TeamInfo list,
        // so the cast fails on any other type.
        TeamInfo teamInfo = (TeamInfo) info;
        IntentUtil.toTeamInfoActivity(this,teamInfo);
    }

    @Override
    protected IHttpPresenter getPresenter() {
        return new TeamMinePresenter(this);
    }

    @Override
    public IAdapterHelp getAdapter() {
        return new TeamMineAdapter(this);
    }

    @Override
    protected void initToolbarFunction() {
        ToolbarFactory.initLeftBackToolbar(this,"","我的战队");
    }

    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.normal_toolbar_no_bottom_line_layout;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
    @Override
    public void initView() {
        super.initView();
        // mLayoutContent must be set before initOptView, which adds the options view into it.
        mLayoutContent = findViewById(R.id.ll_root);
        mLayoutContent.setBackgroundColor(getResources().getColor(R.color.white));
        initOptView();
        // The currPageNo argument is ignored, because the presenter works out the page from its
        // stored page info. For example, a request for page 5 still loads whatever page comes
        // after the last one applied.
        mRecyclerView.setHttpHelper(new HttpHelper(getLocalLoadHelper(), new ILoadData() {
            @Override
            public void loadData(int currPageNo) {
                mP.load();
            }
        }));
    }


    void initOptView(){
        View view = LayoutInflater.from(this).inflate(R.layout.mine_team_opt,null);
        mLayoutContent.addView(view);
        TextView textView = (TextView) view.findViewById(R.id.team_opt);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers the same join and create choices as TeamMineManagerChooseView. Each one
                // posts an event and closes the sheet, and the presenter's subscriber then opens
                // the matching screen.
                CustomBottomSheetDialog.showDialog(TeamMineView.this, "加入战队", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new Event.TeamManagerViewClickEvent(ETeamManagerClickType.JOIN_TEAM));
                        CustomBottomSheetDialog.dismissDialog();
                    }
                }, "创建战队", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new Event.TeamManagerViewClickEvent(ETeamManagerClickType.CREATE_TEAM));
                        CustomBottomSheetDialog.dismissDialog();
                    }
                });
            }
        });
    }


    /**
     * Builds the load-state helper around the list's refresh layout. The empty view shows the
     * mine_team_nodata message, and both it and the last click listener call firstdata() to reload
     * the list.
     */
    public LocalLoadHelper getLocalLoadHelper() {
        LocalDefaultSwipeRefreshLayout refreshLayout = mRecyclerView.getRefreshLayout();
        return new LocalLoadHelper(this,
                refreshLayout,
                null,
                LoadstatueViewFactory.getLoadEmptyView(this, 0,getString(R.string.mine_team_nodata),refreshLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRecyclerView.getHttpHelper().firstdata();
                    }
                }),
                null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.getHttpHelper().firstdata();
            }
        });
    }

    @Override
    public void initListener() {
        // The base class's listeners are set up first, and then the presenter registers for
        // EventBus events; onDestroy removes that registration.
        super.initListener();
        ((TeamMinePresenter) mP).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((TeamMinePresenter) mP).unsubscribe();
    }
}
