/*
 * Fragment for the team screen. initViews looks up the avatar, name and number widgets and three
 * clickable rows. initData creates a TeamPresenter and hands it the UserInfo parcelled in the
 * fragment arguments under the class's name; the presenter then fills the widgets through the
 * three setters. initListener sends taps on those three rows to onClick, which forwards each id to
 * its presenter method.
 */
package com.evririo.pptdj.function.team;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.widget.fragment.BaseFragment;

public class TeamView extends BaseFragment implements TeamContract.View, View.OnClickListener {
    private ImageView mUserPic;
    private TextView mUserName;
    private TextView mUserId;
    private ViewGroup mUserInfo;
    private ViewGroup mMineGame;
    private ViewGroup mMineTeam;
    private ViewGroup mCheckUpdateVersion;
    private ViewGroup mAboutOurs;


    private TeamContract.Presenter mP;

    @Override
    public void setPresenter(TeamContract.Presenter presenter) {

    }

    @Override
    protected void initViews() {
        mUserPic = findViewById(R.id.user_pic);
        mUserName = findViewById(R.id.user_name);
        mUserId = findViewById(R.id.user_id);
        mUserInfo = findViewById(R.id.user_info);

        mCheckUpdateVersion = findViewById(R.id.check_update_version);
        mAboutOurs = findViewById(R.id.about_ours);
    }

    @Override
    protected void initData() {
        mP = new TeamPresenter(this);
        // Arguments must be set and hold a UserInfo under UserInfo's class name. A missing bundle
        // throws here, and a missing entry hands null to bindData, which then fails.
        mP.bindData(getArguments().getParcelable(UserInfo.class.getName()));
    }

    @Override
    protected void initListener() {
        mUserInfo.setOnClickListener(this);

        mCheckUpdateVersion.setOnClickListener(this);
        mAboutOurs.setOnClickListener(this);
    }

    @Override
    protected int getFragmentLayoutId() {
        return 0;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info:
                mP.userInfoClick();
                break;
            case R.id.check_update_version:
                mP.checkUpdateVersionClick();
                break;
            case R.id.about_ours:
                mP.aboutOursClick();
                break;
        }
    }

    @Override
    public void setUserPic(String url) {
        // Image loading is delegated to GlideManager, using the fragment's context.
        GlideManager.glideForUserPic(mContext, mUserPic, url);

    }

    @Override
    public void setUserName(String userName) {
        mUserName.setText(userName);

    }

    @Override
    public void setUserId(String userNumber) {
        mUserId.setText(userNumber);
    }


}
