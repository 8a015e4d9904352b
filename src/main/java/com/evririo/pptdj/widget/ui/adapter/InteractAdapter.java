/*
 * Binds a RecyclerView row for a GuessDetail by handing the item to an InteractItemView, which
 * does its own layout and binding. onCreateView builds that view in code instead of inflating a
 * layout. The ViewHolder casts its item view back to InteractItemView, so the two must stay
 * paired.
 */
package com.evririo.pptdj.widget.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evririo.pptdj.bean.response.GuessV120.GuessDetail;
import com.evririo.pptdj.widget.ui.InteractItemView;

import java.util.List;

public class InteractAdapter extends CYJHRecyclerAdapter {

    private List<GuessDetail> ReturnList;
    private Context mContext;
    public InteractAdapter(Context context) {
        super(context);
        mContext = context;
    }
    public InteractAdapter(Context context, List datats) {
        super(context, datats);
        mContext = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return new InteractItemView(mContext);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder v, int position, List datas) {
        GuessDetail info = (GuessDetail) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) v;//类型转换
        // All of the row's content is set inside setdate; this adapter passes only the item and a
        // fixed string.
        viewHolder.interaceview.setdate(info,"InteractAdapter");

    }

    /**
     * 定义布局初始化
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private InteractItemView interaceview;
        public ViewHolder(View itemView) {
            super(itemView);
            interaceview =(InteractItemView)itemView;

        }
    }
}
