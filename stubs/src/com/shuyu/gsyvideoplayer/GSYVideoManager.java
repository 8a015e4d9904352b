// Stands in for GSYVideoPlayer's GSYVideoManager: no video is decoded; it keeps which player plays.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * One video plays at a time: the manager holds that player, pauses, resumes and releases it, and
 * takes a full-screen player back down.
 */
public class GSYVideoManager {

    private static StandardGSYVideoPlayer sCurrentPlayer;

    /** Called by a player that starts playing; the one playing before it is released. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (sCurrentPlayer != null && sCurrentPlayer != player) {
            sCurrentPlayer.release();
        }
        sCurrentPlayer = player;
    }

    public static StandardGSYVideoPlayer getCurrentPlayer() {
        return sCurrentPlayer;
    }

    public static void onPause() {
        if (sCurrentPlayer != null) {
            sCurrentPlayer.onVideoPause();
        }
    }

    public static void onResume() {
        if (sCurrentPlayer != null) {
            sCurrentPlayer.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (sCurrentPlayer != null) {
            sCurrentPlayer.release();
            sCurrentPlayer = null;
        }
    }

    /** True while a player of this activity is shown full screen. */
    public static boolean isFullState(Activity activity) {
        return activity.findViewById(StandardGSYVideoPlayer.FULLSCREEN_ID) != null;
    }

    /**
     * Takes the full-screen player of the context's activity down, handing its state back to the
     * player it was opened from.
     *
     * @return true if there was one
     */
    public static boolean backFromWindowFull(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity) || !isFullState((Activity) context)) {
            return false;
        }
        StandardGSYVideoPlayer fullPlayer = (StandardGSYVideoPlayer) ((Activity) context)
                .findViewById(StandardGSYVideoPlayer.FULLSCREEN_ID);
        fullPlayer.clearFullscreen();
        return true;
    }
}
