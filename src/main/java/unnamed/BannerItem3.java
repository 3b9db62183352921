package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.youth.banner.listener.OnBannerListener;
import com.eldatro.loan.R;

import java.util.ArrayList;

/**
 * List entry with two shapes. The no-argument constructor gives a goods row of type 1. The banner
 * constructor gives a banner row of type 0, whose goods fields stay null.
 */
public class BannerItem3 implements MultiItemEntity {
    private String name;
    private String image;
    private String url;
    private String price;
    private String payment;
    private ArrayList<?> banners;
    private OnBannerListener listener;
    private int itemType = 1;

    public BannerItem3() {
    }

    /**
     * itemType 0 makes the adapter lay this entry out as a banner. The list and listener
     * references are stored as given.
     */
    public BannerItem3(ArrayList<?> banners, OnBannerListener listener) {
        this.itemType=0;
        this.banners = banners;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
        return itemType;
    }
}
