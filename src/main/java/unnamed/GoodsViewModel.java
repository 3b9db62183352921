/*
 * Observable holder for one goods entry's title, icon, subtitle, hint, selected flag and visible
 * flag, which data-binding layouts read through the getters.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

public class GoodsViewModel extends BaseObservable {
    private String title;
    private Drawable icon;
    private String subtitle;
    private String hint;
    /**
     * Both flags start false until their setters are called.
     */
    private boolean selected;
    private boolean visible;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Each setter stores the value and then calls notifyPropertyChanged with a fixed generated
        // id, so bound views re-read the getter. There is no equality check, so setting the same
        // value again still fires the notification.
        notifyPropertyChanged(90);
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        notifyPropertyChanged(37);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(63);
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        notifyPropertyChanged(10);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(95);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(17);
    }
}
