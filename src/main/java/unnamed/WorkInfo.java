/*
 * Read-only holder of the work details as loaded: company fields, the coordinate, working years
 * and the work image status, all text.
 */
package unnamed;

/**
 * 用户工作信息
 */
public class WorkInfo {
    /**
     * There are no setters, so fields the data leaves out stay null.
     */
    private String companyName;
    private String companyPhone;
    private String companyAddr;
    private String companyDetailAddr;
    private String companyCoordinate;
    private String workingYears;
    /**
     * workImgState is also kept in WorkInfoModel, where only status "10" shows the uploaded label.
     */
    private String workImgState;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public String getCompanyDetailAddr() {
        return companyDetailAddr;
    }

    public String getCompanyCoordinate() {
        return companyCoordinate;
    }

    public String getWorkingYears() {
        return workingYears;
    }

    public String getWorkImgState() {
        return workImgState;
    }
}
