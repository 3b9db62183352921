/*
 * A plain holder of one configuration entry as read-only strings. The class never assigns its
 * fields, so any value not filled from outside stays null.
 */
package unnamed;

/**
 * 配置项; isExists and init answer isPhoneExists and count, authSignData the bank-card sign
 */
public class ConfigItem {
    private String isExists;
    private String init;
    private String code;
    private String name;
    private String value;
    private String authSignData;

    public String getIsExists() {
        return isExists;
    }

    public String getInit() {
        return init;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getAuthSignData() {
        return authSignData;
    }
}
