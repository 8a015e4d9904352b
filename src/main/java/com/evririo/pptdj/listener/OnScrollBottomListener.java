package com.evririo.pptdj.listener;

/**
 * Notified as the view scrolls; isBottom tells whether the bottom has been reached.
 */
public interface OnScrollBottomListener {
    void srollToBottom(boolean isBottom);
}
