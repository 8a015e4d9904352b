/*
 * Shows a bottom sheet with two caller-supplied rows and a cancel row, through one static dialog
 * shared by every caller. showDialog builds, wires and shows the sheet only while no dialog is
 * held. dismissDialog is the one place that clears the static reference, so a later showDialog can
 * build a fresh sheet. The cancel row calls dismissDialog. Dragging the sheet to hidden dismisses
 * it through the behavior callback.
 */
package com.evririo.pptdj.widget.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evririo.pptdj.R;

public class CustomBottomSheetDialog extends BottomSheetDialog {

    /**
     * Non-null from the first showDialog until dismissDialog. While it is set, showDialog returns
     * without doing anything.
     */
    public static BottomSheetDialog sBottomSheetDialog;

    public CustomBottomSheetDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * The two item rows get the given text and listener unchanged. They do not dismiss the sheet
     * themselves, so a caller wanting that must call dismissDialog from its listener.
     */
    public static void showDialog(Context contex, String itemFirstContent, View.OnClickListener itemFirst, String itemSecondContent, View.OnClickListener itemSecond) {
        if (sBottomSheetDialog == null) {
            sBottomSheetDialog = new BottomSheetDialog(contex);

            View view = LayoutInflater.from(contex).inflate(R.layout.custom_bottom_sheet_dialog, null);

            TextView textViewFirst = (TextView) view.findViewById(R.id.item_1);
            textViewFirst.setText(itemFirstContent);
            textViewFirst.setOnClickListener(itemFirst);

            TextView textViewSecond = (TextView) view.findViewById(R.id.item_2);
            textViewSecond.setText(itemSecondContent);
            textViewSecond.setOnClickListener(itemSecond);


            TextView textViewCancel = (TextView) view.findViewById(R.id.item_cancel);
            textViewCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });

            sBottomSheetDialog.setContentView(view);
            // With both flags off, back presses and taps outside the sheet do not close it. The
            // cancel row is the built-in way out.
            sBottomSheetDialog.setCancelable(false);
            sBottomSheetDialog.setCanceledOnTouchOutside(false);

            // The sheet container is looked up by the design library's own id through the delegate
            // after setContentView, since only then does it hold the inflated content.
            View sheetView = sBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(sheetView);
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    //newState就是当前View的模式
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        //设置为隐藏的时候设置为折叠
                        sBottomSheetDialog.dismiss();
                        // Puts the behavior back to collapsed after dismissing, so it is not left
                        // in the hidden state.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });

            sBottomSheetDialog.show();
        }
    }


    /**
     * Requires a held dialog, since it dereferences the field directly. Clearing the field
     * afterwards lets the next showDialog build a new sheet.
     */
    public static void dismissDialog() {
        sBottomSheetDialog.dismiss();
        sBottomSheetDialog = null;
    }

    public interface ItemOnclick {
        void onclickItem();
    }

}
