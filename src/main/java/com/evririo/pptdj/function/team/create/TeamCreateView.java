/*
 * Hosts the team-creation screen: a logo image, a name field and a create button. It forwards
 * clicks and activity results to TeamCreatePresenter, which it creates and subscribes in initData
 * and unsubscribes in onDestroy. A lazily built bottom popup offers camera or gallery. The view
 * returns the typed name, shows picked bitmaps and acts as the activity for dialogs and toasts.
 */
package com.evririo.pptdj.function.team.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;
import com.evririo.pptdj.widget.changepic.SelectPopupWindow;

public class TeamCreateView extends BaseToolbarActivity
        implements TeamCreateContract.View, View.OnClickListener {

    private TeamCreateContract.Presenter mP;
    private ImageView mIvLogo;
    private EditText mEtName;
    private TextView mTvCreate;
    private SelectPopupWindow selectPopupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_edit_create_team);

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mP is created in initData, so this forwarding relies on initData having run before any
        // activity result arrives.
        mP.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void initToolbarFunction() {
        ToolbarFactory.initLeftBackFinishToolbar(this, "", "战队创建");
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
        mIvLogo = (ImageView) findViewById(R.id.iv_team_logo);
        mEtName = (EditText) findViewById(R.id.et_team_name);
        mTvCreate = (TextView) findViewById(R.id.tv_team_create);
    }

    @Override
    public void initData() {
        mP = new TeamCreatePresenter(this);
        mP.subscribe();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before super.onDestroy, so upload events no longer reach a presenter whose
        // activity is finishing.
        mP.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void initListener() {
        mIvLogo.setOnClickListener(this);
        mTvCreate.setOnClickListener(this);
    }

    @Override
    public void setTeamLogo(String photo) {
        GlideManager.glideForUserPic(this, mIvLogo, photo, R.drawable.iv_team_default);
    }

    @Override
    public String getTeamName() {
        // Returns the text exactly as typed, with no trimming.
        return mEtName.getText().toString();
    }

    @Override public void updateTeamLogo(Bitmap bitmap) {
        // A null bitmap is ignored, so the previously shown logo stays.
        if (bitmap != null) {
            mIvLogo.setImageBitmap(bitmap);
        }
    }

    @Override public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_team_logo) {
            showSelectPopupWindow();
        } else if (id == R.id.tv_team_create) {
            mP.createClick();
        } else if (id == R.id.btn_take_photo) {
            mP.cameraClick();
            selectPopupWindow.dismiss();
        } else if (id == R.id.btn_pick_photo) {
            mP.photoClick();
            selectPopupWindow.dismiss();
        }
    }

    private void showSelectPopupWindow() {

        //实例化SelectPopupWindow
        if (selectPopupWindow == null) {
            selectPopupWindow = new SelectPopupWindow(this, this);
        }

        if (!selectPopupWindow.isShowing()) {

            //显示PopupWindow
            selectPopupWindow.showAtLocation(findViewById(R.id.total), Gravity.BOTTOM, 0, 0);
        }
    }
}
