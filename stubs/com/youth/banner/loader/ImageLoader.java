// Stand-in for youth Banner 1.4 (com.youth.banner): ImageLoader. Its pages are ImageViews,
// handed to displayImage as a View (the app's GlideImageLoader overrides it so).
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<View> {

    @Override
    public View createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Banner's own loader sets no scale type here; the banner applies its image_scale_type
        // setting instead.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
