/*
 * Adds paging and header/footer rows to ItemClickRecyclerView. preparaLoad installs a scroll
 * listener that calls loadNextPage once per item count; mRequestedCount blocks repeats until the
 * count changes or an ILoadViewState callback resets it to -1. Header and footer views are shown
 * by wrapping the caller's adapter in HeaderFootAdapter under reserved view types, and
 * getItemPosition maps wrapped positions back so click positions match the caller's data.
 */
package com.base.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.base.widget.inf.ILoadViewState;
import com.base.widget.recyclerview.inf.INextLoadCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * List that asks for the next page when it is scrolled near its end, and can show header and
 * footer views around the adapter's items.
 */
public class LoadRecyclerView extends ItemClickRecyclerView implements ILoadViewState {

    /**
     * Header types run up from MIN_VALUE and footer types up from MIN_VALUE/2 (-1073741824), one
     * per view; the inner adapter's view types must stay outside both ranges.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();
    private Adapter mInnerAdapter;

    /**
     * Item count at the last next-page request; no new request is made until it changes or a
     * result arrives.
     */
    private int mRequestedCount = -1;

    public LoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * callBack.loadNextPage() runs when a scroll down shows one of the last preloadNum items.
     */
    public void preparaLoad(final INextLoadCallBack callBack, final int preloadNum) {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls under a LinearLayoutManager, or a subclass such as
                // GridLayoutManager, can trigger a load.
                if (dy <= 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                // This count includes the header and footer rows when the adapter is wrapped.
                int count = manager.getItemCount();
                // Example: count 20, preloadNum 3: the request fires once the last visible
                // position reaches 16; mRequestedCount becomes 20, so later scrolls wait until the
                // count grows or a result resets it.
                if (count > 0 && count != mRequestedCount
                        && manager.findLastVisibleItemPosition() >= count - 1 - preloadNum) {
                    mRequestedCount = count;
                    callBack.loadNextPage();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mInnerAdapter = adapter;
        // Without headers or footers the adapter is set as is, otherwise wrapped; mInnerAdapter
        // keeps the caller's adapter either way.
        super.setAdapter(mHeaderViews.isEmpty() && mFootViews.isEmpty() ? adapter : new HeaderFootAdapter());
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        wrapAdapter();
    }

    public void addFootView(View view) {
        mFootViews.add(view);
        wrapAdapter();
    }

    private void wrapAdapter() {
        // Before setAdapter the views are only stored; setAdapter wraps them later.
        if (mInnerAdapter == null) {
            return;
        }
        // An existing wrapper reads the lists live, so a redraw is enough; every new wrapper
        // registers its own observer on the inner adapter.
        if (getAdapter() instanceof HeaderFootAdapter) {
            getAdapter().notifyDataSetChanged();
        } else {
            super.setAdapter(new HeaderFootAdapter());
        }
    }

    @Override
    protected int getItemPosition(View child) {
        int position = super.getItemPosition(child);
        if (position == NO_POSITION || !(getAdapter() instanceof HeaderFootAdapter)) {
            return position;
        }
        // Example: with 2 headers, adapter position 5 is inner item 3; header and footer rows give
        // NO_POSITION, so their clicks are not reported.
        position -= mHeaderViews.size();
        return position >= 0 && position < mInnerAdapter.getItemCount() ? position : NO_POSITION;
    }

    @Override
    public void onLoadSuccess() {
        mRequestedCount = -1;
    }

    @Override
    public void onLoadFailed() {
        mRequestedCount = -1;
    }

    @Override
    public void onLoadEmpty() {
        mRequestedCount = -1;
    }

    @Override
    public void onLoadComplete() {
        mRequestedCount = -1;
    }

    /**
     * Shows the header views, the inner adapter's items, then the footer views.
     */
    private class HeaderFootAdapter extends Adapter<ViewHolder> {

        HeaderFootAdapter() {
            // Any change in the inner adapter is passed on as a full refresh, so positions shifted
            // by the headers never need translating.
            mInnerAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mInnerAdapter.getItemCount() + mFootViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Example: 2 headers, 10 inner items: position 1 gives TYPE_HEADER+1, position 12
            // becomes 10 after the header shift and gives TYPE_FOOTER+0.
            int inner = mInnerAdapter.getItemCount();
            if (position < mHeaderViews.size()) {
                return TYPE_HEADER + position;
            }
            position -= mHeaderViews.size();
            if (position >= inner) {
                return TYPE_FOOTER + position - inner;
            }
            return mInnerAdapter.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type encodes the index into mHeaderViews or mFootViews, so the stored view
            // itself becomes the holder's item view.
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
                return new ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER)) {
                };
            }
            if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFootViews.size()) {
                return new ViewHolder(mFootViews.get(viewType - TYPE_FOOTER)) {
                };
            }
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int innerPosition = position - mHeaderViews.size();
            // Header and footer holders are not bound; their views show as they were added.
            if (innerPosition >= 0 && innerPosition < mInnerAdapter.getItemCount()) {
                mInnerAdapter.onBindViewHolder(holder, innerPosition);
            }
        }
    }
}
