/*
 * Bindable state for the product detail screen. Each setter stores its value and notifies its
 * binding property id. The inventory setter also recomputes the submit flag inherited from
 * SubmitEnabledObservable.
 */
package unnamed;

import com.eldatro.loan.R;

public class GoodsDetailViewModel extends SubmitEnabledObservable {
    private String path;
    private String name;
    private String price;
    /**
     * inventory and people start as a placeholder string, so the formatted texts have something to
     * show before the detail loads.
     */
    private String inventory = ResourceUtils.getString(R.string.symbol_placeholder);
    private String people = ResourceUtils.getString(R.string.symbol_placeholder);
    private String detail = "";

    public GoodsDetailViewModel() {
        // Submit starts enabled; the first setInventory call recomputes it from the real stock.
        setSubmitEnabled(true);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String v) {
        path = v;
        notifyPropertyChanged(37);
    }

    public String getName() {
        return name;
    }

    public void setName(String v) {
        name = v;
        notifyPropertyChanged(52);
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String v) {
        price = v;
        notifyPropertyChanged(62);
    }

    public String getInventoryText() {
        return ResourceUtils.getString(R.string.goods_detail_inventory, inventory);
    }

    public void setInventory(String v) {
        inventory = v;

        onStateChanged();

        notifyPropertyChanged(38);
    }

    public String getPaymentText() {
        return ResourceUtils.getString(R.string.goods_payment, people);
    }

    public void setPeople(String v) {
        people = v;
        notifyPropertyChanged(59);
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String v) {
        detail = v;
        notifyPropertyChanged(28);
    }

    @Override
    protected void onStateChanged() {
        // For example, inventory "3" converts to 3, and 3 > 0 enables submit; "0" converts to 0
        // and disables it.
        setSubmitEnabled(ConvertUtils.toInt(inventory) > 0);
    }
}
