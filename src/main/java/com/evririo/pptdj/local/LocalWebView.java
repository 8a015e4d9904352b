/*
 * Web view that passes every scroll change to one optional listener after the superclass handles
 * it. It also supplies a load helper whose retry click reloads the current URL. Adding a listener
 * replaces any earlier one instead of keeping a list.
 */
package com.evririo.pptdj.local;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.base.widget.help.LoadViewHelper;
import com.base.widget.webView.DefualtWebView;

public class LocalWebView extends DefualtWebView {

	private IOnScrollChangeListener listener;

	public LocalWebView(Context context) {
		super(context);
	}

	public LocalWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LocalWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addIOnScrollChangeListener(IOnScrollChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * 滚动监听
	 * 
	 */
	public interface IOnScrollChangeListener {

		/**
		 * Receives the new and old horizontal and vertical scroll offsets, in the same order as
		 * onScrollChanged.
		 */
		void onScroll(int l, int t, int oldl, int oldt);

	}

	public void removeIOnScrollChangeListener() {
		this.listener = null;
	}

	@Override
	public void initDataBeforView() {

	}

	@Override
	public LoadViewHelper.ILoadHelper getLocalLoadHelper() {
		return new LocalLoadHelper(getContext(), this, new View.OnClickListener() {
			@Override
			public void onClick(View pV) {
				loadUrl(getUrl());
			}
		});
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			listener.onScroll(l, t, oldl, oldt);
		}
	}

}
