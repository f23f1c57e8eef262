/*
 * Wraps Glide so that a screen can load a URL into an ImageView with one call, optionally with a
 * fallback drawable.
 */
package cn.evmerix.tongGuangYi.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.evmerix.tongGuangYi.R;

/**
 * 图片加载（Glide）
 */
public class ImageLoaderHelper {

    public static void load(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the context's lifecycle; this overload sets no
        // placeholder or error drawable.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * @param defaultRes 加载中和加载失败时显示的图片
     */
    public static void load(Context context, String url, ImageView imageView, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * 头像：不做渐显动画（CircleImageView 不支持），无头像时显示默认头像
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_mine_head_portrait)
                .error(R.drawable.ic_mine_head_portrait)
                .dontAnimate()
                .into(imageView);
    }
}
