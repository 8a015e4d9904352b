/*
 * A ScrollView whose descendant tagged "zoom" is picked up after inflation. onScrollChanged
 * applies the parallax shift and reports to the scroll and bottom listeners. The touch handling
 * keeps lastY, isZooming, originHeight and zoomHeight between events: a downward drag while
 * scrolled to the top grows the header by dy / sensitive and consumes the event, and release or
 * cancel animates the height back over zoomTime ms. Zooming and parallax are both off until
 * enabled through their setters.
 */
package com.evririo.pptdj.widget.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.evririo.pptdj.listener.OnScrollBottomListener;

/**
 * ScrollView with a stretchable header: the descendant tagged "zoom" in the layout grows while the
 * page is pulled down at its top, and springs back to its height when released. It reports the
 * scroll offset (header or content part), the pull and whether the bottom of the content is shown.
 */
public class MyPullZoomView extends ScrollView {

    private boolean isParallax;
    private boolean isZoomEnable;
    // Pull distance per pixel of header growth.
    private float sensitive = 1f;
    /**
     * Default spring-back duration is 300 ms.
     */
    private int zoomTime = 300;

    private View zoomView;
    /**
     * The header height captured at the first pulling move, and the target that the spring-back
     * returns to.
     */
    private int originHeight;
    /**
     * The header height applied most recently, during both the pull and the spring-back. Each move
     * adds to this value instead of to originHeight.
     */
    private int zoomHeight;
    /**
     * Set on the first downward move at the top, and cleared on release, on cancel, or when the
     * drag pushes the header back to its starting height.
     */
    private boolean isZooming;
    /**
     * The Y of the previous event, so dy is the distance moved since the last MOVE rather than
     * since DOWN.
     */
    private float lastY;

    private OnScrollListener onScrollListener;
    private OnPullZoomListener onPullZoomListener;
    private OnScrollBottomListener onScrollBottomListener;

    public MyPullZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes the first view with this tag. If there is none, zoomView stays null and the zoom
        // and parallax branches are skipped.
        zoomView = findViewWithTag("zoom");
    }

    /**
     * With parallax the header moves at half the scroll speed.
     */
    public void setIsParallax(boolean isParallax) {
        this.isParallax = isParallax;
    }

    public void setIsZoomEnable(boolean isZoomEnable) {
        this.isZoomEnable = isZoomEnable;
    }

    public void setSensitive(float sensitive) {
        this.sensitive = sensitive;
    }

    /**
     * Duration in ms of the spring back after a pull.
     */
    public void setZoomTime(int zoomTime) {
        this.zoomTime = zoomTime;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnPullZoomListener(OnPullZoomListener onPullZoomListener) {
        this.onPullZoomListener = onPullZoomListener;
    }

    public void setOnScrollBottomListener(OnScrollBottomListener onScrollBottomListener) {
        this.onScrollBottomListener = onScrollBottomListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example with a 300 px header: t = 120 reports onHeaderScroll(120, 300), while t = 301
        // reports onContentScroll. With no header, only t = 0 counts as header scrolling.
        int headerHeight = zoomView == null ? 0 : zoomView.getHeight();
        if (isParallax && zoomView != null) {
            // Example: scrolling 200 px shifts the header down 100 px, so on screen it rises only
            // 100 px.
            zoomView.setTranslationY(t / 2f);
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
            if (t <= headerHeight) {
                onScrollListener.onHeaderScroll(t, headerHeight);
            } else {
                onScrollListener.onContentScroll(l, t, oldl, oldt);
            }
        }
        if (onScrollBottomListener != null && getChildCount() > 0) {
            // Example with an 800 px view over a 2000 px child: t = 1200 gives 2000 >= 2000, which
            // is true. The value is reported on every scroll change, whether true or false.
            onScrollBottomListener.srollToBottom(t + getHeight() >= getChildAt(0).getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A drag that starts on a child reaches onTouchEvent without its DOWN.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // Zooming only starts when the page is at scrollY 0 and the finger moves down.
                // Once zooming has started, upward moves are also handled here so the header can
                // shrink back.
                if (isZoomEnable && zoomView != null && getScrollY() == 0 && (isZooming || dy > 0)) {
                    if (!isZooming) {
                        isZooming = true;
                        originHeight = zoomView.getHeight();
                        zoomHeight = originHeight;
                    }
                    // Example with originHeight 300 and sensitive 2: a move of 40 px gives 320,
                    // and a following move of 60 px gives 320 + 30 = 350. The int cast truncates
                    // any fraction.
                    int height = (int) (zoomHeight + dy / sensitive);
                    if (height > originHeight) {
                        setZoomHeight(height);
                        if (onPullZoomListener != null) {
                            onPullZoomListener.onPullZoom(originHeight, height);
                        }
                        // Consuming the move keeps ScrollView from scrolling while the header is
                        // stretched.
                        return true;
                    }
                    // Pushed back up past the start: the page scrolls normally again.
                    setZoomHeight(originHeight);
                    isZooming = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isZooming) {
                    isZooming = false;
                    // Returning true skips ScrollView's own handling of the release while the
                    // header springs back.
                    zoomBack();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void zoomBack() {
        // At this point zoomHeight is above originHeight, because a pull at or below that height
        // clears isZooming. Every animation frame goes through setZoomHeight, so zoomHeight ends
        // at originHeight.
        ValueAnimator animator = ValueAnimator.ofInt(zoomHeight, originHeight);
        animator.setDuration(zoomTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoomHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onPullZoomListener != null) {
                    onPullZoomListener.onZoomFinish();
                }
            }
        });
        animator.start();
    }

    private void setZoomHeight(int height) {
        zoomHeight = height;
        // Changes the header's own layout height and triggers a relayout. Callers reach this only
        // when zoomView is non-null.
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.height = height;
        zoomView.setLayoutParams(lp);
    }

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);

        /**
         * While the header is still (partly) shown: currentY is the offset, maxY the header
         * height.
         */
        void onHeaderScroll(int currentY, int maxY);

        void onContentScroll(int l, int t, int oldl, int oldt);
    }

    public interface OnPullZoomListener {
        /**
         * Heights are in pixels, and currentHeight is always greater than originHeight when this
         * is called.
         */
        void onPullZoom(int originHeight, int currentHeight);

        /**
         * Called when the spring-back animation ends.
         */
        void onZoomFinish();
    }
}
