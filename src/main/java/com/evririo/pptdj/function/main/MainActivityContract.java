/*
 * Pairs the main screen's View and Presenter interfaces. Through View the presenter drives tab
 * selection, reads the click-tab position and opens or closes the mine drawer, while the activity
 * calls Presenter for push intents, the store screen and update checks.
 */
package com.evririo.pptdj.function.main;

import android.app.Activity;
import android.content.Intent;

import com.base.widget.base.IBasePresenter;

public class MainActivityContract {
    public interface View {
        void setMsgRedPointVisibility(int visibility);

        void selectTab(int position);

        int getClickTabPosition();

        Activity getActivity();

        void openMineTab(boolean isOpen);
    }

    public interface Presenter extends IBasePresenter {
        void initPushData(Intent intent);

        void toStoreActivity();

        void checkUpdate();
    }
}
