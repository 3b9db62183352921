/*
 * Describes one entry of the customer home page carousel, with every value kept as the string
 * received. There is no logic, only getters, so ordering by sort or filtering by state happens
 * elsewhere.
 */
package unnamed;

/**
 * 客户主页轮播信息
 */
public class BannerItem {
    //文章的Id
    private String id;
    //外链地址
    private String link;
    //广告图路径或图片id
    private String path;
    //顺序
    private String sort;
    //状态
    private String state;
    //标题
    private String title;

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getPath() {
        return path;
    }

    public String getSort() {
        return sort;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }
}
