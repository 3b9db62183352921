// Stand-in for AdvancedWebView (im.delight.android.webview): a WebView that also shows HTML text.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        // Only the WebView is built here; the library's constructor also sets the view up, for one
        // enabling JavaScript.
        super(context, attrs);
    }

    /**
     * Shows an HTML document or fragment given as text.
     */
    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
