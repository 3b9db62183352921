/*
 * Derives status text, a tip and an apply flag from a status code for an authorisation screen. The
 * apply flag is computed in setStatus rather than in its getter, so it stays in step with status
 * only through that setter.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.eldatro.loan.R;

/**
 * 芝麻授权 model
 */
public class ZhimaAuthModel extends BaseObservable {
    private String status;
    private boolean applyEnabled;

    public void setStatus(String status) {
        this.status = status;

        // Apply is allowed for "10" and "40" only; null and any other code disable it.
        applyEnabled = "10".equals(status) || "40".equals(status);
        // 数据绑定属性 id
        notifyPropertyChanged(9);
        notifyPropertyChanged(89);
        notifyPropertyChanged(32);
    }

    /**
     * Unknown or null codes fall through to the shared empty string, and getStatusTip does the
     * same.
     */
    public String getStatusText() {
        return "10".equals(status) ? ResourceUtils.getString(R.string.zmxy_not_apply) :
                "20".equals(status) ? ResourceUtils.getString(R.string.zmxy_apply_ing) :
                        "30".equals(status) ? ResourceUtils.getString(R.string.zmxy_applied) :
                                "40".equals(status) ? ResourceUtils.getString(R.string.zmxy_apply_reset) :
                                        ResourceUtils.getString(com.rd.basic.R.string.empty);
    }

    public String getStatusTip() {
        return "10".equals(status) ? ResourceUtils.getString(R.string.zmxy_not_apply_tip) :
                "20".equals(status) ? ResourceUtils.getString(R.string.zmxy_appling_tip) :
                        "30".equals(status) ? ResourceUtils.getString(R.string.zmxy_applied_tip) :
                                "40".equals(status) ? ResourceUtils.getString(R.string.zmxy_apply_reset_tip) :
                                        ResourceUtils.getString(com.rd.basic.R.string.empty);
    }

    public boolean isApplyEnabled() {
        return applyEnabled;
    }
}
