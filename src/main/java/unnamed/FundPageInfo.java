/*
 * Carries one url string, readable through getUrl and never assigned here.
 */
package unnamed;

/**
 * 第三方认证页面地址
 */
public class FundPageInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
