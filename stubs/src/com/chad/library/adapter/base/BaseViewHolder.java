// Stands in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of BaseQuickAdapter: caches the row's child views by id and wires child clicks to the
 * adapter's child-click listener.
 */
public class BaseViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    /** Set by the adapter that created this holder. */
    BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * A click on the child reaches the adapter's OnItemChildClickListener with this row's position.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseQuickAdapter.OnItemChildClickListener listener = mAdapter.getOnItemChildClickListener();
                if (listener != null && getAdapterPosition() != android.support.v7.widget.RecyclerView.NO_POSITION) {
                    listener.onItemChildClick(mAdapter, v, getAdapterPosition());
                }
            }
        });
        return this;
    }
}
