/*
 * Shows the confirmation screen for entering a match or, when the Intent's type is 2, an activity,
 * and collects the choices a submission needs. It reads the match id and type from the Intent and
 * shows the logged-in user. It then asks the presenter to load the confirmation data, which
 * returns through bindView. A team comes back either as an EventBus ChooseTeamEvent or through
 * onActivityResult with request code 1, and both paths end in updateData. An address is picked in
 * a popup list and returns as a ChooseAddrEvent. On submit the presenter reads the chosen team,
 * member ids and address back through the View getters.
 */
package com.evririo.pptdj.function.match;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.connect.jsons.JsonUtil;
import com.base.util.ToastUtil;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.AddressInfo;
import com.evririo.pptdj.bean.response.ApplyConfirmResponseInfo;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.EMatchType;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.FormatUtil;
import com.evririo.pptdj.tools.util.ImageUrlUtil;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;
import com.evririo.pptdj.widget.ui.adapter.SpinnerAddressAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initView reads mtype and tvToolbarTitle, so initDataBeforView and initToolbarFunction must
 * already have run when it is called.
 */
public class MatchApplyActivity extends BaseToolbarActivity implements MatchApplyContract.View, View.OnClickListener {
    /**
     * Created in initData, so it is null before that and onClick must not reach it earlier.
     */
    MatchApplyContract.Presenter presenter;
    /**
     * Eight avatar slots, filled in order by updateData with the checked team members; a ninth or
     * later checked member still has its id collected but gets no avatar.
     */
    ImageView ivTeamHead1;
    ImageView ivTeamHead2;
    ImageView ivTeamHead3;
    ImageView ivTeamHead4;
    ImageView ivTeamHead5;
    ImageView ivTeamHead6;
    ImageView ivTeamHead7;
    ImageView ivTeamHead8;
    TextView tvFee;
    TextView tvTeamName;
    TextView tvGameName;
    TextView tvGameTypeStr;
    TextView tvGameTime;
    TextView tvGameNameTip;
    TextView tvGameAdr;
    TextView tvGameAdrTip;
    TextView tvGameTimeTip;
    TextView tvSubmit;
    TextView tvName;

    //选择报名地址
    View addrPopView;
    /**
     * Rebuilt on every tap of the address text when there is more than one address, and dismissed
     * by updateAddr once an address is chosen.
     */
    PopupWindow         window;
    RecyclerView        rvAddrPop;

    LinearLayout    llTeamInfoRoot;
    /**
     * Falls back to 0 when the Intent carries no "matchId" extra.
     */
    private long     matchId;
    /**
     * 1 keeps the match title; 2 switches the labels to activity wording and hides the event type
     * row; any other value, including the default 0, leaves the layout text as it is.
     */
    private int      mtype;
    private ImageView   ivHead;
    TextView    tvTel;
    private LinearLayout llContent;

    @Override
    public TeamInfo getSelectTeamInfo() {
        return selectTeamInfo;
    }

    @Override
    public List<Long> getSelectTeamMemberIds() {
        return selectTeamMemberIds;
    }

    @Override
    public LinearLayout getLlContent() {
        return llContent;
    }

    /**
     * Gives the presenter the chosen address; when curPosition is still -1 it shows a toast and
     * returns null, and the presenter then does not open the application page.
     */
    @Override
    public AddressInfo getSelectedAddressInfo() {
        AddressInfo info=null;

        //如果没有选择地址
        if(curPosition<0){
            ToastUtil.showToast(getActivity(), "请先选择报名地址!");
        }else{
            info=applyConfirmResponseInfo.AddressList.get(curPosition);
        }

        return info;
    }

    private TeamInfo       selectTeamInfo;
    /**
     * updateData clears and refills this one list rather than replacing it, so the presenter
     * always reads the current selection through getSelectTeamMemberIds.
     */
    private List<Long>     selectTeamMemberIds = new ArrayList<>();
    TextView    tvToolbarTitle;
    /**
     * Assigned only by bindView with non-null data; onClick checks it for null before building the
     * address popup.
     */
    ApplyConfirmResponseInfo applyConfirmResponseInfo;

