/*
 * Holds one banner slide: a title, an image path and a link. There is no getPath, so the path is
 * reachable only through toString.
 */
package unnamed;

public class BannerSlide {
    private String title;
    private String path;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String v) {
        title = v;
    }

    @Override
    public String toString() {
        return path;
    }

    public void setPath(String v) {
        path = v;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String v) {
        link = v;
    }
}
