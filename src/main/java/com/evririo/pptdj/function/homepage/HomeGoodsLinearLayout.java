package com.evririo.pptdj.function.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evririo.pptdj.R;

/**
 * 首页商品板块（板块5）：R.id.shop_rec_list 及“更多” R.id.tv_more_goods。
 * The content is inflated in the constructor, because IndexView looks its ids up right after
 * adding this plate.
 */
public class HomeGoodsLinearLayout extends LinearLayout {

    public HomeGoodsLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.home_goods_layout, this, true);
    }
}
