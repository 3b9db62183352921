/*
 * Holds the fields of one product for a detail view. About half the setters notify a binding id.
 * The rest, and both price pairs, only store values, so a bound view shows those only when its
 * bindings are evaluated again. Each price text setter also derives a cent amount through
 * PriceFormatter, which keeps text and cents paired as long as prices are set by text.
 */
package unnamed;

import android.databinding.BaseObservable;

/**
 * 商品明细
 */
public class ProductDetailModel extends BaseObservable {
    private String productId;
    private String title;
    private String imageUrl;
    private String description;
    private String category;
    private String brand;
    private String model;
    private String color;
    private String size;
    private String material;
    private String origin;
    /**
     * Defaults to true, so a product counts as available until a caller sets it otherwise.
     */
    private boolean available = true;
    private String remarks;
    private String extra;
    private String priceText;
    /**
     * Held as int cents, so the largest price is Integer.MAX_VALUE cents, about 21.47 million
     * whole units.
     */
    private int priceCents;
    private String originalPriceText;
    private int originalPriceCents;
    private String code;
    private String name;
    private String tag;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // 数据绑定属性 id
        notifyPropertyChanged(33);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(16);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(15);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
        notifyPropertyChanged(52);
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
        notifyPropertyChanged(14);
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
        notifyPropertyChanged(29);
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
        notifyPropertyChanged(2);
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
        notifyPropertyChanged(3);
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
        notifyPropertyChanged(50);
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
        notifyPropertyChanged(48);
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Notifies like the display fields, so toggling availability refreshes bound views at once.
     */
    public void setAvailable(boolean available) {
        this.available = available;
        notifyPropertyChanged(32);
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * From here on, apart from the two price text setters, setters only store the value and notify
     * nothing.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * The cents come from PriceFormatter.toCents, whose parsing decides the result for blank or
     * malformed text. The text has no getter here, so callers read the price through
     * getPriceCents.
     */
    public void setPriceText(String priceText) {
        this.priceText = priceText;
        setPriceCents(PriceFormatter.toCents(priceText));
    }

    public int getPriceCents() {
        return priceCents;
    }

    /**
     * Setting cents directly leaves priceText untouched, so the two can diverge if both setters
     * are used.
     */
    public void setPriceCents(int priceCents) {
        this.priceCents = priceCents;
    }

    /**
     * Uses the same pairing as the price: the text is stored and converted to cents in one call.
     */
    public void setOriginalPriceText(String originalPriceText) {
        this.originalPriceText = originalPriceText;
        setOriginalPriceCents(PriceFormatter.toCents(originalPriceText));
    }

    public int getOriginalPriceCents() {
        return originalPriceCents;
    }

    /**
     * Direct cent writes do not update originalPriceText.
     */
    public void setOriginalPriceCents(int originalPriceCents) {
        this.originalPriceCents = originalPriceCents;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