    //赛事地址
    private int    curPosition=-1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applying_layout);
        // Registration lets onChooseTeamEvent and onChooseAddrEvent receive events; onDestroy
        // unregisters so the destroyed activity gets no further events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initToolbarFunction() {
        Toolbar toolbar =  getToolbar();
        ImageView ivBack = (ImageView) toolbar.findViewById(R.id.iv_back);
        tvToolbarTitle = (TextView)toolbar.findViewById(R.id.tv_title);

        tvToolbarTitle.setText(R.string.event_attend_confirm);
        // The back arrow's id is iv_back, which onClick handles by finishing the screen.
        ivBack.setOnClickListener(this);
    }

    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.view_toolbar_layout;
    }

    @Override
    public void initDataBeforView() {
        //赛事id
        matchId=getIntent().getLongExtra("matchId", 0);
        mtype=getIntent().getIntExtra("type", 0);
    }


    @Override
    public void initView() {
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvTel = (TextView) findViewById(R.id.tv_tel);
        llTeamInfoRoot=(LinearLayout)findViewById(R.id.ll_teaminfo_root);
        tvGameName = (TextView) findViewById(R.id.tv_game_name);
        tvGameTime = (TextView) findViewById(R.id.tv_game_time);
        tvGameTimeTip = (TextView) findViewById(R.id.event_confirm_time);
        tvGameNameTip = (TextView) findViewById(R.id.event_confirm_name);
        tvGameAdr = (TextView) findViewById(R.id.tv_game_address);
        tvGameAdrTip = (TextView) findViewById(R.id.event_confirm_place);
        tvGameTypeStr = (TextView) findViewById(R.id.event_type);

        //选择报名地址
        addrPopView= LayoutInflater.from(this).inflate(R.layout.popwindow_applying_address, null);
        // The popup layout is inflated once here and reused; onClick only swaps in a fresh adapter
        // each time it is shown.
        rvAddrPop=(RecyclerView)addrPopView.findViewById(R.id.select);
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddrPop.setLayoutManager(layoutManager);



        llContent=(LinearLayout)findViewById(R.id.ll_content);

        ivTeamHead1 = (ImageView) findViewById(R.id.team_iv_1);
        ivTeamHead2 = (ImageView) findViewById(R.id.team_iv_2);
        ivTeamHead3 = (ImageView) findViewById(R.id.team_iv_3);
        ivTeamHead4 = (ImageView) findViewById(R.id.team_iv_4);
        ivTeamHead5 = (ImageView) findViewById(R.id.team_iv_5);
        ivTeamHead6 = (ImageView) findViewById(R.id.team_iv_6);
        ivTeamHead7 = (ImageView) findViewById(R.id.team_iv_7);
        ivTeamHead8 = (ImageView) findViewById(R.id.team_iv_8);
        ivTeamHead8 = (ImageView) findViewById(R.id.team_iv_8);

        tvTeamName = (TextView) findViewById(R.id.tv_team_name);
        tvFee = (TextView) findViewById(R.id.tv_fee);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvName = (TextView) findViewById(R.id.tv_name);

        // Every avatar slot and the content area start hidden; bindView shows the content once the
        // load returns, and updateData shows only the slots it fills.
        ivTeamHead1.setVisibility(View.GONE);
        ivTeamHead2.setVisibility(View.GONE);
        ivTeamHead3.setVisibility(View.GONE);
        ivTeamHead4.setVisibility(View.GONE);
        ivTeamHead5.setVisibility(View.GONE);
        ivTeamHead6.setVisibility(View.GONE);
        ivTeamHead7.setVisibility(View.GONE);
        ivTeamHead8.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);

        if(mtype==1){
            tvToolbarTitle.setText(R.string.event_attend_confirm);
        }

        // Type 2 reuses the match layout for an activity by relabelling the name, time and place
        // rows and hiding the type row.
        if(mtype==2){
            tvToolbarTitle.setText("活动报名");
            tvGameNameTip.setText("活动名称");
            findViewById(R.id.ll_event_type).setVisibility(View.GONE);
            tvGameTimeTip.setText("活动时间");
            tvGameAdrTip.setText("活动地点");
        }



    }

    @Override
    public void initData() {
        // initNetWorkResultViewHelper has to run before loadApplyMatchInfo, because the load
        // callbacks call the helper it creates.
        presenter = new MatchApplyPresenter(this);
        presenter.initNetWorkResultViewHelper();

        // Shows the logged-in user's nickname, phone and avatar; choosing a team later replaces
        // the name and avatar with the team's name and logo.
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        tvName.setText(userInfo.NickName);
        tvTel.setText(userInfo.MobileNumber);
        GlideManager.glideCircle(getApplicationContext(),ivHead,LoginManager.getInstance().getUserInfo().getAvatarUrl(),R.drawable.default_iv_user);
        presenter.loadApplyMatchInfo();
    }

    @Override
    public void initListener() {
        tvSubmit.setOnClickListener(this);
        llTeamInfoRoot.setOnClickListener(this);
        tvGameAdr.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_teaminfo_root:
                presenter.toChooseTeamActivity();
                break;
            case R.id.tv_game_address:
                //有一个以上地址,才能显示
                if(applyConfirmResponseInfo!=null && applyConfirmResponseInfo.AddressList.size()>1){
                    // The adapter receives curPosition so the current choice can be marked; with
                    // -1, no row matches it.
                    SpinnerAddressAdapter addressAdapter = new SpinnerAddressAdapter(this, applyConfirmResponseInfo.AddressList, curPosition);
                    rvAddrPop.setAdapter(addressAdapter);
                    // llContent is only a placeholder here; setContentView swaps it for
                    // addrPopView before the popup is shown.
                    window = new PopupWindow(llContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The transparent background together with outside touch and focus lets a tap
                    // outside the popup close it.
                    window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                    window.setOutsideTouchable(true);
                    window.setTouchable(true);
                    window.setContentView(addrPopView);
                    window.setFocusable(true);
                    LinearLayout rl_game_detail_info = (LinearLayout) this.findViewById(R.id.rl_game_detail_info);
                    // Drops the list below rl_game_detail_info, shifted right by the name label's
                    // left edge and down by 2 pixels.
                    window.showAsDropDown(rl_game_detail_info, tvGameNameTip.getLeft(), 2);
                }
                break;
            case R.id.tv_submit:
                presenter.submitApply();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public long getMatchId() {
        return matchId;
    }

    @Override
    public void bindView(ApplyConfirmResponseInfo applyConfirmResponseInfo) {
        // The content area becomes visible even when the data is null, in which case none of the
        // fields are filled.
        llContent.setVisibility(View.VISIBLE);
        if(applyConfirmResponseInfo!=null){
            this.applyConfirmResponseInfo=applyConfirmResponseInfo;
            //如果是个人
            if(applyConfirmResponseInfo.MatchType== EMatchType.PERSONAL.getValue()){
                llTeamInfoRoot.setVisibility(View.GONE);
            }else{
                llTeamInfoRoot.setVisibility(View.VISIBLE);
            }

            tvGameName.setText(applyConfirmResponseInfo.Name);
            // The start and end times are multiplied by 1000 to turn seconds into milliseconds,
            // for example 1500000000 becomes 1500000000000. The L suffix makes the product a long.
            String timeDes= FormatUtil.dateFormat7(applyConfirmResponseInfo.MatchStartTime * 1000L) + " - " + FormatUtil.dateFormat7(applyConfirmResponseInfo.MatchEndTime * 1000L);
            tvGameTime.setText(timeDes);

            // A zero fee hides the whole fee row; otherwise a fee of 50 is shown as "50元".
            if(applyConfirmResponseInfo.ApplyFee==0){
                findViewById(R.id.ll_applyfee).setVisibility(View.GONE);
            }else{
                tvFee.setVisibility(View.VISIBLE);
                tvFee.setText(applyConfirmResponseInfo.ApplyFee + "元");
            }

            // 1 is labelled personal and 2 team; other values leave the label untouched.
            switch (applyConfirmResponseInfo.MatchType) {
                case 1:
                    tvGameTypeStr.setText(R.string.event_sort_personal); break;
                case 2:
                    tvGameTypeStr.setText(R.string.event_sort_team); break;
                default:
                    break;
            }
            //设置地址,如果地址集合为空
            if(applyConfirmResponseInfo.AddressList==null){
                // Replacing null with an empty list keeps the size checks here and in onClick from
                // failing.
                applyConfirmResponseInfo.AddressList=new ArrayList<>();
            }
            //如果只有一个地址,就直接取
            if(applyConfirmResponseInfo.AddressList.size()==1){
                // A single address is chosen for the user. With two or more, the user must use the
                // popup. With none, curPosition stays -1.
                tvGameAdr.setText(applyConfirmResponseInfo.AddressList.get(0).Address);
                curPosition=0;
            }
        }
    }

    /**
     * MAIN delivery puts the handler on the UI thread, so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseTeamEvent(Event.ChooseTeamEvent event){
        if(event!=null){
            updateData(event.selectTeamInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAddrEvent(Event.ChooseAddrEvent event){
        if(event!=null){
            updateAddr(event.selectAddr);
        }
    }

    /**
     * Negative positions are ignored. A valid pick updates the address text and the index the
     * presenter later reads, then closes the popup.
     */
    private void updateAddr(int pos){
        if(pos>-1){
            tvGameAdr.setText(applyConfirmResponseInfo.AddressList.get(pos).Address);
            curPosition=pos;
            window.dismiss();
        }
    }


    /**
     * The avatar slots are reset, and with a team the member ids are rebuilt from its checked
     * members. For example, with members A (checked), B (unchecked) and C (checked) the ids become
     * [A, C] and slots 1 and 2 show their avatars. With null the slots are hidden and the name,
     * logo and ids are left as they were.
     */
    public void updateData(TeamInfo teamInfo) {
        selectTeamInfo = teamInfo;

        ivTeamHead1.setVisibility(View.GONE);
        ivTeamHead2.setVisibility(View.GONE);
        ivTeamHead3.setVisibility(View.GONE);
        ivTeamHead4.setVisibility(View.GONE);
        ivTeamHead5.setVisibility(View.GONE);
        ivTeamHead6.setVisibility(View.GONE);
        ivTeamHead7.setVisibility(View.GONE);
        ivTeamHead8.setVisibility(View.GONE);
        CLog.e("selectTeamInfo-applyCount", JsonUtil.objectToString(selectTeamInfo));
        if(selectTeamInfo!=null){
            // Clearing first keeps a previous team's members from mixing into the new selection.
            selectTeamMemberIds.clear();
            GlideManager.glideCircle(this,ivHead, ImageUrlUtil.getTeamImageUrl(selectTeamInfo.TeamLogo),R.drawable.default_iv_user);
            tvName.setText(selectTeamInfo.TeamName);

            int applyCount = 0;
            CLog.e("applyCount", applyCount + "");

            for(int i = 0;i<selectTeamInfo.TeamMemberList.size();i++){
                if(selectTeamInfo.TeamMemberList.get(i).isCheck){
                    String headUrl = selectTeamInfo.TeamMemberList.get(i).getAvatarUrl();
                    // Each checked member's id is collected whether or not a slot is left to show
                    // its avatar.
                    selectTeamMemberIds.add(Long.valueOf(selectTeamInfo.TeamMemberList.get(i).UserId));
                    if(applyCount==0){
                        ivTeamHead1.setVisibility(View.VISIBLE);
                        GlideManager.glideCircle(this, ivTeamHead1, headUrl,R.drawable.default_iv_user);
                    }else if(applyCount==1){
                        ivTeamHead2.setVisibility(View.VISIBLE);
                        GlideManager.glideCircle(this,ivTeamHead2,headUrl,R.drawable.default_iv_user);
                    }else if(applyCount==2){
                        ivTeamHead3.setVisibility(View.VISIBLE);
                        GlideManager.glideCircle(this, ivTeamHead3, headUrl,R.drawable.default_iv_user);
                    }else if(applyCount==3){
                        ivTeamHead4.setVisibility(View.VISIBLE);
                        GlideManager.glideCircle(this,ivTeamHead4,headUrl,R.drawable.default_iv_user);
                    }else if(applyCount==4){
                        ivTeamHead5.setVisibility(View.VISIBLE);
                        GlideManager.glideCircle(this, ivTeamHead5, headUrl,R.drawable.default_iv_user);
                    }else if(applyCount==5){
                        ivTeamHead6.setVisibility(View.VISIBLE);
                        GlideManager.glideCircle(this,ivTeamHead6,headUrl,R.drawable.default_iv_user);
                    }else if(applyCount==6){
                        ivTeamHead7.setVisibility(View.VISIBLE);
                        GlideManager.glideCircle(this, ivTeamHead7, headUrl,R.drawable.default_iv_user);
                    }else if(applyCount==7){
                        ivTeamHead8.setVisibility(View.VISIBLE);
                        GlideManager.glideCircle(this,ivTeamHead8,headUrl,R.drawable.default_iv_user);
                    }
                    // Counts only checked members, so unchecked ones leave no gap between the
                    // visible slots.
                    applyCount++;
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CLog.e("requestCode,resultCode",requestCode+","+resultCode);
        // Request code 1 is the team chooser; other codes are only logged.
        switch (requestCode){
            //选择战队返回
            case 1:
                // A cancelled chooser leaves the current team selection unchanged.
                if(Activity.RESULT_OK==resultCode){
                    selectTeamInfo = data.getParcelableExtra("teamInfo");
                    updateData(selectTeamInfo);
                }
                break;
        }
    }
}
