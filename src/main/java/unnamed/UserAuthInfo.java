/*
 * Read-only holder of one status string per verification item, with no setters or constructor.
 */
package unnamed;

/**
 * 各认证项状态, "30" = done
 */
public class UserAuthInfo {
    /**
     * Every field stays null until it is written by reflection, so callers must allow null for any
     * item the data leaves out.
     */
    private String idState;
    private String workInfoState;
    private String contactState;
    private String bankCardState;
    private String zhimaState;
    private String phoneState;
    private String otherInfoState;
    private String accFundState;

    public String getIdState() {
        return idState;
    }

    public String getWorkInfoState() {
        return workInfoState;
    }

    public String getContactState() {
        return contactState;
    }

    public String getBankCardState() {
        return bankCardState;
    }

    public String getZhimaState() {
        return zhimaState;
    }

    public String getPhoneState() {
        return phoneState;
    }

    public String getOtherInfoState() {
        return otherInfoState;
    }

    public String getAccFundState() {
        return accFundState;
    }
}
