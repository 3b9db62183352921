package unnamed;

import java.util.List;

/**
 * Wraps a list of menu items; getList returns the stored list itself, which may be null.
 */
public class MenuList {

    private List<MenuItem> list;

    public List<MenuItem> getList() {
        return list;
    }
}
