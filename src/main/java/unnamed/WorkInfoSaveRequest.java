/*
 * Write-only body for saving work info: six text fields with setters and no getters, so they can
 * only be read by reflection.
 */
package unnamed;

/**
 * 工作信息保存请求
 */
public class WorkInfoSaveRequest {
    private String companyName;
    private String companyPhone;
    private String companyAddr;
    private String companyDetailAddr;
    private String companyCoordinate;
    /**
     * Unlike WorkInfoModel it has no workingYearsText or workImgState field, so only these six
     * values are carried.
     */
    private String workingYears;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public void setCompanyDetailAddr(String companyDetailAddr) {
        this.companyDetailAddr = companyDetailAddr;
    }

    public void setCompanyCoordinate(String companyCoordinate) {
        this.companyCoordinate = companyCoordinate;
    }

    public void setWorkingYears(String workingYears) {
        this.workingYears = workingYears;
    }
}
