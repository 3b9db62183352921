/*
 * Turns a status code into tip text, button text and an action-enabled flag, using phone-related
 * string resources. Codes "10" to "40" pick resources; any other value, including null, gives the
 * shared empty string.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.eldatro.loan.R;

/**
 * 手机认证 status
 */
public class PhoneCreditStatusModel extends BaseObservable {
    private String status;

    public String getStatus() {
        return status;
    }

    /**
     * The three derived getters read only status, so changing it notifies three binding ids.
     */
    public void setStatus(String status) {
        this.status = status;
        // 数据绑定属性 id
        notifyPropertyChanged(88);
        notifyPropertyChanged(9);
        notifyPropertyChanged(32);
    }

    public String getStatusTips() {
        return "10".equals(status) ? ResourceUtils.getString(R.string.phone_no_credit_tips) :
                "20".equals(status) ? ResourceUtils.getString(R.string.phone_crediting_tips) :
                        "30".equals(status) ? ResourceUtils.getString(R.string.phone_credited_tips) :
                                "40".equals(status) ? ResourceUtils.getString(R.string.phone_no_credit_reset_tips) :
                                        ResourceUtils.getString(com.rd.basic.R.string.empty);
    }

    /**
     * Code "40" uses the generic reset string rather than a phone-specific one, unlike the other
     * codes.
     */
    public String getStatusButtonText() {
        return "10".equals(status) ? ResourceUtils.getString(R.string.phone_go_credit) :
                "20".equals(status) ? ResourceUtils.getString(R.string.phone_crediting) :
                        "30".equals(status) ? ResourceUtils.getString(R.string.phone_credited) :
                                "40".equals(status) ? ResourceUtils.getString(R.string.credit_reset) :
                                        ResourceUtils.getString(com.rd.basic.R.string.empty);
    }

    /**
     * Disabled only for "20" and "30"; null and unknown codes leave it enabled.
     */
    public boolean isActionEnabled() {
        return !"20".equals(status) && !"30".equals(status);
    }
}
