/*
 * Defines the team-creation screen's contract: the view exposes the logo image, the typed team
 * name and its activity, and the presenter handles logo picking, permission-gated photo or camera
 * selection, activity results and the create action.
 */
package com.evririo.pptdj.function.team.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.base.widget.base.IBasePresenter;

public interface TeamCreateContract {

    interface View {
        void setTeamLogo(String url);

        void updateTeamLogo(Bitmap bitmap);

        String getTeamName();

        Activity getActivity();
    }

    interface Presenter extends IBasePresenter {
        void teamLogoClick();

        void createClick();

        void photoClick();

        void cameraClick();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
