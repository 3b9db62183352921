/*
 * Bindable holder for the scratch card outcome, filled by ScratchPresenter. setTips and setMoney
 * notify bindings when they change, while setGame and setUrl only store their values and fire no
 * notification.
 */
package unnamed;

import android.databinding.BaseObservable;

public class ScratchResult extends BaseObservable {
    private String money;
    private boolean isGame;
    private String tips;
    private String url;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
        notifyPropertyChanged(88);
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
        notifyPropertyChanged(51);
    }

    public boolean isGame() {
        return isGame;
    }

    public void setGame(boolean game) {
        // Bindings see the new isGame value only when they are next evaluated for some other
        // reason.
        isGame = game;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
