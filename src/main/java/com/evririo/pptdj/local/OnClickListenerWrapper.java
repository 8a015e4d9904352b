/*
 * Returns null for a null listener, otherwise a new anonymous listener that calls the given one.
 * Callers can therefore test the result for null before binding it.
 */
package com.evririo.pptdj.local;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Wraps the OnClickListener bound on the load status views
 * 
 */
public class OnClickListenerWrapper {

    public static OnClickListener getLoadViewOnClick(Context context, final OnClickListener clickListener) {
        return clickListener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
            }
        };
    }
}
