/*
 * Reports clicks on item views to one IOnItemCilick. A single listener object, mItemClickListener,
 * is put on child views: on attach while a callback is set, and on all current children when
 * setOnItemClick runs, so rows shown before and after registration both get it. The position is
 * looked up again at click time through getItemPosition, which subclasses override to leave out
 * rows that are no data item.
 */
package com.base.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that reports clicks on its item views.
 */
public class ItemClickRecyclerView extends RecyclerView {

    public interface IOnItemCilick {
        void onItemClick(View view, int position);
    }

    private IOnItemCilick mOnItemClick;

    private final OnClickListener mItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A recycled or removed view gives NO_POSITION and is ignored.
            int position = getItemPosition(v);
            if (mOnItemClick != null && position != NO_POSITION) {
                mOnItemClick.onItemClick(v, position);
            }
        }
    };

    public ItemClickRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each item view gets the click listener when it is attached.
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (mOnItemClick != null && getItemPosition(view) != NO_POSITION) {
                    view.setOnClickListener(mItemClickListener);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setOnItemClick(IOnItemCilick onItemClick) {
        mOnItemClick = onItemClick;
        // Rows already on screen never pass through the attach callback again, so they get the
        // listener here; a null callback leaves the listener on them, where it does nothing.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getItemPosition(child) != NO_POSITION) {
                child.setOnClickListener(mItemClickListener);
            }
        }
    }

    /**
     * Position of the item that child shows, or NO_POSITION for a view that is no item.
     */
    protected int getItemPosition(View child) {
        return getChildAdapterPosition(child);
    }
}
