/*
 * Binds a list of goods to grid cells that show the first picture, the name and the point and cash
 * prices. Cells are recycled through a ViewHolder kept in each view's tag. getView, getCount and
 * getItem all read the adapter's own list, which setGridData can swap out before asking the view
 * to redraw.
 */
package com.evririo.pptdj.function.indext.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MainPageV120.GoodsBean;
import com.evririo.pptdj.tools.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends ArrayAdapter<GoodsBean> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Source for getView, getCount and getItem, and it is replaced wholesale by setGridData.
     */
    private List<GoodsBean> mList;



    public GoodsAdapter(@NonNull Context context, @NonNull List<GoodsBean> list) {
        super(context, R.layout.item_home_mall, list);
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mList = list;
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to it show on the
     * next redraw.
     */
    public void setGridData(ArrayList<GoodsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated and its child views are looked up once, while a recycled cell
        // gets them back from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_mall, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.itemIcon = (ImageView) convertView.findViewById(R.id.goods_image);
            viewHolder.itemName = (TextView) convertView.findViewById(R.id.goods_name);
            viewHolder.itemPrice = (TextView) convertView.findViewById(R.id.goods_price);
            viewHolder.itemPrizeJF = (TextView) convertView.findViewById(R.id.goods_price_jf);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GoodsBean goodsBean = mList.get(position);
        // Only the first picture is loaded, with corner radius 2 and default_shop as the
        // placeholder, which an item without pictures shows.
        if (goodsBean.getPictures() != null && !goodsBean.getPictures().isEmpty()) {

            GlideManager.glideCorners(mContext, viewHolder.itemIcon, goodsBean.getPictures().get(0).getImageUrl(),2, R.drawable.default_shop);
        } else {
            GlideManager.glideCorners(mContext, viewHolder.itemIcon, null, 2, R.drawable.default_shop);
        }
        viewHolder.itemName.setText(goodsBean.getGoodsName());
        // Both prices are hidden first because a recycled cell may still show the previous item's
        // prices. Each price is shown again only when it is non-zero and its matching flag equals
        // 1.
        viewHolder.itemPrizeJF.setVisibility(View.INVISIBLE);
        viewHolder.itemPrice.setVisibility(View.INVISIBLE);
        float cashPrice = goodsBean.getCashPrice();
        int pointPrice = goodsBean.getPointPrice();
        if(pointPrice != 0){
            if(goodsBean.getCanUsePoint() == 1){
                viewHolder.itemPrizeJF.setVisibility(View.VISIBLE);
                // For example, a point price of 50 with the point flag set to 1 shows "50E币".
                viewHolder.itemPrizeJF.setText(String.valueOf(pointPrice)+"E币");
            }
        }
        if(cashPrice != 0){
            if(goodsBean.getCanUseCash() == 1) {
                viewHolder.itemPrice.setVisibility(View.VISIBLE);
                // The float is printed by String.valueOf, so a cash price of 10 shows as "￥10.0"
                // and 9.9 as "￥9.9".
                viewHolder.itemPrice.setText("￥" + String.valueOf(cashPrice));
            }
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return mList.size();
    }


    @Override
    public GoodsBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    private class ViewHolder {
        ImageView itemIcon;
        TextView itemName; // 名称
        TextView itemPrice; // 价格
        TextView itemPrizeJF; // E币
    }
}
