/*
 * Adapts Glide to the banner library's ImageLoader. Each path is converted with toString() and
 * loaded center-cropped into the view, which must be an ImageView or the cast throws
 * ClassCastException.
 */
package com.eldatro.loan.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 图片加载
 */

public class GlideImageLoader extends ImageLoader{
    @Override
	public void displayImage(Context context,  Object path, View imageView) {
        loadImage(context, path, (ImageView) imageView);
	}

    public void loadImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path.toString()).centerCrop().into(imageView);
    }
}
