/*
 * A write-only request body for saving one contact. ContactLinkerPresenter sets all four fields,
 * with type always "10", before calling contactSaveOrUpdate.
 */
package unnamed;

/**
 * 联系人信息保存请求
 */
public class ContactSaveRequest {
    private String name;
    private String phone;
    private String relation;
    private String type;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setType(String type) {
        this.type = type;
    }
}
