package com.evririo.pptdj.function.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The home page's vertical scroller. ScrollView takes over only vertical drags, so the horizontal
 * news list and the banner inside it keep their sideways swipes.
 */
public class VerticalScrollView extends ScrollView {

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
