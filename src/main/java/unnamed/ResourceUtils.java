/*
 * Keeps the application context in a static field so code without a context can load strings and
 * drawables. init must run once before any other call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

/**
 * Application context and resources for code that has no context of its own.
 */
public class ResourceUtils {

    private static Context context;

    public static void init(Context ctx) {
        // Only the application context is kept, so the static field does not keep an Activity
        // alive.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(@StringRes int id, Object... args) {
        // Before init, context is null and this call throws NullPointerException; args fill the
        // string's format placeholders.
        return context.getString(id, args);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
