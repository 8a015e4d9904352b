/*
 * Feeds a RecyclerView with recommended news items, each showing a title, a rounded cover image
 * and a video badge. Until data is set, the adapter reports five rows and leaves them unbound, so
 * the list shows placeholder rows of the inflated layout. setData replaces the list and redraws. A
 * row click passes its position to the listener registered through setOnNewsItemClickListener, if
 * there is one.
 */
package com.evririo.pptdj.function.indext.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MainPageV120.RecommendInformationListBean;
import com.evririo.pptdj.function.indext.CustomGSYVideoPlayer;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class NewsListRecycleviewAdapter extends RecyclerView.Adapter<NewsListRecycleviewAdapter.ViewHolder> {

    /**
     * Starts empty rather than null so getItemCount and getItemViewType work before setData is
     * called.
     */
    private List<RecommendInformationListBean> mNewsList = new ArrayList<>();
    private Context mContext;
    private OnNewsItemClickListener onNewsItemClickListener;

    public NewsListRecycleviewAdapter(Context context) {
        super();
        this.mContext = context;
    }

    public void setData(List<RecommendInformationListBean> recommendInformationList) {
        this.mNewsList = recommendInformationList;
        notifyDataSetChanged();
    }


    public interface OnNewsItemClickListener {

        void onItemClick(int pos);
    }


    @Override
    public int getItemViewType(int position) {
        // 无数据时的占位条目
        if (position >= mNewsList.size()) {
            // Rows past the end of the list exist only while it is empty, during the five-row
            // placeholder count, and they fall back to the default view type.
            return super.getItemViewType(position);
        }
        // The information type serves as the view type, but onCreateViewHolder inflates the same
        // layout for every type.
        return mNewsList.get(position).getInformationType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_home_news, null);
        ViewHolder vh = new ViewHolder(view);
        // The context is taken from the parent so image loading in onBindViewHolder uses the
        // RecyclerView's context.
        mContext = parent.getContext();
        vh.mNewsRL = (RelativeLayout) view.findViewById(R.id.rl_news);
        vh.mNewsIMG = (ImageView) view.findViewById(R.id.item_rec_con_iv);
        vh.mNewsTitle = (TextView) view.findViewById(R.id.tv_newstitle);
        vh.mNewsIsVideo = (ImageView) view.findViewById(R.id.iv_isvideo);
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Placeholder rows skip this block, so they keep the layout's default contents and get no
        // click listener.
        if (mNewsList != null && mNewsList.size() > 0) {
            RecommendInformationListBean info = mNewsList.get(position);
                holder.mNewsTitle.setText(info.getTitle());
                // Uses corner radius 10, with del_ad as the placeholder image.
                GlideManager.glideCorners(mContext, holder.mNewsIMG, mNewsList.get(position).getInfoImgUrl(), 10, R.drawable.del_ad);
                // 类型 1 为图文，其他显示视频标记
                if (info.getInformationType() == 1) {
                    holder.mNewsIsVideo.setVisibility(View.GONE);
                }else {
                    holder.mNewsIsVideo.setVisibility(View.VISIBLE);
                }
                holder.mNewsRL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onNewsItemClickListener != null) {
                            // Reports the position captured when the row was bound.
                            onNewsItemClickListener.onItemClick(position);
                        }
                    }
                });
            }
    }


    @Override
    public int getItemCount() {

        // For example, an empty list gives 5 rows and a list of 3 gives 3.
        return mNewsList.size() <= 0 ? 5: mNewsList.size();
    }

    public void setOnNewsItemClickListener(OnNewsItemClickListener onNewsItemClickListener) {
        this.onNewsItemClickListener = onNewsItemClickListener;
    }

    private void resolveFullBtn(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mNewsRL;
        private TextView mNewsTitle;
        private ImageView mNewsIMG;
        private ImageView mNewsIsVideo;
        private CustomGSYVideoPlayer mPlayer;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
