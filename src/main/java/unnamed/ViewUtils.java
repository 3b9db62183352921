/*
 * Small view helpers: they find the activity behind a view's context, hide the soft keyboard of
 * the activity that AppContext reports as current, and read an asset file into a UTF-8 string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewUtils {

    // the activity a view lives in, or null
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Walks the wrapper chain, because a view inflated with a wrapping context reaches its
        // activity only through getBaseContext; a chain that ends without an activity gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // hides the soft keyboard of the current activity
    public static void hideKeyboard() {
        Activity activity = AppContext.getCurrentActivity();
        // Returns quietly when no activity is current.
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // When no view has focus, the decor view's token is used, so the window's keyboard can
            // still be hidden.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    // the UTF-8 text of an asset file, or null when it cannot be read
    public static String readAssetText(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Bytes are gathered in 4096-byte chunks until read returns -1 and decoded only once
            // at the end, so a multibyte UTF-8 character split across two chunks stays whole.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing asset or a read error is printed and gives null; try-with-resources has
            // already closed the stream by then.
            e.printStackTrace();
            return null;
        }
    }
}
