package com.evririo.pptdj.function.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evririo.pptdj.R;

/**
 * 首页轮播图板块（板块1）：R.id.bl_adlist。
 * The content is inflated in the constructor, because IndexView looks its ids up right after
 * adding this plate.
 */
public class HomeADLinearLayout extends LinearLayout {

    public HomeADLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.home_ad_layout, this, true);
    }
}
