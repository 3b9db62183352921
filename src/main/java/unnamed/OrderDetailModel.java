/*
 * Detail-screen order model. It adds a bindable status icon and overrides two getters, so views
 * get a formatted price and a masked role name.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.eldatro.loan.utils.MoneyFormatter;

public class OrderDetailModel extends OrderItemModel {
    private Drawable statusIcon;

    public Drawable getStatusIcon() {
        return statusIcon;
    }

    public void setStatusIcon(Drawable statusIcon) {
        this.statusIcon = statusIcon;
        notifyPropertyChanged(78);
    }

    /**
     * Formats getRawPrice() with MoneyFormatter on every read.
     */
    @Override
    public String getPrice() {
        return MoneyFormatter.format(getRawPrice());
    }

    @Override
    public String getRoleName() {
        // The masked form is computed from super.getRoleName() on each read, and nothing masked is
        // stored.
        return PhoneMaskUtils.maskPhone(super.getRoleName());
    }
}
