/*
 * Read-only holder of a user's basic profile: realName, idNo, addresses, education, marriage and
 * three image values.
 */
package unnamed;

/**
 * 用户基础信息
 */
public class UserInfo {
    /**
     * There are no setters or constructor, so any field the data leaves out reads as null.
     */
    private String realName;
    private String idNo;
    private String idAddr;
    private String education;
    private String marriage;
    private String liveAddr;
    private String liveDetailAddr;
    /**
     * livingImg, frontImg and backImg hold their images as text, and nothing here checks their
     * form.
     */
    private String livingImg;
    private String frontImg;
    private String backImg;

    public String getRealName() {
        return realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIdAddr() {
        return idAddr;
    }

    public String getEducation() {
        return education;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getLiveAddr() {
        return liveAddr;
    }

    public String getLiveDetailAddr() {
        return liveDetailAddr;
    }

    public String getLivingImg() {
        return livingImg;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public String getBackImg() {
        return backImg;
    }
}
