/*
 * Adapter over mData whose getItemCount is getCount, the same count LoadViewResultHelper uses to
 * choose between empty and content. A row is made by onCreateView, then wrapped by
 * createViewHolder, and bound by onMyBindViewHolder with the whole list and the position.
 * notifyDataSetChanged(List) replaces the list with a copy, addBatchDataNotifyDataSetChanged
 * appends to it, and both redraw every row.
 */
package com.base.widget.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.widget.adapter.IAdapterHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list mData of T. Subclasses make the item view (onCreateView), its
 * holder (createViewHolder) and bind it (onMyBindViewHolder).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapterHelp {

    protected Context mContext;
    protected List<T> mData = new ArrayList<>();

    protected BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    public abstract View onCreateView(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder createViewHolder(View view, int viewType);

    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List data);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is made first and handed to createViewHolder with the same view type.
        return createViewHolder(onCreateView(parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onMyBindViewHolder(holder, position, mData);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public int getCount() {
        // mData is protected and not final, so a null list counts as 0 rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public List<T> getData() {
        // The live list, not a copy: changes made through it show only after a notify call.
        return mData;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void notifyDataSetChanged(List data) {
        // A copy: the presenters keep changing the list they pass.
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addBatchDataNotifyDataSetChanged(List data) {
        // Null data appends nothing but still redraws.
        if (data != null) {
            if (mData == null) {
                mData = new ArrayList<>();
            }
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }
}
