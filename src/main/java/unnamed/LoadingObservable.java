package unnamed;

import android.databinding.BaseObservable;

/**
 * Holds a bindable loading flag. setLoading notifies bindings on every call, even when the value
 * is unchanged.
 */
public abstract class LoadingObservable extends BaseObservable {
    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(32);
    }

    protected abstract void onStateChanged();
}
