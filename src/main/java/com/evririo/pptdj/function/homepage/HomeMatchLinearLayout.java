package com.evririo.pptdj.function.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evririo.pptdj.R;

/**
 * 首页推荐赛事板块（板块2）：卡片 R.id.item_rec_act_top 及“更多” R.id.tv_more_match。
 * The content is inflated in the constructor, because IndexView looks its ids up right after
 * adding this plate.
 */
public class HomeMatchLinearLayout extends LinearLayout {

    public HomeMatchLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.home_match_layout, this, true);
    }
}
