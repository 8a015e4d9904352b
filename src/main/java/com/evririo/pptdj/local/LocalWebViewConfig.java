/*
 * Registers a JsCallAndroid bridge on the given web view under the name JsCallAndroid. Page
 * scripts reach the callback and the activity through it. Call this before loading a page, because
 * WebView exposes the bridge only from the next load.
 */
package com.evririo.pptdj.local;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebView;

import com.evririo.pptdj.function.web.inf.IJsCallBack;
import com.evririo.pptdj.jscall.JsCallAndroid;

/**
 * <pre>
 *     默认的webview初始化
 * </pre>
 */
public class LocalWebViewConfig {
	
	/**
	 * @param iJsCallBack
	 *            js调用的回调
	 * @param activity
	 *            webview所在的界面
	 * @param webView
	 *            初始化当前的webview
	 */
	@SuppressLint({ "NewApi", "JavascriptInterface" })
	public static void initConfig(final IJsCallBack iJsCallBack,final Activity activity,WebView webView) {

			webView.addJavascriptInterface(new JsCallAndroid(iJsCallBack,activity,webView), "JsCallAndroid");
	}
}
