/*
 * Holds a contact's relation, name and phone for binding; each setter refreshes only its own
 * property, by a fixed id.
 */
package unnamed;

import android.databinding.BaseObservable;

/**
 * 联系人 model
 */
public class LinkerModel extends BaseObservable {
    private String relation;
    private String name;
    private String phone;



    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
        // 数据绑定属性 id
        notifyPropertyChanged(68);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // The id must match this property's binding id, or bound views miss the change.
        notifyPropertyChanged(52);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(60);
    }
}
