/*
 * Carries the count of finished verification items and the total count, both kept as strings, plus
 * a result string, with getters only.
 */
package unnamed;

public class AuthSummary {
    //已完成认证项
    private String qualified;
    private String result;
    //认证项总数
    private String total;

    public String getQualified() {
        return qualified;
    }

    public String getResult() {
        return result;
    }

    public String getTotal() {
        return total;
    }
}
