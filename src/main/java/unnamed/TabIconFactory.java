/*
 * Builds a tinted copy of a drawable resource for a tab icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

public class TabIconFactory {

    // the icon tinted with the color; its own copy, so other users of the resource keep theirs
    public static Drawable create(Context context, @DrawableRes int icon, @ColorInt int color, boolean autoMirrored) {
        // wrap lets DrawableCompat apply the tint on older Android versions as well as newer ones.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, icon).mutate());
        DrawableCompat.setTint(drawable, color);
        // With autoMirrored true the icon is flipped in right-to-left layouts.
        DrawableCompat.setAutoMirrored(drawable, autoMirrored);
        return drawable;
    }
}
