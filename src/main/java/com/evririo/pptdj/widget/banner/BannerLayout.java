/*
 * Hosts a horizontal RecyclerView with a PagerSnapHelper that fills the frame, and the screen
 * supplies its pages through setAdapter. While the view is attached, a self-reposting runnable
 * fires every AUTO_PLAY_INTERVAL ms and smooth-scrolls to the item after the first visible one,
 * wrapping modulo the item count. onAttachedToWindow starts that loop and onDetachedFromWindow
 * removes it, so the banner only plays while it is on screen.
 */
package com.evririo.pptdj.widget.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evririo.pptdj.widget.banner.adapter.WebBannerAdapter;

/**
 * 轮播图: a horizontal pager of images. While on screen it moves to the next image every few
 * seconds, wrapping round to the first.
 */
public class BannerLayout extends FrameLayout {
    /**
     * Milliseconds between advances, and also the delay before the first advance after attaching.
     */
    private static final int AUTO_PLAY_INTERVAL = 4000;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // One image per swipe.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(WebBannerAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                // Example with 3 items: if the first visible item is 2, then (2 + 1) % 3 = 0 and
                // the banner scrolls back to the first image. If nothing is visible,
                // findFirstVisibleItemPosition returns -1 and the target is 0.
                int next = (mLayoutManager.findFirstVisibleItemPosition() + 1) % adapter.getItemCount();
                mRecyclerView.smoothScrollToPosition(next);
            }
            // Reposts even when there is no adapter or only one item, so an adapter set later
            // starts playing without a reattach.
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this removal, each run would keep posting the next one after the view leaves the
        // window, and a reattach would start a second loop.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
