/*
 * Activity for editing the user's profile: it binds the layout widgets, creates the presenter in
 * initData and passes clicks, activity results, the toolbar back arrow and the back key on to it.
 * The presenter writes into the widgets through the setters and reads the nickname and sex back
 * from their text, so the shown text holds the edit state. The presenter is subscribed in initData
 * and unsubscribed in onDestroy.
 */
package com.evririo.pptdj.function.mine.eidt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.local.ToolbarFactory;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.widget.activity.BaseToolbarActivity;
import com.evririo.pptdj.widget.changepic.SelectPopupWindow;

import java.io.ByteArrayOutputStream;

public class MineEditView extends BaseToolbarActivity implements MineEditContract.View, View.OnClickListener {
    private TextView mSave;
    private EditText mUserName;
    private TextView mUserSex;
    private TextView mUserPhone;
    private ImageView mUserPic;
    private ViewGroup mUserPicV;
    private MineEditContract.Presenter mP;
    private UserInfo mCurrentUser;
    private SelectPopupWindow selectPopupWindow;
    private LinearLayout mLayoutEdit;
    private LinearLayout mEditSex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_edit_info);
    }

    @Override
    public void setPresenter(MineEditContract.Presenter presenter) {

    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public void initView() {
        mUserPicV = (ViewGroup) findViewById(R.id.mine_user_pic_v);
        mUserPic = (ImageView) findViewById(R.id.iv_user_pic);
        mUserName = (EditText) findViewById(R.id.user_name);
        mUserSex = (TextView) findViewById(R.id.user_sex);
        mUserPhone = (TextView) findViewById(R.id.user_id);
        mSave = (TextView) findViewById(R.id.save);
        mLayoutEdit = (LinearLayout) findViewById(R.id.layout_edit_nickname);
        mEditSex = (LinearLayout) findViewById(R.id.layout_edit_sex);
    }

    @Override
    public void initData() {
        mP = new MineEditPresenter(this);
        mP.subscribe();
        // The intent's user is passed on, but bindData reads the user from LoginManager instead.
        mCurrentUser = getIntent().getParcelableExtra(UserInfo.class.getName());
        mP.bindData(mCurrentUser);
    }

    @Override
    public void initListener() {
        mUserPicV.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mLayoutEdit.setOnClickListener(this);
        mEditSex.setOnClickListener(this);
        // Both the sex row and its text open the sex picker, just as both nickname views lead to
        // modifyNickNameClick.
        mUserSex.setOnClickListener(this);
        mUserName.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        mP.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save) {
            mP.saveClick();
        } else if (id == R.id.mine_user_pic_v) {
            showSelectPopupWindow();
        } else if (id == R.id.btn_take_photo) {
            mP.cameraClick();
            selectPopupWindow.dismiss();
        } else if (id == R.id.btn_pick_photo) {
            mP.photoClick();
            selectPopupWindow.dismiss();
        } else if (id == R.id.layout_edit_nickname || id == R.id.user_name) {
            mP.modifyNickNameClick();
        }
        else if (id == R.id.layout_edit_sex || id == R.id.user_sex) {
            mP.modifySex();
        }
    }

    @Override
    public void setUserPic(String pic) {
        GlideManager.glideCircle(this, mUserPic, pic, R.drawable.default_iv_user);
    }

    @Override
    public void setUserName(String userName) {
        mUserName.setText(userName);
    }

    @Override
    public void setUserPhone(String phone) {
        mUserPhone.setText(phone);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getUserNickNameStr() {
        return mUserName.getText().toString();
    }

    @Override
    public int getUserSex() {
        // Maps the shown text back to a code: "男" gives 1, "女" gives 2, and anything else,
        // including "保密", gives 0.
        return  (mUserSex.getText().toString().equals("男") ? 1 : (mUserSex.getText().toString().equals("女") ? 2 : 0));
    }

    @Override
    public void setUserSex(int userSex) {
        // Codes other than 1 and 2 show "保密", which getUserSex reads back as 0.
        if(1==userSex)
            mUserSex.setText("男");
        else if(2==userSex)
            mUserSex.setText("女");
        else
            mUserSex.setText("保密");
    }


    @Override
    public void updateUserPic(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is turned into PNG bytes for the circle loader; the quality value has
                // no effect for PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                GlideManager.glideCircle(this, mUserPic, bytes, R.drawable.iv_user_default);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void UpdateNickNameEdit(String nickName) {
        mUserName.setText(nickName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so the picture helper receives the gallery and camera results.
        mP.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initToolbarFunction() {
        ToolbarFactory.initLeftBackToolbar(this, "",
                getApplicationContext().getString(R.string.mine_info_title), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toolbar back arrow goes through the same unsaved-changes check as
                        // the back key.
                        mP.onBackPressed();
                    }
                });
    }

    @Override
    protected int getToolbarInflateLayout() {
        return R.layout.normal_toolbar_layout;
    }

    private void showSelectPopupWindow() {
        // Created once and reused; showing is skipped while it is already visible.
        if (selectPopupWindow == null) {
            selectPopupWindow = new SelectPopupWindow(this, this);
        }
        if (!selectPopupWindow.isShowing()) {
            selectPopupWindow.showAtLocation(findViewById(R.id.total), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mP.onBackPressed();
            // Back is consumed here without calling the base method, leaving the presenter to
            // close the screen or prompt.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
