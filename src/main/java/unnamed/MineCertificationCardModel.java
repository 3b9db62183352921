/*
 * Feeds a certification card view with a title, a status line derived from the certified amount,
 * and a vertical gradient background in the principal colour.
 */
package unnamed;

import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;

import com.eldatro.loan.R;

/**
 * 我的认证卡片
 */
public class MineCertificationCardModel extends BaseObservable {
    private String title;
    private String certifiedAmount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // 数据绑定属性 id
        notifyPropertyChanged(52);
    }

    /**
     * An empty amount, a null amount or "0" shows the waiting text. Any other value, such as
     * "5000", is inserted into the certified-amount format string.
     */
    public String getCertifiedText() {
        Context context = ResourceUtils.getContext();
        return TextUtils.isEmpty(certifiedAmount) || "0".equals(certifiedAmount) ?
                context.getString(R.string.mine_waiting_certified) :
                context.getString(R.string.mine_already_certified, certifiedAmount);
    }

    /**
     * Only the certified text derives from this amount, so one binding id is notified.
     */
    public void setCertifiedAmount(String certifiedAmount) {
        this.certifiedAmount = certifiedAmount;
        notifyPropertyChanged(5);
    }

    /**
     * A new drawable is built on each call. It fades from full opacity at the top to alpha 178
     * (about 70%) at the bottom.
     */
    public Drawable getBackgroundDrawable() {
        int colorPrincipal = ContextCompat.getColor(ResourceUtils.getContext(), R.color.app_color_principal);
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                ColorUtils.setAlphaComponent(colorPrincipal, 255),
                ColorUtils.setAlphaComponent(colorPrincipal, 178)
        });
    }
}
