/*
 * Drives a loading, error and content display through three View visibility ints plus a text. It
 * starts with loading visible and the other two gone. Each setter notifies only its own id and
 * none adjusts the others, so switching between them takes calls to all three setters.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.view.View;

public class ViewVisibilityModel extends BaseObservable {
    private int loadingVisibility = View.VISIBLE;
    private String text;
    private int errorVisibility = View.GONE;
    private int contentVisibility = View.GONE;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        // 数据绑定属性 id
        notifyPropertyChanged(92);
    }

    public int getLoadingVisibility() {
        return loadingVisibility;
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE; the value is stored without any check.
     */
    public void setLoadingVisibility(int loadingVisibility) {
        this.loadingVisibility = loadingVisibility;
        notifyPropertyChanged(91);
    }

    public int getErrorVisibility() {
        return errorVisibility;
    }

    public void setErrorVisibility(int errorVisibility) {
        this.errorVisibility = errorVisibility;
        notifyPropertyChanged(41);
    }

    public int getContentVisibility() {
        return contentVisibility;
    }

    public void setContentVisibility(int contentVisibility) {
        this.contentVisibility = contentVisibility;
        notifyPropertyChanged(40);
    }
}
