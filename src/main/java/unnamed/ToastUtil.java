/*
 * Shows a short toast from a string resource or from plain text, using the context that
 * ResourceUtils supplies, so callers need no context.
 */
package unnamed;

import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtil {

    public static void show(@StringRes int text) {
        Toast.makeText(ResourceUtils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        Toast.makeText(ResourceUtils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
