/*
 * Pairs the team edit screen with its presenter. The View supplies the team, the typed name and
 * the host activity and shows logos; the Presenter takes clicks, back presses and activity results
 * and saves.
 */
package com.evririo.pptdj.function.team.info.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.base.widget.base.IBasePresenter;
import com.evririo.pptdj.bean.response.TeamInfo;

public interface TeamInfoEditContract {

    interface View {

        void setTeamLogo(String photo);

        TeamInfo getTeamInfo();

        String getTeamName();

        void updateTeamLogo(final Bitmap bitmap);

        void updateTeamLogo(final byte[] data);

        Activity getActivity();
    }

    interface Presenter extends IBasePresenter {

        void teamLogoClick();
        void saveClick();
        void updateTeam();

        void photoClick();

        void cameraClick();

        void onBackPressed();

        /**
         * Activity results are forwarded here so that camera and gallery picks can be delivered.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
