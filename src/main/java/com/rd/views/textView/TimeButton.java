/*
 * Runs a once-a-second countdown on a button through a Runnable posted to the view itself.
 * startCountDown saves the text and enabled state, disables the button and schedules tick. Each
 * tick lowers the count and reposts itself until the count reaches 0 and it calls reset, which
 * restores both. setEnabled is overridden so that changes made during the count are held rather
 * than lost.
 */
package com.rd.views.textView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A send-code button with a countdown: while it counts it is disabled and shows the seconds left;
 * at the end, or on reset, it shows its own text again and can be tapped.
 */
public class TimeButton extends Button {
    private static final int COUNT_SECONDS = 60;

    private CharSequence normalText;
    private int secondsLeft;
    private boolean counting;
    // The enabled state asked for while counting, applied when the countdown ends.
    private boolean wantEnabled = true;
    private ResetCallback resetCallback;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Starting at 60, the first tick shows 59. The tick that reaches 0 resets instead of
            // showing 0, about 60 seconds after the start.
            secondsLeft--;
            if (secondsLeft <= 0) {
                reset();
            } else {
                setText(secondsLeft + "秒后重新获取");
                postDelayed(this, 1000);
            }
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResetCallback(ResetCallback resetCallback) {
        this.resetCallback = resetCallback;
    }

    /**
     * Starts counting down from 60 seconds.
     */
    public void startCountDown() {
        // A restart during a count keeps the saved text and state, so the countdown text is never
        // saved as the normal text.
        if (!counting) {
            normalText = getText();
            wantEnabled = isEnabled();
        }
        // Removing any pending tick first keeps a restart from running two ticks at once.
        removeCallbacks(tick);
        counting = true;
        secondsLeft = COUNT_SECONDS;
        super.setEnabled(false);
        setText(secondsLeft + "秒后重新获取");
        postDelayed(tick, 1000);
        // onStart fires on every call, restarts included.
        if (resetCallback != null) {
            resetCallback.onStart();
        }
    }

    /**
     * Stops any countdown and makes the button usable again.
     */
    public void reset() {
        removeCallbacks(tick);
        // Without a running count there is nothing to restore, but onReset is still called.
        if (counting) {
            counting = false;
            setText(normalText);
            super.setEnabled(wantEnabled);
        }
        if (resetCallback != null) {
            resetCallback.onReset();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Bound state may change while counting; it takes effect once the countdown is over.
        if (counting) {
            wantEnabled = enabled;
        } else {
            super.setEnabled(enabled);
        }
    }

    public interface ResetCallback {
        void onReset();

        void onStart();
    }
}
