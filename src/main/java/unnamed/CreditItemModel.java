/*
 * Describes one verification entry in a list: a caption, a value, an action string, an icon, a
 * required flag and a status code. The status code drives the status text and the completion flag,
 * and the required flag drives a coloured label. Only setCreditStatus notifies data binding. The
 * other setters just store values, so a bound view picks those up only when its bindings are
 * evaluated again.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.eldatro.loan.R;

/**
 * 基本信息认证
 */
public class CreditItemModel extends BaseObservable {

    private String creditText;
    private String creditValue;
    private String creditStatus; // 10:未认证; 20:审核中;  30:认证完成;  40:重认证
    private String action;
    private boolean mustFilled;
    private int iconResId;

    public String getCreditText() {
        return creditText;
    }

    public void setCreditText(String creditText) {
        this.creditText = creditText;
    }

    public String getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(String creditValue) {
        this.creditValue = creditValue;
    }

    public boolean isMustFilled() {
        return mustFilled;
    }

    public void setMustFilled(boolean mustFilled) {
        this.mustFilled = mustFilled;
    }

    /**
     * The label is rebuilt on every call, so it reflects the current mustFilled value and resource
     * colour.
     */
    public Spannable getLabelSpannable() {
        return buildLabel(mustFilled);
    }

    /**
     * Checks "40", then "30", then "20"; every other value, including "10" and null, falls through
     * to the not-complete text.
     */
    public String getStatusText() {
        return "40".equals(creditStatus)?ResourceUtils.getString(R.string.credit_reset): "30".equals(creditStatus) ? ResourceUtils.getString(R.string.credit_complete) :
                "20".equals(creditStatus) ? ResourceUtils.getString(R.string.credit_completeing) : ResourceUtils.getString(R.string.credit_no_complete);
    }

    /**
     * Notifies two binding ids; the status text and the completion flag both derive from
     * creditStatus.
     */
    public void setCreditStatus(String creditStatus) {
        this.creditStatus = creditStatus;
        // 数据绑定属性 id
        notifyPropertyChanged(26);
        notifyPropertyChanged(81);
    }

    public boolean isCompleted() {
        return "30".equals(creditStatus);
    }

    /**
     * When the item is not required, this picks the grey colour and the optional caption;
     * otherwise it picks the assist colour and the required caption. It then colours the whole
     * string with one span from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
     * edge uncoloured.
     */
    private Spannable buildLabel(boolean mustFilled) {
        int colorRes;
        String state;

        if (!mustFilled) {
            colorRes = com.rd.basic.R.color.text_grey;
            state = ResourceUtils.getString(R.string.credit_no_must);
        } else {
            colorRes = R.color.app_color_assist_a;
            state = ResourceUtils.getString(R.string.credit_must);
        }

        SpannableString label = new SpannableString(state);
        label.setSpan(new ForegroundColorSpan(ResourceUtils.getContext().getResources().getColor(colorRes)), 0, state.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return label;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(@StringRes int iconResId) {
        this.iconResId = iconResId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
