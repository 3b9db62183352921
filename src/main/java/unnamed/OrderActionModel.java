/*
 * Order model whose enabled flag follows the role name. A null or empty role name disables it, and
 * any other value enables it. Price reads are formatted with MoneyFormatter, while getRawPrice
 * returns the stored value unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.eldatro.loan.utils.MoneyFormatter;

public class OrderActionModel extends OrderInfo {
    /**
     * Starts true until setRoleName or setEnabled changes it.
     */
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(32);
    }

    private void updateEnabled() {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(getRoleName())) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
    }

    /**
     * updateEnabled runs after the super call, so its check sees the role name just stored.
     */
    @Override
    public void setRoleName(String roleName) {
        super.setRoleName(roleName);
        updateEnabled();
    }

    public String getRawPrice() {
        return super.getPrice();
    }

    @Override
    public String getPrice() {
        return MoneyFormatter.format(super.getPrice());
    }
}
