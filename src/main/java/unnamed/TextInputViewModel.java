/*
 * Adds an input string to the inherited observable state. onStateChanged marks the model valid
 * only when both the input and the inherited text are non-empty, while checkValid looks at the
 * input alone.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 文本输入框
 */
public class TextInputViewModel extends ObservableStateModel {

    private String input;

    public String getInput() {
        return input;
    }

    /**
     * Stores the value only; it neither notifies nor re-evaluates validity, which changes only
     * when onStateChanged next runs.
     */
    public void setInput(String input) {
        this.input = input;
    }


    @Override
    protected void onStateChanged() {
        if (TextUtils.isEmpty(input) || TextUtils.isEmpty(getText())) {
            setValid(false);
            return;
        }
        setValid(true);
    }

    @Override
    protected boolean checkValid() {
        return !TextUtils.isEmpty(input);
    }
}
