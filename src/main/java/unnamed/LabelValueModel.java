/*
 * Observable label and value pair for data binding. Each setter stores its field and notifies a
 * single binding id, so the label and the value refresh independently.
 */
package unnamed;

import android.databinding.BaseObservable;

/**
 * 标题内容 model
 */
public class LabelValueModel extends BaseObservable {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        // 数据绑定属性 id
        notifyPropertyChanged(53);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(27);
    }
}
