package unnamed;

import android.databinding.BaseObservable;

/**
 * 信息 Model
 */
public class InfoItemModel extends BaseObservable {
    /**
     * Observable title, subtitle and content; each setter refreshes only its own binding.
     */
    private String title;
    private String subtitle;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // 数据绑定属性 id
        notifyPropertyChanged(55);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(53);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(27);
    }
}
