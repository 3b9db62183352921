/*
 * A read-only holder for one stored contact. ContactLinkerPresenter sends type "10" entries to its
 * direct-relative linker and all other entries to its list.
 */
package unnamed;

/**
 * 联系人信息
 */
public class ContactInfo {
    private String name;
    private String phone;
    private String relation;
    private String type;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelation() {
        return relation;
    }

    public String getType() {
        return type;
    }
}
