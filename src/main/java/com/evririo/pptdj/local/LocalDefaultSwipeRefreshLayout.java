/*
 * Thin subclass of DefaultSwipeRefreshLayout; its single constructor just forwards the context and
 * XML attributes.
 */
package com.evririo.pptdj.local;

import android.content.Context;
import android.util.AttributeSet;

import com.base.widget.swiperefreshlayout.DefaultSwipeRefreshLayout;

public class LocalDefaultSwipeRefreshLayout extends DefaultSwipeRefreshLayout {
    public LocalDefaultSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
