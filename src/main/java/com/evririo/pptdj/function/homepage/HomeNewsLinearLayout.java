package com.evririo.pptdj.function.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evririo.pptdj.R;

/**
 * 首页资讯板块（板块3）：横向列表 R.id.rv_news 及“更多” R.id.tv_more_news。
 * The content is inflated in the constructor, because IndexView looks its ids up right after
 * adding this plate.
 */
public class HomeNewsLinearLayout extends LinearLayout {

    public HomeNewsLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.home_news_layout, this, true);
    }
}
