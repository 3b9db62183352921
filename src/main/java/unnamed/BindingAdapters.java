/*
 * Static helpers that data-binding layouts reach through attributes. They fill containers with
 * bound rows, size views from the screen width, load images, feed banners, toggle placeholders and
 * set listeners. Each works only on the view it is given and keeps no state between calls.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.eldatro.loan.R;
import com.eldatro.loan.utils.GlideImageLoader;
import com.eldatro.loan.utils.PlaceholderHelper;
import com.rd.views.PlaceholderLayout;
import com.rd.views.ScratchView;
import com.rd.views.appbar.ToolBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import im.delight.android.webview.AdvancedWebView;

/**
 * The app's own binding adapters, called from the generated bindings. Adapters that the
 * data-binding library serves are called there directly.
 */
public class BindingAdapters {

    /**
     * Replaces the container's children with one bound row per item (row variable 42). Each row
     * carries its item under R.id.ultra_data_tag and gets the click listener, if any.
     */
    public static void setItems(ViewGroup container, List<?> items, @LayoutRes int layoutId, View.OnClickListener listener) {
        // The old rows are removed first, so a null list leaves the container empty.
        container.removeAllViews();
        if (items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (Object item : items) {
            // attachToRoot is false so that addView below attaches the row exactly once, after its
            // tag and listener are set.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
            binding.setVariable(42, item);
            // Runs the bindings now, so the row shows its item before it is added rather than on
            // the next frame.
            binding.executePendingBindings();
            View row = binding.getRoot();
            // A single shared listener can tell which item was clicked by reading this tag from
            // the clicked view.
            row.setTag(R.id.ultra_data_tag, item);
            if (listener != null) {
                row.setOnClickListener(listener);
            }
            container.addView(row);
        }
    }

    /**
     * Gives a GridLayout cell its column and row weights, so the cells share the width.
     */
    public static void setLayoutWeight(View view, float columnWeight, float rowWeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views outside a support GridLayout are left unchanged.
        if (params instanceof GridLayout.LayoutParams) {
            GridLayout.LayoutParams gridParams = (GridLayout.LayoutParams) params;
            gridParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, columnWeight);
            gridParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, rowWeight);
            // A width of 0 lets the column weight alone decide the cell's width.
            gridParams.width = 0;
            view.setLayoutParams(gridParams);
        }
    }

    /**
     * Loads an image url with Glide 3.7; the placeholder shows while loading and the error
     * drawable on failure.
     */
    public static void loadImage(ImageView imageView, String url, Drawable placeholder, Drawable error, boolean skipMemoryCache, boolean centerCrop) {
        // With skipMemoryCache true, the image is neither taken from nor kept in Glide's memory
        // cache, so each bind decodes it again.
        DrawableRequestBuilder<String> request = Glide.with(imageView.getContext()).load(url)
                .placeholder(placeholder)
                .error(error)
                .skipMemoryCache(skipMemoryCache);
        if (centerCrop) {
            request = request.centerCrop();
        }
        request.into(imageView);
    }

    /**
     * Sizes the image by the screen width: a ratio above 0 sets that side to ratio x width.
     */
    public static void setImageRatio(ImageView imageView, float widthRatio, float heightRatio) {
        applyRatio(imageView, widthRatio, heightRatio);
    }

    /**
     * Shows an html fragment in the web view.
     */
    public static void loadHtml(AdvancedWebView webView, String html) {
        webView.loadHtml(html);
    }

    /**
     * Gives the banner its images (loaded by Glide) and click listener, and starts it. Without
     * images the banner is left as it is.
     */
    public static void setBannerData(Banner banner, List<?> images, OnBannerListener listener) {
        if (images == null) {
            return;
        }
        banner.setImages(images);
        // Every bind with a non-null list sets a new loader and calls start again.
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(listener);
        banner.start();
    }

    /**
     * Sizes the banner by the screen width, as setImageRatio does.
     */
    public static void configureBanner(Banner banner, float widthRatio, float heightRatio) {
        applyRatio(banner, widthRatio, heightRatio);
    }

    /**
     * Status 0 shows the content; any other status hides it and shows that placeholder, with the
     * retry listener.
     */
    public static void bindPlaceholder(PlaceholderLayout placeholder, int status, PlaceholderLayout.PlaceholderListener listener, View content) {
        PlaceholderHelper.getInstance().showStatus(placeholder, status);
        placeholder.setPlaceholderListener(listener);
        // Only STATUS_CONTENT shows the content view; otherwise it is set to GONE, so it takes no
        // space beside the placeholder.
        content.setVisibility(status == PlaceholderLayout.STATUS_CONTENT ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the four compound drawables. A size above 0 draws each drawable size x size pixels;
     * 0 keeps their own sizes.
     */
    public static void setDrawables(TextView textView, int size, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (size <= 0) {
            // Intrinsic bounds are also used when size is negative.
            textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            return;
        }
        Drawable[] drawables = {left, top, right, bottom};
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                // setCompoundDrawables uses the bounds set here, so each drawable object is
                // resized in place; with size 48 each becomes 48 by 48 pixels.
                drawable.setBounds(0, 0, size, size);
            }
        }
        textView.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * Hands the scratch listener (null allowed) to the scratch view.
     */
    public static void setScratchResult(ScratchView scratchView, ScratchView.OnEraseListener listener) {
        scratchView.setOnEraseListener(listener);
    }

    public static void setToolbarTitle(ToolBar toolBar, String title) {
        toolBar.setTitle(title);
    }

    private static void applyRatio(View view, float widthRatio, float heightRatio) {
        // Ratios are taken of the screen width, not the parent's. On a 1080-pixel screen a height
        // ratio of 0.5 gives 540 pixels, and a ratio of 0 or less leaves that side as it was.
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view not yet in a layout has no params, so it gets full width and wrapped height
            // before the ratios apply.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (widthRatio > 0) {
            params.width = (int) (screenWidth * widthRatio);
        }
        if (heightRatio > 0) {
            params.height = (int) (screenWidth * heightRatio);
        }
        view.setLayoutParams(params);
    }
}
