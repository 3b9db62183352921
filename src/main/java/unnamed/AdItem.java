/*
 * Plain holder for one advertisement entry with an image path, a title and a link.
 * MallHomePresenter fills it, and the ad grid's adapter and click handler read it.
 */
package unnamed;

public class AdItem {
    private String path;
    private String title;
    private String link;

    public String getPath() {
        return path;
    }

    public void setPath(String v) {
        path = v;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String v) {
        title = v;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String v) {
        link = v;
    }
}
