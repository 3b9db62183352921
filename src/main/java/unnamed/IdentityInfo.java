/*
 * Backs the identity screen through data binding and is filled by loading, scanning and user
 * input. Image fields hold what is shown, the raw-data paths hold scan files, and the two try
 * counts are kept as strings and parsed on read.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.text.TextUtils;

/**
 * 身份认证 model: scan images, the identity read from the card and the living details entered.
 * Every setter refreshes all bound properties.
 */
public class IdentityInfo extends BaseObservable {

    /**
     * Kept as received and parsed only by the count getters.
     */
    private String ocrTime;
    private String faceTime;
    // shown images: a local file path after a scan, or the stored image url
    private String faceImage;
    /**
     * idCardFront and idCardBack follow the same rule as faceImage.
     */
    private String idCardFront;
    private String idCardBack;
    // raw scan data files, sent for OCR
    private String frontImagePath;
    private String backImagePath;
    /**
     * Text fields from the card and the form; each setter refreshes bindings, and empty values are
     * dropped when submitting.
     */
    private String realName;
    private String idCardNo;
    private String idAddress;
    private String education;
    private String marriage;
    private String liveArea;
    private String liveAddress;

    public void setOcrTime(String ocrTime) {
        this.ocrTime = ocrTime;
        // notifyChange refreshes every bound property, not just this one.
        notifyChange();
    }

    public void setFaceTime(String faceTime) {
        this.faceTime = faceTime;
        notifyChange();
    }

    // remaining OCR tries; a missing or unreadable count is 0
    public int getOcrTimes() {
        return parseTimes(ocrTime);
    }

    /**
     * Same parsing as the OCR count; it is read before each face scan.
     */
    public int getFaceTimes() {
        return parseTimes(faceTime);
    }

    /**
     * Trims, then parses: " 3 " gives 3, "3.5" or "x" gives 0, and "-1" stays -1, which the
     * getFaceTimes() > 0 check still rejects.
     */
    private static int parseTimes(String times) {
        if (TextUtils.isEmpty(times)) {
            return 0;
        }
        try {
            return Integer.parseInt(times.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        // A local scan path replacing a server url here is what makes the image go out with the
        // next submission.
        this.faceImage = faceImage;
        notifyChange();
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
        notifyChange();
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
        notifyChange();
    }

    public String getFrontImagePath() {
        return frontImagePath;
    }

    /**
     * No notifyChange here, so bound views are not refreshed when only a raw data path changes.
     */
    public void setFrontImagePath(String frontImagePath) {
        this.frontImagePath = frontImagePath;
    }

    public String getBackImagePath() {
        return backImagePath;
    }

    public void setBackImagePath(String backImagePath) {
        this.backImagePath = backImagePath;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
        notifyChange();
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
        notifyChange();
    }

    public String getIdAddress() {
        return idAddress;
    }

    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
        notifyChange();
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
        notifyChange();
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
        notifyChange();
    }

    public String getLiveArea() {
        return liveArea;
    }

    public void setLiveArea(String liveArea) {
        this.liveArea = liveArea;
        notifyChange();
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
        notifyChange();
    }
}
