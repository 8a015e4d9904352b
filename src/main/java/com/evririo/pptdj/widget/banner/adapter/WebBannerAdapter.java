/*
 * Adapter for BannerLayout in which each item is a full-size, center-cropped ImageView. On bind,
 * the view shows the URL at that position through GlideManager and gets a click listener that
 * passes the position to whatever OnBannerItemClickListener is registered at the time of the tap.
 * The URL list is kept as given, and its size is the item count.
 */
package com.evririo.pptdj.widget.banner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.widget.banner.BannerLayout;

import java.util.List;

/**
 * Banner pages, one web image each; a tap reports the image's position.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.ImageHolder> {
    private Context mContext;
    private List<String> mUrlList;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<String> urlList) {
        mContext = context;
        mUrlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener listener) {
        onBannerItemClickListener = listener;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // Uses RecyclerView.LayoutParams because the parent is the banner's RecyclerView, and
        // MATCH_PARENT so that each page fills the banner and the snap helper moves one image per
        // swipe.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        // Holders are reused, so every bind must set both the image and the listener for the new
        // position.
        GlideManager.glide(mContext, holder.imageView, mUrlList.get(position));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    // The position is captured at bind time. The listener field is read on each
                    // tap, so a listener set after binding still receives clicks, and with none
                    // set a tap does nothing.
                    onBannerItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With an empty list this returns 0, and BannerLayout's item-count check (more than 1)
        // keeps it from auto-scrolling.
        return mUrlList.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ImageHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
