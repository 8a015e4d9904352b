package com.evririo.pptdj.local;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.base.util.StringUtil;
import com.evririo.pptdj.R;

/**
 * Helpers to provide loading status and data status views
 * 
 */
public class LoadstatueViewFactory {

	/**
	 * Adds the status view as a sibling of target, sized to fill their shared parent. If target
	 * has no parent, nothing is added and the view stays detached. Any parent other than
	 * RelativeLayout or LinearLayout throws IllegalArgumentException.
	 */
	private static void addView(View statusView, View target) {
		View parentView = (View) target.getParent();
		if (parentView != null) {
			if (parentView instanceof RelativeLayout) {
				RelativeLayout p = (RelativeLayout) parentView;
				// Added last, so it draws above target in a RelativeLayout. In a LinearLayout it
				// follows the existing children.
				p.addView(statusView);
				// addView must run before this copy. The view was inflated without a root, so it
				// has no layout params until its parent assigns defaults, and copying earlier
				// would fail.
				LayoutParams l = new LayoutParams(statusView.getLayoutParams());
				l.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				l.width = LayoutParams.MATCH_PARENT;
				l.height = LayoutParams.MATCH_PARENT;
				statusView.setLayoutParams(l);
			} else if (parentView instanceof LinearLayout) {
				LinearLayout p = (LinearLayout) parentView;
				p.addView(statusView);
				LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
						statusView.getLayoutParams());
				l.width = LinearLayout.LayoutParams.MATCH_PARENT;
				l.height = LinearLayout.LayoutParams.MATCH_PARENT;
				l.gravity = Gravity.CENTER;
				statusView.setLayoutParams(l);
			} else {
				throw new IllegalArgumentException(
						"ParentView must be a RelativeLayout or LinearLayout!!!");
			}
		}
	}

	/**
	 * Gets the load empty view.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param resid
	 *            The resource identifier of the view to use
	 * @param target
	 *            The view which needs to show the load empty view
	 * @param ocl
	 *            The OnClickListener wanted to bind on the load empty view
	 * @return the load empty view
	 */
	public static View getLoadEmptyView(Context context, int resid,
			View target, OnClickListener ocl) {
		// Inflated with a null root, so layout params come only from addView.
		View v = LayoutInflater.from(context).inflate(resid, null);
		v.setOnClickListener(ocl);
		// Every status view starts hidden. It is attached right away, so showing it later only
		// means toggling visibility.
		v.setVisibility(View.GONE);
		addView(v, target);
		return v;
	}

	/**
	 * Gets the load failed view.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param resid
	 *            The resource identifier of the view to use
	 * @param target
	 *            The view which needs to show the load failed view
	 * @param ocl
	 *            The OnClickListener wanted to bind on the load failed view
	 * @return the load failed view
	 */
	public static View getLoadFailedView(Context context, int resid,View target, OnClickListener ocl) {
		View v = LayoutInflater.from(context).inflate(resid, null);
		// A null listener is skipped, so the view keeps the clickability it was inflated with.
		if (ocl != null) {
			v.setOnClickListener(ocl);
		}
		v.setVisibility(View.GONE);
		addView(v, target);
		return v;
	}
	
	/**
	 * Gets the default load empty view
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 */
	public static View getLoadDefaultEmptyView(Context context, View target, OnClickListener ocl) {
		View v = LayoutInflater.from(context).inflate(R.layout.nodata, null);
		v.setOnClickListener(ocl);
		v.setVisibility(View.GONE);
		addView(v, target);
		return v;
	}
	
	/**
	 * Gets the default load failed view
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 */
	public static View getLoadDefaultFailedView(Context context, View target, OnClickListener ocl) {
		View v = LayoutInflater.from(context).inflate(R.layout.nodata_outline, null);
		if (ocl != null) {
			v.setOnClickListener(ocl);
		}
		v.setVisibility(View.GONE);
		addView(v, target);
		return v;
	}
	/**
	 * 比赛详情界面 断网样式
     */
	public static View getMatchDetailFailedView(final Context context,View target, OnClickListener ocl) {
		View v = LayoutInflater.from(context).inflate(R.layout.view_matchdetail_nodata_outline, null);
		// The layout must contain iv_back and nodataRetry, or the listener calls below throw
		// NullPointerException.
		View iv_back = v.findViewById(R.id.iv_back);
		View nodataRetry = v.findViewById(R.id.nodataRetry);
		if (ocl != null) {
			nodataRetry.setOnClickListener(ocl);
		}
		// Back finishes the host screen, so context must be an Activity or the cast throws.
		iv_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) context).finish();
			}
		});
		v.setVisibility(View.GONE);
		addView(v, target);
		return v;
	}

	/**
	 * Unlike the icon variant, this never starts an animation.
	 */
	public static  View getLoadDefaultLoadingView2(Context context, View target){
		View loadingView = LayoutInflater.from(context).inflate(R.layout.factory_load_loading_view, null);
		ImageView mIVAniLoading = (ImageView) loadingView.findViewById(R.id.iv_anim_loading);
		loadingView.setVisibility(View.GONE);
		addView(loadingView, target);
		return loadingView;
	}

	/**
	 * Same as getLoadDefaultLoadingViewIcon.
	 */
	public static  View getLoadDefaultLoadingView(Context context, View target) {
		return getLoadDefaultLoadingViewIcon(context,target);
	}

	public static View getLoadIndextLoadingView(Context context, View target){
		View loadingView = LayoutInflater.from(context).inflate(R.layout.loading_view_indext_layuout, null);
		ImageView imageView = ((ImageView) loadingView.findViewById(R.id.loadingViewPicture));
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageResource(R.drawable.ani_loading2);
		// The cast requires ani_loading2 to be an animation-list drawable. The animation starts
		// while the view is still GONE, so it is already running when the view is shown.
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
		animationDrawable.start();

		loadingView.setVisibility(View.GONE);
		addView(loadingView, target);
		return loadingView;

	}

	public static View getLoadDefaultLoadingViewIcon(Context context, View target){
		View loadingView = LayoutInflater.from(context).inflate(R.layout.loading_view_layout, null);
		ImageView imageView = ((ImageView) loadingView.findViewById(R.id.loadingViewPicture));
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageResource(R.drawable.ani_loading2);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
		animationDrawable.start();

		loadingView.setVisibility(View.GONE);
		addView(loadingView, target);
		return loadingView;

	}


	public static View getLoadEmptyLiveView(Context context, View target, OnClickListener ocl) {
		View v = LayoutInflater.from(context).inflate(R.layout.nodata, null);
		v.setOnClickListener(ocl);
		v.setVisibility(View.GONE);
		addView(v, target);
		return v;
	}
	public static View getLoadEmptyMineGameView(Context context, View target, OnClickListener ocl) {
		View v = LayoutInflater.from(context).inflate(R.layout.view_mine_game_empty_data, null);
		v.setOnClickListener(ocl);
		v.setVisibility(View.GONE);
		addView(v, target);
		return v;
	}
	public static View getLoadEmptyTeamSearchView(Context context, View target, OnClickListener ocl) {
		View v = LayoutInflater.from(context).inflate(R.layout.view_team_search_empty_view, null);
		v.setOnClickListener(ocl);
		v.setVisibility(View.GONE);
		addView(v, target);
		return v;
	}
	
	public static View getLoadEmptyUserSearchView(Context context, View target, OnClickListener ocl) {
		View v = LayoutInflater.from(context).inflate(R.layout.view_user_search_empty_view, null);
		v.setOnClickListener(ocl);
		v.setVisibility(View.GONE);
		addView(v, target);
		return v;
	}
	
	/**
	 * Gets the load empty view with a custom image and text.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param resId
	 *            The resource identifier of the image display, 0 keeps the default
	 * @param text
	 *            The text display, empty keeps the default
	 * @param target
	 *            The view which needs to show the load empty view
	 * @param ocl
	 *            The OnClickListener wanted to bind on the load empty view
	 * @return the load empty view
	 */
	public static View getLoadEmptyView(Context context, int resId, String text, View target, OnClickListener ocl) {
		// The layout must contain iv_nodata and tv_nodata.
		View v = LayoutInflater.from(context).inflate(R.layout.view_user_search_empty_view, null);
		ImageView iv = (ImageView) v.findViewById(R.id.iv_nodata);
		TextView tv = (TextView) v.findViewById(R.id.tv_nodata);
		
		// 0 keeps the image from the layout.
		if (resId != 0) {
			iv.setImageResource(resId);
		}
		
		// Null or empty text keeps the layout's text.
		if (!StringUtil.isEmpty(text)) {
			tv.setText(text);
		}
		
		v.setOnClickListener(ocl);
		v.setVisibility(View.GONE);
		addView(v, target);
		return v;
	}
}
