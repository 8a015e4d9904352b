package com.evririo.pptdj.widget.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.widget.recyclerview.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Base of the app's list adapters: a BaseRecyclerAdapter over items of type T whose rows (held in
 * a VH) report clicks and long clicks with their position. Most subclasses use it raw.
 */
public abstract class CYJHRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T> {

    public interface IOnItemCilick {
        void onItemClick(View view, int position);
    }

    public interface IOnItemLongCilick {
        void onItemLongClick(View view, int position);
    }

    protected IOnItemCilick itemClick;
    protected IOnItemLongCilick itemLongCilick;

    public CYJHRecyclerAdapter(Context context) {
        super(context);
    }

    public CYJHRecyclerAdapter(Context context, List<T> datats) {
        super(context);
        mData = datats;
    }

    public CYJHRecyclerAdapter(Context context, List<T> datats, IOnItemCilick itemClick, IOnItemLongCilick itemLongCilick) {
        this(context, datats);
        this.itemClick = itemClick;
        this.itemLongCilick = itemLongCilick;
    }

    @Override
    public abstract VH createViewHolder(View view, int viewType);

    public void setData(List<T> data) {
        notifyDataSetChanged(data);
    }

    public void setOnItemClick(IOnItemCilick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The listener is read at click time, so one set after the rows exist still applies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        if (itemLongCilick != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongCilick.onItemLongClick(v, holder.getAdapterPosition());
                    return true;
                }
            });
        }
        return holder;
    }
}
