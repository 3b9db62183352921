/*
 * Base class for form models that switch a submit button through data binding; subclasses
 * implement onStateChanged.
 */
package unnamed;

import android.databinding.BaseObservable;

/**
 * Holds a bindable submit-enabled flag. setSubmitEnabled notifies bindings on every call, even
 * when the value is unchanged.
 */
public abstract class SubmitEnabledObservable extends BaseObservable {
    private boolean submitEnabled;

    public boolean isSubmitEnabled() {
        return submitEnabled;
    }

    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        notifyPropertyChanged(32);
    }

    /**
     * Nothing in this class calls it; each subclass decides when it runs.
     */
    protected abstract void onStateChanged();
}
