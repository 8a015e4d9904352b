/*
 * Binds each InfoDetail to a list row with an image, a title and a read count, and also acts as
 * its own item click handler. A click opens the item's detail page in a web screen, adds one to
 * the in-memory read count and asks for that row to be rebound. A static flag raised before that
 * rebind makes the next convert call rewrite only the read count, then lowers it again.
 */
package com.evririo.pptdj.function.headlines.news;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.InfoV120.InfoDetail;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.util.IntentUtil;

import java.util.List;

public class HeadlinesNewsAdapter extends BaseQuickAdapter<InfoDetail, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Shared by every instance, and only the single next convert call sees it set, whichever row
     * that call binds.
     */
    public static boolean isUpdateReadCountOnly = false;

    public HeadlinesNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HeadlinesNewsAdapter(int layoutResId, @Nullable List<InfoDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoDetail item) {
        ImageView newsImage = helper.getView(R.id.item_news_iv);
        TextView newsTitle = helper.getView(R.id.item_news_title);
        TextView newsReadCount = helper.getView(R.id.item_news_reader);

        // Set by onItemClick so the rebind it triggers changes just the count and leaves the
        // loaded image and title untouched.
        if (isUpdateReadCountOnly) {
            newsReadCount.setText(String.valueOf(item.getReadCount()));
            isUpdateReadCountOnly = false;
        } else {
            GlideManager.glideCorners(mContext, newsImage, item.getInfoImgUrl(), 6, R.drawable.del_news);
            newsTitle.setText(item.getTitle());
            newsReadCount.setText(String.valueOf(item.getReadCount()));
        }

    }

    /**
     * 点击资讯跳转网页
     *
     * @param adapter  mHeadlinesNewsAdapter
     * @param view     被点击的item view
     * @param position 点击的资讯item position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        String url = HttpUtil.getInfoDetailUrl(getData().get(position).getId());
        IntentUtil.toWebActivity(mContext, url, "", "资讯");
        isUpdateReadCountOnly = true;

        // 刷新阅读量
        InfoDetail infoDetail = mData.get(position);
        // Counted locally, so a count of 41 shows 42 at once without fetching the list again.
        infoDetail.setReadCount(infoDetail.getReadCount() + 1);
        // Only this one row is rebound, which runs convert with the flag raised above.
        notifyItemChanged(position, infoDetail);

    }
}
