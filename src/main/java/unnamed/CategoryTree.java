/*
 * Category response payload: a page title plus the item list that MallFragment turns into tabs.
 */
package unnamed;

import java.util.List;

public class CategoryTree {
    private String title;
    private List<CategoryItem> indexTree;

    public String getTitle() {
        return title;
    }

    public List<CategoryItem> getIndexTree() {
        return indexTree;
    }
}
