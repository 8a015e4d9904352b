/*
 * Fills a list-style view with prizes: each row shows a prize name in a text view and loads its
 * image by URL through GlideManager, with the default award drawable as placeholder. A row view
 * the list hands back is reused, so item_award_layout is inflated only when no row view is passed
 * in.
 */
package com.evririo.pptdj.widget.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.PrizeInfo;
import com.evririo.pptdj.tools.glide.GlideManager;

import java.util.List;

/**
 * Prize grid of the match and activity detail pages: image and name of each prize, in the same
 * row layout as AwardAdapter.
 */
public class PrizeAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference; it must be non-null, since getCount calls size on it.
     */
    private List<PrizeInfo> prizeInfos;

    public PrizeAdapter(Context context, List<PrizeInfo> prizeInfos) {
        this.mContext = context;
        this.prizeInfos = prizeInfos;
    }

    @Override
    public int getCount() {
        return prizeInfos.size();
    }

    @Override
    public PrizeInfo getItem(int position) {
        return prizeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_award_layout, parent, false);
        }
        PrizeInfo prizeInfo = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_award)).setText(prizeInfo.Name);
        GlideManager.glide(mContext, (ImageView) convertView.findViewById(R.id.iv_award), prizeInfo.PrizeImageUrl, R.drawable.ic_default_award);
        return convertView;
    }
}
