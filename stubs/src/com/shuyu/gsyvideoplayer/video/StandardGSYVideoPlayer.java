// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer: decodes and shows no video, keeps the player's state.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * A video player view: title, a start button that plays and pauses and, in full screen, a back
 * button. It keeps the title and play state; the video itself is not fetched or rendered.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    /** Id of the full-screen player in its activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 2;

    private final ImageView mStartButton;
    private final ImageView mBackButton;
    private final TextView mTitleTextView;

    private int mState = STATE_NORMAL;

    /** Set on a full-screen player: the player it was opened from, and what it hid. */
    private StandardGSYVideoPlayer mSourcePlayer;
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setVisibility(GONE);
        topBar.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine();
        topBar.addView(mTitleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == STATE_NORMAL) {
                    startPlayLogic();
                } else if (mState == STATE_PLAYING) {
                    onVideoPause();
                } else {
                    onVideoResume();
                }
            }
        });
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setState(STATE_NORMAL);
    }

    /** No video is fetched here, so url and cacheWithPlay go unused. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        mTitleTextView.setText(title);
        setState(STATE_NORMAL);
    }

    /** Plays from the start; the player that played before is released. */
    public void startPlayLogic() {
        GSYVideoManager.setCurrentPlayer(this);
        setState(STATE_PLAYING);
    }

    public void onVideoPause() {
        if (mState == STATE_PLAYING) {
            setState(STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mState == STATE_PAUSE) {
            setState(STATE_PLAYING);
        }
    }

    /** Back to the state before playing. */
    public void release() {
        setState(STATE_NORMAL);
    }

    /**
     * Opens a copy of this player (same class, title and state) over the whole activity
     * content; its back button, or GSYVideoManager.backFromWindowFull, takes it down again.
     *
     * @param actionBar hide the activity's action bar while full screen
     * @param statusBar hide the status bar while full screen
     */
    public StandardGSYVideoPlayer startWindowFullscreen(final Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        StandardGSYVideoPlayer fullPlayer;
        try {
            fullPlayer = getClass().getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        fullPlayer.setId(FULLSCREEN_ID);
        fullPlayer.mTitleTextView.setText(mTitleTextView.getText());
        fullPlayer.setState(mState);
        fullPlayer.mSourcePlayer = this;
        fullPlayer.mBackButton.setVisibility(VISIBLE);
        fullPlayer.mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.backFromWindowFull(context);
            }
        });
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                fullPlayer.mHidActionBar = true;
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            fullPlayer.mHidStatusBar = true;
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(fullPlayer,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (GSYVideoManager.getCurrentPlayer() == this) {
            // The copy plays on; this player gets its state back when full screen ends.
            GSYVideoManager.setCurrentPlayer(fullPlayer);
        }
        return fullPlayer;
    }

    /** Called on a full-screen player by GSYVideoManager.backFromWindowFull. */
    public void clearFullscreen() {
        Activity activity = activityOf(getContext());
        ((ViewGroup) getParent()).removeView(this);
        if (mHidActionBar) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        if (mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mSourcePlayer.setState(mState);
        if (GSYVideoManager.getCurrentPlayer() == this) {
            GSYVideoManager.setCurrentPlayer(mSourcePlayer);
        }
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private void setState(int state) {
        mState = state;
        mStartButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
    }
}
