/*
 * Bindable model for the mall home screen: banner slides with their click listener, three text
 * fields, and two recycler binding holders for the goods and ad grids. Each setter stores its
 * value and notifies the matching binding property id so the layout rebinds it.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.basic.RecyclerBindings;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class MallViewModel extends BaseObservable {
    private ArrayList<BannerSlide> banners;
    private OnBannerListener bannerListener;

    private String title;
    private String remark1;
    private String remark2;

    /**
     * The holders are created here and set once by the constructor; presenters then configure them
     * in place.
     */
    private GoodsIndicatorModel goodsIndicator = new GoodsIndicatorModel();
    private AdIndicatorModel adIndicator = new AdIndicatorModel();

    public MallViewModel() {
        // Passing the same instances back only fires their property notifications.
        setGoodsIndicator(goodsIndicator);
        setAdIndicator(adIndicator);
    }

    public ArrayList<BannerSlide> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BannerSlide> v) {
        banners = v;
        notifyPropertyChanged(7);
    }

    public OnBannerListener getBannerListener() {
        return bannerListener;
    }

    public void setBannerListener(OnBannerListener v) {
        bannerListener = v;
        notifyPropertyChanged(8);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String v) {
        title = v;
        notifyPropertyChanged(90);
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String v) {
        remark1 = v;
        notifyPropertyChanged(1);
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String v) {
        remark2 = v;
        notifyPropertyChanged(73);
    }

    public GoodsIndicatorModel getGoodsIndicator() {
        return goodsIndicator;
    }

    public void setGoodsIndicator(GoodsIndicatorModel v) {
        goodsIndicator = v;
        notifyPropertyChanged(18);
    }

    public AdIndicatorModel getAdIndicator() {
        return adIndicator;
    }

    public void setAdIndicator(AdIndicatorModel v) {
        adIndicator = v;
        notifyPropertyChanged(36);
    }

    /**
     * Inner, non-static classes, so each instance belongs to a MallViewModel. They add nothing to
     * RecyclerBindings and only give the two holders distinct types.
     */
    public class GoodsIndicatorModel extends RecyclerBindings {
    }

    public class AdIndicatorModel extends RecyclerBindings {
    }
}
