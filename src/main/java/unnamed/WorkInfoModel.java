/*
 * Observable state behind the work info screen. Each setter stores its field and then calls
 * notifyPropertyChanged with a fixed binding id so that bound views refresh. The model keeps
 * workingYears and workingYearsText apart and never derives one from the other, so a caller that
 * changes one must set the other as well. The image status reaches views only through
 * getUploadLabel.
 */
package unnamed;

import android.databinding.BaseObservable;

/**
 * 工作信息
 */
public class WorkInfoModel extends BaseObservable {
    /**
     * Work fields for the work info screen; every setter except the coordinate one notifies its
     * binding.
     */
    private String companyPhone;
    private String companyName;
    private String companyAddr;
    private String companyDetailAddr;
    private String companyCoordinate;
    private String workImgState;
    /**
     * workingYearsText sits beside workingYears, and nothing here keeps the two in step.
     */
    private String workingYears;
    private String workingYearsText;


    public String getCompanyCoordinate() {
        return companyCoordinate;
    }

    public void setCompanyCoordinate(String companyCoordinate) {
        // No binding notification, so a bound view keeps the old value.
        this.companyCoordinate = companyCoordinate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        // 数据绑定属性 id
        notifyPropertyChanged(24);
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
        // Each id must match the id that data binding generated for this property; a wrong id
        // refreshes some other binding or none, and the view silently keeps the old value.
        notifyPropertyChanged(25);
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
        notifyPropertyChanged(23);
    }

    public String getCompanyDetailAddr() {
        return companyDetailAddr;
    }

    public void setCompanyDetailAddr(String companyDetailAddr) {
        this.companyDetailAddr = companyDetailAddr;
        notifyPropertyChanged(3);
    }

    public String getUploadLabel() {
        // Only status 10 shows the uploaded label; every other value, null included, shows
        // nothing.
        return "10".equals(workImgState)? "已上传" : "";
    }

    /**
     * Write-only: status is read back only through getUploadLabel.
     */
    public void setWorkImgState(String workImgState) {
        this.workImgState = workImgState;
        // The upload label is computed from this field, so this notification is the only signal a
        // view bound to the label gets.
        notifyPropertyChanged(99);
    }

    public String getWorkingYears() {
        return workingYears;
    }

    public void setWorkingYears(String workingYears) {
        this.workingYears = workingYears;
        notifyPropertyChanged(100);
    }

    public String getWorkingYearsText() {
        return workingYearsText;
    }

    public void setWorkingYearsText(String workingYearsText) {
        this.workingYearsText = workingYearsText;
        notifyPropertyChanged(101);
    }
}
