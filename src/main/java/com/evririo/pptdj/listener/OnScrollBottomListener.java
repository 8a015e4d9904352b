package com.evririo.pptdj.listener;

/**
 * Notified when scrolling reaches the bottom; callers define the flag's meaning.
 */
public interface OnScrollBottomListener {
    void srollToBottom(boolean b);
}
