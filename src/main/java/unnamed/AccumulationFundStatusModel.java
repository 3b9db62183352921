/*
 * Holds a status code string and derives from it the tip text, the button text and whether the
 * action is allowed, for a data-bound view. Codes "10" to "40" each pick a string resource; any
 * other value, including null, yields the shared empty string and leaves the action enabled.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.eldatro.loan.R;

/**
 * 公积金 status
 */
public class AccumulationFundStatusModel extends BaseObservable {
    private String status;

    public String getStatus() {
        return status;
    }

    /**
     * The three derived getters read only status and have no setters of their own, so changing it
     * notifies three binding ids.
     */
    public void setStatus(String status) {
        this.status = status;
        // 数据绑定属性 id
        notifyPropertyChanged(88);
        notifyPropertyChanged(9);
        notifyPropertyChanged(32);
    }

    public String getStatusTips() {
        return "10".equals(status) ? ResourceUtils.getString(R.string.accumulation_fund_no_credit_tips) :
                "20".equals(status) ? ResourceUtils.getString(R.string.accumulation_fund_crediting_tips) :
                        "30".equals(status) ? ResourceUtils.getString(R.string.accumulation_fund_credited_tips) :
                                "40".equals(status) ? ResourceUtils.getString(R.string.accumulation_fund_reset_tips) :
                                        ResourceUtils.getString(com.rd.basic.R.string.empty);
    }

    /**
     * "10" and "40" map to the same button text; "20" and "30" each have their own.
     */
    public String getStatusButtonText() {
        return "10".equals(status) ? ResourceUtils.getString(R.string.accumulation_fund_go_credit) :
                "20".equals(status) ? ResourceUtils.getString(R.string.accumulation_fund_crediting) :
                        "30".equals(status) ? ResourceUtils.getString(R.string.accumulation_fund_credited) :
                                "40".equals(status) ? ResourceUtils.getString(R.string.accumulation_fund_go_credit) :
                                        ResourceUtils.getString(com.rd.basic.R.string.empty);
    }

    /**
     * Only "20" and "30" disable the action; null, "10", "40" or any unknown code leave it
     * enabled.
     */
    public boolean isActionEnabled() {
        return !"20".equals(status) && !"30".equals(status);
    }

}
