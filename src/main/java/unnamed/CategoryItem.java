/*
 * One category node as sent by the server, with every field a string and a parentId field
 * alongside its own id. MallFragment reads only name and id, and builds one tab per item.
 */
package unnamed;

public class CategoryItem {
    private String id;
    private String nid;
    private String name;
    private String parentId;
    private String state;
    private String sort;
    private String remark;
    private String type;

    public String getId() {
        return id;
    }

    public String getNid() {
        return nid;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getState() {
        return state;
    }

    public String getSort() {
        return sort;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }
}
