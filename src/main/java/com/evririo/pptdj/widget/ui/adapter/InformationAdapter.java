/*
 * Binds a RecyclerView row for a news item: a title, a picture with rounded corners, and overlays
 * that depend on the item type. onMyBindViewHolder expects every entry to be an InfoDetail and
 * chooses between a video look and a titled look from getInformationType.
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
import com.evririo.pptdj.bean.response.InfoV120.InfoDetail;
import com.evririo.pptdj.tools.glide.GlideManager;

import java.util.List;

public class InformationAdapter extends CYJHRecyclerAdapter {

    private List<InfoDetail> ReturnList;
    /**
     * This private field hides the base class's mContext inside this class. Both constructors set
     * it, and onCreateView and onMyBindViewHolder read this one.
     */
    private Context mContext;
    public InformationAdapter(Context context) {
        super(context);
        mContext = context;
    }
    public InformationAdapter(Context context, List datats) {
        super(context, datats);
        mContext = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_information, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder v, int position, List datas) {
        InfoDetail info = (InfoDetail) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) v;//类型转换
        viewHolder.title.setText(info.getTitle());
        // Type 2 shows the video icon and the overlay view and hides the title overlay; any other
        // type does the reverse. Both branches set all three views, so a recycled row never keeps
        // the look of the item it showed before.
        if(info.getInformationType() == 2){
            viewHolder.vidioimg.setVisibility(View.VISIBLE);
            viewHolder.mview.setVisibility(View.VISIBLE);
            viewHolder.mTileview.setVisibility(View.GONE);
        }else{
            viewHolder.vidioimg.setVisibility(View.GONE);
            viewHolder.mview.setVisibility(View.GONE);
            viewHolder.mTileview.setVisibility(View.VISIBLE);

        }

        // The picture is loaded with a corner radius argument of 12 and default_news as the
        // fallback drawable.
        GlideManager.glideCorners(mContext, viewHolder.infoimg,info.getInfoImgUrl(),12,R.drawable.default_news);

    }

    /**
     * 定义布局初始化
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView infoimg;
        ImageView vidioimg;
        View mview;
        View mTileview;
        public ViewHolder(View itemView) {
            super(itemView);
            infoimg = (ImageView) itemView.findViewById(R.id.information_infoimg);
            vidioimg = (ImageView) itemView.findViewById(R.id.information_vidioimg);
            title = (TextView) itemView.findViewById(R.id.information_title);
            mview = itemView.findViewById(R.id.information_mengban);
            mTileview = itemView.findViewById(R.id.information_title_mengban);
        }
    }
}
