/*
 * Observable form state with a text and a validity flag. Setting the text runs onStateChanged and
 * notifies id 21. updateValid sets valid from the subclass's checkValid and notifies id 22.
 * setText does not update validity, so refreshAll is what recalculates state and validity
 * together.
 */
package unnamed;

public abstract class ObservableStateModel extends SubmitEnabledObservable {
    private boolean valid;
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        onStateChanged();
        notifyPropertyChanged(21);
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
        notifyPropertyChanged(22);
    }

    /**
     * Always goes through setValid, so observers are notified even when the value stays the same.
     */
    protected void updateValid() {
        if (checkValid()) {
            setValid(true);
        }
        else {
            setValid(false);
        }
    }

    protected abstract boolean checkValid();

    public void refreshAll() {
        onStateChanged();
        updateValid();
    }
}
