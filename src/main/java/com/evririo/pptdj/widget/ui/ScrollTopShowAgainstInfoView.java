/*
 * Turns an upward swipe on this overlay into opening the AgainstInfoDialog for the current match,
 * but only while the caller has marked the content as scrolled to the bottom. On each touch, the
 * listener first tells the parent ScrollView from setScrollParentView whether it may intercept.
 * actionDown records the start point and resets the direction, and actionMove fixes a direction
 * once the finger passes 50 px. actionUp then checks for an upward swipe of at least 120 px.
 * setMatchInfo must be called first to give the match id and to show or hide the hand hint.
 */
package com.evririo.pptdj.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.function.match.AgainstInfoDialog;
import com.evririo.pptdj.menum.EScrollOritation;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.CLog;

public class ScrollTopShowAgainstInfoView extends RelativeLayout {

    ScrollView scrollView;
    public void setScrollParentView(ScrollView scrollView){
        this.scrollView = scrollView;
    }

    /**
     * Counts calls to startScrollTopTipAnimation. Only a call that finds it at 0 plays the hand
     * animation, so the hint runs once unless the field is reset to 0.
     */
    public int scrollToBottomCount = 0;

    /**
     * Set through setScroll2Bottom. It decides both whether the parent ScrollView may intercept
     * touches and whether an upward swipe opens the dialog.
     */
    private boolean isScroll2Bottom = false;

    public ScrollTopShowAgainstInfoView(Context context) {
        super(context);
        initView();
    }

    public ScrollTopShowAgainstInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScrollTopShowAgainstInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private long matchId;
    private boolean isChildrenMatch;


    public void setMatchInfo(long matchId, boolean isChildrenMatch) {
        this.matchId = matchId;
        this.isChildrenMatch = isChildrenMatch;
        if (isChildrenMatch) {
            // The hand hint shows only for a child match; for any other match it is GONE and takes
            // no space.
            scroll2TopHand.setVisibility(VISIBLE);
        } else {
            scroll2TopHand.setVisibility(GONE);
        }
    }

    public void setScroll2Bottom(boolean isBottom) {
        this.isScroll2Bottom = isBottom;
    }

    private ImageView scroll2TopHand;

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View mView = mInflater.inflate(R.layout.view_scroll2top_show_againstinfo_layout, this, true);
        // With attachToRoot true, inflate returns this view itself, so the listener covers the
        // whole overlay.
        mView.setOnTouchListener(onTouchListener);
        scroll2TopHand = (ImageView) mView.findViewById(R.id.scroll_2_top_hand);
    }

    /**
     * Once actionMove sets a direction, it stays for the rest of the gesture; each press starts it
     * again at UNKNOW.
     */
    public int scrollOrientation = EScrollOritation.UNKNOW.getIntValue();

    public void startScrollTopTipAnimation(){
        if (scrollToBottomCount == 0) {
            scroll2TopHand = (ImageView) findViewById(R.id.scroll_2_top_hand);
            AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.ani_hand_slide);
            scroll2TopHand.startAnimation(animationSet);
        }
        scrollToBottomCount ++;
    }

    private OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if(scrollView != null) {
                if (isScroll2Bottom) {
                    // While at the bottom, the ScrollView is told not to intercept, so it cannot
                    // take over the vertical swipe. Otherwise interception is allowed again and
                    // the page scrolls normally.
                    scrollView.requestDisallowInterceptTouchEvent(true);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                //手指按下
                actionDown(view, motionEvent);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                //手指移动
                actionMove(view, motionEvent);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                //手指离开
                actionUp(view, motionEvent);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture is handled like a release, so it can still open the dialog
                // if its last position meets the conditions.
                actionUp(view, motionEvent);
            }

            // Returning true for every event, ACTION_DOWN included, is what keeps the MOVE and UP
            // events of the gesture coming to this listener.
            return true;
        }
    };

    private float mScrollStartX, mScrollStartY;// 按下的坐标

    //手指按下
    public boolean actionDown(View v, MotionEvent event) {

        mScrollStartX = event.getX();
        mScrollStartY = event.getY();
        scrollOrientation = EScrollOritation.UNKNOW.getIntValue();
        return false;
    }

    //手指移动
    public boolean actionMove(View v, MotionEvent event) {

        float mScrollX = event.getX();
        float mScrollY = event.getY();
        float diffStartX = mScrollX - mScrollStartX;
        float diffStartY = mScrollY - mScrollStartY;

        CLog.e("devtrace", "diffStartX:" + diffStartX + "   " + "diffStartY:" + diffStartY);

        if (scrollOrientation == EScrollOritation.UNKNOW.getIntValue()) {
            // Horizontal movement is tested first. A move of 60 px right and 80 px up becomes
            // HORIZONTAL_RIGHT. A move within 50 px on both axes leaves UNKNOW, so the next move
            // event tries again.
            if (Math.abs(diffStartX) > 50) {
                if (diffStartX > 0) {
                    scrollOrientation = EScrollOritation.HORIZONTAL_RIGHT.getIntValue();
                } else {
                    scrollOrientation = EScrollOritation.HORIZONTAL_LEFT.getIntValue();
                }
            } else if (Math.abs(diffStartY) > 50) {
                if (diffStartY > 0) {
                    scrollOrientation = EScrollOritation.VERTICAL_DOWN.getIntValue();
                } else {
                    scrollOrientation = EScrollOritation.VERTICAL_UP.getIntValue();
                }
            }
        }
        return false;
    }

    //手指离开
    public boolean actionUp(View v, MotionEvent event) {

        float mScrollY = event.getY();
        float diffStartY = mScrollY - mScrollStartY;

        CLog.e("devtrace", "*******scrollOrientation********:" + scrollOrientation);

        //向上滑动
        if (scrollOrientation == EScrollOritation.VERTICAL_UP.getIntValue() && diffStartY < 0) {
            // VERTICAL_UP needs an earlier move with more than 50 px upward while horizontal
            // movement stayed within 50 px. Example: a press at y=500 and a release at y=350 give
            // -150, which passes. A release at y=420 gives -80, and nothing happens.
            if (Math.abs(diffStartY) >= 120) {
                if (isScroll2Bottom) {
                    // The URL is built from the matchId last given to setMatchInfo. The field is 0
                    // if that was never called.
                    AgainstInfoDialog.showDialog(getContext(), HttpUtil.getMatchAgainstUrl(matchId), "");
                }
            }
        }
        return false;

    }

}
