/*
 * Shows introduction sections as rows, each with a title and then either text or an image.
 * onCreateView inflates one layout for every position and createViewHolder wraps it in
 * MyViewHolder. onMyBindViewHolder reads the MatchIntroductionInfo at that position and uses
 * ContentType to choose whether Content is shown as text or loaded as an image URL through
 * GlideManager.
 */
package com.evririo.pptdj.widget.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MatchIntroductionInfo;
import com.evririo.pptdj.tools.glide.GlideManager;

import java.util.List;

public class MatchIntroductionAdapter extends CYJHRecyclerAdapter {

    public MatchIntroductionAdapter(Context context) {
        super(context);
    }


    public MatchIntroductionAdapter(Context context, List datats) {
        super(context, datats);
    }


    public MatchIntroductionAdapter(Context context, List datats, IOnItemCilick itemClick, IOnItemLongCilick itemLongCilick) {
        super(context, datats, itemClick, itemLongCilick);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_match_introduction_layout, parent, false);

    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder v, int position, List datas) {
        MyViewHolder myViewHolder = (MyViewHolder) v;
        MatchIntroductionInfo matchIntroductionInfo = (MatchIntroductionInfo) datas.get(position);
        myViewHolder.tvIntroductionTitle.setText("" + matchIntroductionInfo.Title);
        // ContentType 1 shows Content as text; any other value, such as 0 or 2, loads Content as
        // an image. Each branch sets both views' visibility, so a recycled row that showed the
        // other kind is reset.
        if (matchIntroductionInfo.ContentType == 1) {
            myViewHolder.tvIntroductionContent.setText("" + matchIntroductionInfo.Content);
            myViewHolder.tvIntroductionContent.setVisibility(View.VISIBLE);
            myViewHolder.ivIntroductionContent.setVisibility(View.GONE);
        } else {
            myViewHolder.tvIntroductionContent.setVisibility(View.GONE);
            // Joining with an empty string passes the text "null" when Content is null.
            GlideManager.glide(mContext, myViewHolder.ivIntroductionContent, "" + matchIntroductionInfo.Content);
            myViewHolder.ivIntroductionContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    /**
     * Holds the title and both content views, the text and the image, so a bind only needs to
     * switch which one is visible.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvIntroductionContent;
        TextView tvIntroductionTitle;
        ImageView ivIntroductionContent;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvIntroductionContent = itemView.findViewById(R.id.tv_introduction_content);
            tvIntroductionTitle = itemView.findViewById(R.id.tv_introduction_title);
            ivIntroductionContent = itemView.findViewById(R.id.iv_introduction_content);
        }
    }

}
