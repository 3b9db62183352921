/*
 * Wraps any listener set on the button with a time gate, so each button remembers its own last
 * accepted click.
 */
package com.rd.views;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A button that drops a click coming less than a second after the one before it, so a quick
 * double tap does not send a request twice.
 */
public class NoDoubleClickButton extends Button {
    private static final long MIN_CLICK_INTERVAL = 1000;

    /**
     * Starting at -1000 means the first click always passes, because elapsedRealtime is never
     * negative.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    public NoDoubleClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        if (listener == null) {
            // Clearing is passed straight through, with no wrapper.
            super.setOnClickListener(null);
            return;
        }
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // elapsedRealtime counts from boot and ignores changes to the wall clock.
                long now = SystemClock.elapsedRealtime();
                // Only accepted clicks move lastClickTime. With clicks at 5000, 5600 and 6000 ms,
                // the one at 5600 is dropped and the one at 6000 passes, since 6000 - 5000 = 1000.
                if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
                    lastClickTime = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
