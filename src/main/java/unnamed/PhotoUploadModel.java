package unnamed;

import android.databinding.BaseObservable;

/**
 * 上传图片
 */
public class PhotoUploadModel extends BaseObservable {
    /**
     * Photo URLs for the upload screen; every URL setter except the asset one notifies its
     * binding.
     */
    private String backPhotoUrl;
    private String frontPhotoUrl;
    private String handheldPhotoUrl;
    private String otherPhotoUrl;
    private String assetPhotoUrl;
    private String uploadStatus;
    private String supplementPhotoUrl;
    private String marriagePhotoUrl;


    public String getAssetPhotoUrl() {
        return assetPhotoUrl;
    }

    public void setAssetPhotoUrl(String assetPhotoUrl) {
        // No binding notification, so a bound view keeps the old image.
        this.assetPhotoUrl = assetPhotoUrl;
    }

    public String getFrontPhotoUrl() {
        return frontPhotoUrl;
    }

    public void setFrontPhotoUrl(String frontPhotoUrl) {
        this.frontPhotoUrl = frontPhotoUrl;
        // 数据绑定属性 id
        notifyPropertyChanged(24);
    }

    public String getBackPhotoUrl() {
        return backPhotoUrl;
    }

    public void setBackPhotoUrl(String backPhotoUrl) {
        this.backPhotoUrl = backPhotoUrl;
        notifyPropertyChanged(25);
    }

    public String getHandheldPhotoUrl() {
        return handheldPhotoUrl;
    }

    public void setHandheldPhotoUrl(String handheldPhotoUrl) {
        this.handheldPhotoUrl = handheldPhotoUrl;
        notifyPropertyChanged(23);
    }

    public String getOtherPhotoUrl() {
        return otherPhotoUrl;
    }

    public void setOtherPhotoUrl(String otherPhotoUrl) {
        this.otherPhotoUrl = otherPhotoUrl;
        notifyPropertyChanged(3);
    }

    public String getUploadLabel() {
        // Only status 10 shows the uploaded label; every other value, null included, shows
        // nothing.
        return "10".equals(uploadStatus)? "已上传" : "";
    }

    /**
     * Write-only: status is read back only through getUploadLabel.
     */
    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
        notifyPropertyChanged(99);
    }

    public String getSupplementPhotoUrl() {
        return supplementPhotoUrl;
    }

    public void setSupplementPhotoUrl(String supplementPhotoUrl) {
        this.supplementPhotoUrl = supplementPhotoUrl;
        notifyPropertyChanged(100);
    }

    public String getMarriagePhotoUrl() {
        return marriagePhotoUrl;
    }

    public void setMarriagePhotoUrl(String marriagePhotoUrl) {
        this.marriagePhotoUrl = marriagePhotoUrl;
        notifyPropertyChanged(101);
    }
}
