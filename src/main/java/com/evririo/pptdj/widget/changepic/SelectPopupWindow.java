package com.evririo.pptdj.widget.changepic;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evririo.pptdj.R;

/**
 * Bottom popup offering 拍照 (R.id.btn_take_photo) and 从相册选择 (R.id.btn_pick_photo). Both
 * clicks go to the listener the screen passes in; a touch outside closes it.
 * It holds the PopupWindow rather than extending it: the callers pass a generic findViewById
 * result, which the full framework's hidden showAtLocation(IBinder, ...) would make ambiguous.
 */
public class SelectPopupWindow {

    private PopupWindow mPopupWindow;

    public SelectPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_pic_popup_window, null);
        view.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for outside touches to dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        mPopupWindow.setOutsideTouchable(true);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
