/*
 * Activity for editing a team's name and logo. It shows the team passed in the intent. It forwards
 * logo, camera, gallery and save clicks, activity results and the back key to a
 * TeamInfoEditPresenter. It also answers the presenter's requests for the team, the typed name and
 * the host activity. The presenter is created and subscribed in initData and unsubscribed in
 * onDestroy.
 */
package com.evririo.pptdj.function.team.info.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.application.LocalApplication;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.util.ImageUrlUtil;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;
import com.evririo.pptdj.widget.changepic.SelectPopupWindow;

import java.io.ByteArrayOutputStream;

/**
 * 基本资料修改页面
 *
 */
public class TeamInfoEditView extends BaseToolbarActivity implements TeamInfoEditContract.View, View.OnClickListener {


    private SelectPopupWindow selectPopupWindow;
    private ImageView mIvLogo;
    private TextView mTvModify;
    private EditText mEtName;
    private TeamInfoEditContract.Presenter mP;
    private TeamInfo mTeamInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_info_edit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mP.onActivityResult(requestCode, resultCode, data);
    }


    private void getExtraValue() {
        // The team arrives as a Parcelable extra; when it is missing, mTeamInfo stays null and
        // initData skips filling in the logo and name.
        mTeamInfo = this.getIntent().getParcelableExtra("BUNDLE_TEAMINFO");
    }

    @Override
    protected void initToolbarFunction() {
        ToolbarFactory.initLeftBackFinishToolbar(this, "", "编辑战队资料");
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
        mIvLogo = findViewById(R.id.iv_team_logo);
        mEtName = findViewById(R.id.et_team_name);
        mTvModify = findViewById(R.id.tv_team_modify);
    }

    @Override
    public void initData() {
        getExtraValue();
        if (mTeamInfo != null) {
            // The stored logo value is turned into a full URL before loading, with the default
            // team image as placeholder.
            String logoUrl = ImageUrlUtil.getTeamImageUrl(mTeamInfo.TeamLogo);
            GlideManager.glideCircle(LocalApplication.getInstance(), mIvLogo, logoUrl, R.drawable.iv_team_default);
            mEtName.setText(mTeamInfo.TeamName);
        }

        // The presenter is built after getExtraValue, and its constructor asks getActivity for
        // this activity.
        mP = new TeamInfoEditPresenter(this);
        mP.subscribe();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribed before super, so the presenter stops receiving events before the activity
        // is torn down.
        mP.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void initListener() {
        mIvLogo.setOnClickListener(this);
        mTvModify.setOnClickListener(this);
    }

    @Override
    public void setTeamLogo(String photo) {
        GlideManager.glideCircle(LocalApplication.getInstance(), mIvLogo, photo, R.drawable.iv_team_default);
    }

    @Override
    public TeamInfo getTeamInfo() {
        return mTeamInfo;
    }

    @Override
    public String getTeamName() {
        // The typed name is read fresh on each call, so saving uses the current text.
        return mEtName.getText().toString();
    }

    @Override
    public void updateTeamLogo(final Bitmap bitmap) {
        if (bitmap != null) {
            try {
                //将bitmap 转换成byte
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG ignores the quality value, so the bytes are lossless; Glide loads them
                // circle-cropped, with the user default image as placeholder.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                GlideManager.glideCircle(this, mIvLogo, bytes, R.drawable.iv_user_default);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateTeamLogo(byte[] data) {

    }

    @Override
    public Activity getActivity() {
        return TeamInfoEditView.this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_team_logo) {
            showSelectPopupWindow();
        } else if (id == R.id.tv_team_modify) {
            mP.saveClick();
        } else if (id == R.id.btn_take_photo) {
            mP.cameraClick();
            selectPopupWindow.dismiss();
        } else if (id == R.id.btn_pick_photo) {
            mP.photoClick();
            selectPopupWindow.dismiss();
        }
    }

    private void showSelectPopupWindow() {
        // Created once and reused; showing it again while it is already open is skipped.
        if (selectPopupWindow == null) {
            selectPopupWindow = new SelectPopupWindow(this, this);
        }
        if (!selectPopupWindow.isShowing()) {
            selectPopupWindow.showAtLocation(findViewById(R.id.total), Gravity.BOTTOM, 0, 0);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the presenter, which either finishes or asks about unsaved changes;
        // returning false without calling super leaves out the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            mP.onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
