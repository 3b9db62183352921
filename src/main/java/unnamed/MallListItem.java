/*
 * Feeds a multi-type list adapter: getItemType picks the layout, and the goods getters format on
 * read, so the stored price and payment never leave as raw fields.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.youth.banner.listener.OnBannerListener;
import com.eldatro.loan.R;

import java.util.ArrayList;

/**
 * List entry with two shapes. The no-argument constructor gives a goods row of type 1. The banner
 * constructor gives a banner row of type 0, whose goods fields stay null.
 */
public class MallListItem implements MultiItemEntity {
    private String id;
    private String image;
    private String name;
    private String price;
    private String payment;
    /**
     * Banner data are held as an untyped list, which this class never reads.
     */
    private ArrayList<?> banners;
    private OnBannerListener listener;
    /**
     * Starts as 1 for goods rows; only the banner constructor changes it, and there is no setter.
     */
    private int itemType = 1;

    public MallListItem() {
    }

    /**
     * itemType 0 makes the adapter lay this entry out as a banner. The list and listener
     * references are stored as given.
     */
    public MallListItem(ArrayList<?> banners, OnBannerListener listener) {
        this.itemType=0;
        this.banners = banners;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored price passed through PhoneMaskUtils.asString, not the raw field.
     */
    public String getPrice() {
        return PhoneMaskUtils.asString(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The stored payment is inserted into the goods_payment string resource rather than returned
     * raw.
     */
    public String getPayment() {
        // Example: payment "12" is passed as the format argument of goods_payment, so the text
        // around it comes from the resource.
        return ResourceUtils.getString(R.string.goods_payment, payment);
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public ArrayList<?> getBanners() {
        return banners;
    }

    public OnBannerListener getListener() {
        return listener;
    }

    @Override
    public int getItemType() {
        // The adapter reads this to choose the row layout: 0 for a banner, 1 for goods.
        return itemType;
    }
}
