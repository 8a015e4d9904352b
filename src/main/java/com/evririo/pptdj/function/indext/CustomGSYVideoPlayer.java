package com.evririo.pptdj.function.indext;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's list player, used in the headlines video rows (item_headlines_vedio).
 */
public class CustomGSYVideoPlayer extends StandardGSYVideoPlayer {

    // Used for the full-screen copy of a row's player.
    public CustomGSYVideoPlayer(Context context) {
        super(context);
    }

    public CustomGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
