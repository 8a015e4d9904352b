/*
 * Thin wrappers over Glide that load a URL or byte array into an ImageView, with an optional
 * placeholder and one of two shapes: circle crop, or center crop with rounded corners. Each
 * variant that takes placeholderRes starts from getOptions and chains its shape onto those
 * options.
 */
package com.evririo.pptdj.tools.glide;

import android.content.Context;
import android.widget.ImageView;

import com.base.util.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evririo.pptdj.R;

/**
 * 图片加载（Glide），placeholderRes 同时用作加载中和加载失败的图
 */
public class GlideManager {

    public static void glide(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void glide(Context context, ImageView imageView, String url, int placeholderRes) {
        Glide.with(context).load(url).apply(getOptions(placeholderRes)).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void glideCircle(Context context, ImageView imageView, String url, int placeholderRes) {
        // The circle crop is added to the same options that carry the placeholder and error
        // images.
        Glide.with(context).load(url).apply(getOptions(placeholderRes).circleCrop()).into(imageView);
    }

    public static void glideCircle(Context context, ImageView imageView, byte[] data, int placeholderRes) {
        Glide.with(context).load(data).apply(getOptions(placeholderRes).circleCrop()).into(imageView);
    }

    /**
     * 用户头像，圆形
     */
    public static void glideForUserPic(Context context, ImageView imageView, String url) {
        // With no placeholder given, default_iv_user is shown while the avatar loads and when it
        // fails.
        glideCircle(context, imageView, url, R.drawable.default_iv_user);
    }

    public static void glideForUserPic(Context context, ImageView imageView, String url, int placeholderRes) {
        glideCircle(context, imageView, url, placeholderRes);
    }

    /**
     * 圆角图片，radius 单位 dp
     */
    public static void glideCorners(Context context, ImageView imageView, String url, int radius, int placeholderRes) {
        // CenterCrop runs first so the corners are rounded on the image that already fills the
        // view. RoundedCorners works in pixels, so the dp radius is converted with
        // ScreenUtil.dip2px first.
        Glide.with(context).load(url)
                .apply(getOptions(placeholderRes).transforms(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(context, radius))))
                .into(imageView);
    }

    private static RequestOptions getOptions(int placeholderRes) {
        // A new RequestOptions is built per call because Glide options change in place when
        // chained, and a shared instance would carry one call's crop into the next.
        return new RequestOptions().placeholder(placeholderRes).error(placeholderRes);
    }
}
