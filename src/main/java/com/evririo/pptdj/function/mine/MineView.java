/*
 * Personal-center fragment. It binds its header and menu views, creates a MinePresenter, shows the
 * cached user at once and then requests a fresh copy. Every click is gated on login: logged-out
 * users are sent to the login screen, while logged-in clicks post OpenMineTab(false) and go to the
 * presenter's handler for that item. The presenter is created in initData and used in
 * initListener, so initData must run first; onDestroyView unsubscribes it. The setters render what
 * the presenter pushes, and swap in login prompts when nobody is logged in.
 */
package com.evririo.pptdj.function.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心
 */
public class MineView extends BaseFragment implements MineContract.View, View.OnClickListener {

    /**
     * Created in initData; setPresenter ignores its argument, so this is the only presenter in
     * use.
     */
    private MineContract.Presenter mP;

    private ImageView mUserPic;
    private TextView mUserName;
    private TextView mUserId;
    private TextView mMineGame;
    private TextView mMineTeam;
    private TextView mMyOrder;
    private ViewGroup mMyMsg;
    private ViewGroup mCheckUpdateVersion;
    private TextView mSetting;
    private ImageView ivMsgRedPoint;

    @Override
    public void setPresenter(MineContract.Presenter presenter) {

    }

    public MineContract.Presenter getPresenter() {
        return mP;
    }

    @Override
    protected void initViews() {
        mUserPic = (ImageView) findViewById(R.id.user_pic);
        mUserName = (TextView) findViewById(R.id.user_name);
        mUserId = (TextView) findViewById(R.id.user_id);
        mMineGame = (TextView) findViewById(R.id.mine_game);
        mMineTeam = (TextView) findViewById(R.id.mine_team);
        mMyOrder = (TextView) findViewById(R.id.mine_my_order);
        mMyMsg = (ViewGroup) findViewById(R.id.my_msg);
        mCheckUpdateVersion = (ViewGroup) findViewById(R.id.check_update_version);
        mSetting = (TextView) findViewById(R.id.mine_setting);
        ivMsgRedPoint = (ImageView) findViewById(R.id.is_new_msg);
    }

    @Override
    protected void initData() {
        // Sets the badge from LoginManager's flags before any UpdateMsgRedPointEvent arrives,
        // using the same either-flag rule as the presenter.
        if (LoginManager.getInstance().isHasNewPersonalMsg || LoginManager.getInstance().isHasNewNoticeMsg) {
            ivMsgRedPoint.setVisibility(View.VISIBLE);
        } else {
            ivMsgRedPoint.setVisibility(View.GONE);
        }
        mP = new MinePresenter(this);
        // Shows the cached user at once; load then replaces it with server data if logged in.
        mP.bindData(LoginManager.getInstance().getUserInfo());
        mP.load();
    }

    @Override
    protected void initListener() {
        mUserPic.setOnClickListener(this);
        mMineGame.setOnClickListener(this);
        mMineTeam.setOnClickListener(this);
        mMyMsg.setOnClickListener(this);
        mMyOrder.setOnClickListener(this);
        mCheckUpdateVersion.setOnClickListener(this);
        mSetting.setOnClickListener(this);
        mUserName.setOnClickListener(this);
        mUserId.setOnClickListener(this);
        // Needs mP from initData; if initListener ran first, this call would throw a
        // NullPointerException.
        mP.subscribe();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.my_personal_center;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe in initListener, so that events stop reaching the presenter
        // once the views are gone.
        mP.unsubscribe();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Login is checked on each click, so a session that ended after the menu was drawn still
        // routes to login.
        boolean isLogin = LoginManager.getInstance().isLogin();
        if (!isLogin) {
            // Any clicked item, the avatar included, leads to login when logged out.
            IntentUtil.toLoginActivity(getBaseContext());
            EventBus.getDefault().post(new Event.OpenMineTab(false));
        } else if (id != R.id.user_pic) {
            // 点击头像时不做处理
            EventBus.getDefault().post(new Event.OpenMineTab(false));
            // Each clickable view set in initListener other than the avatar has a case here. Name
            // and ID share the edit-profile action.
            switch (id) {
                case R.id.user_name:
                case R.id.user_id:
                    mP.userInfoClick(getActivity());
                    break;
                case R.id.mine_game:
                    mP.mineGameClick(getActivity());
                    break;
                case R.id.mine_team:
                    mP.mineTeamClick(getActivity());
                    break;
                case R.id.mine_my_order:
                    mP.myOrderClick(getActivity());
                    break;
                case R.id.my_msg:
                    mP.myMsgList(getActivity());
                    break;
                case R.id.check_update_version:
                    mP.checkUpdateVersionClick(getActivity());
                    break;
                case R.id.mine_setting:
                    mP.mineSettingClick(getActivity());
                    break;
            }
        }
    }


    @Override
    public void setUserPic(String pic) {
        CLog.e("userPic", pic);
        // The presenter sends an empty string when it finds no user; that value and the
        // default_iv_user drawable are both handed to GlideManager.
        GlideManager.glideCircle(mContext, mUserPic, pic, R.drawable.default_iv_user);
    }

    @Override
    public void setUserName(String userName) {

        // Login state, not the argument, decides the text: logged out shows the my_click_login
        // prompt even if a name was passed.
        if (!LoginManager.getInstance().isLogin()) {
            mUserName.setText(getString(R.string.my_click_login));
        } else {
            mUserName.setText(userName);
        }

    }

    @Override
    public void setUserId(String userId) {
        if (!LoginManager.getInstance().isLogin()) {
            mUserId.setText(getString(R.string.my_login_blue));
        } else {
            // Example: userId 10086 is displayed as ID：10086, with a full-width colon.
            mUserId.setText("ID：" + userId);
        }

    }

    @Override
    public void setUserLevel(int level) {
    }

    @Override
    public void setUserLevelName(String levelName) {
    }

    @Override
    public void setUserPointCount(int pointCount) {
    }

    @Override
    public void setMsgRedPointVisibility(int visibility) {
        // Receives View.VISIBLE or View.GONE from the presenter's badge rule.
        ivMsgRedPoint.setVisibility(visibility);
    }


}
