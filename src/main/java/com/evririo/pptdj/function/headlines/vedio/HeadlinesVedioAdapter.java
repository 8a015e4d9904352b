package com.evririo.pptdj.function.headlines.vedio;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.InfoV120.InfoDetail;
import com.evririo.pptdj.function.indext.CustomGSYVideoPlayer;

/**
 * Video rows: title, read count and a player set up with the item's video URL. Playback is
 * paused, resumed and released by HeadlinesVedioFragment through GSYVideoManager.
 */
public class HeadlinesVedioAdapter extends BaseQuickAdapter<InfoDetail, BaseViewHolder> {

    public HeadlinesVedioAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoDetail item) {
        TextView title = helper.getView(R.id.item_vedio_title);
        TextView readCount = helper.getView(R.id.item_vedio_reader);
        title.setText(item.getTitle());
        readCount.setText(String.valueOf(item.getReadCount()));
        CustomGSYVideoPlayer player = helper.getView(R.id.item_vedio_player);
        // A recycled row is set up again with this item's URL; the cache flag lets the player keep
        // what it already fetched.
        player.setUp(item.getVideoUrl(), true, item.getTitle());
    }
}
