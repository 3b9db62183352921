/*
 * Adds nothing to TextView. Its only constructor is the one layout inflation uses.
 */
package com.eldatro.loan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view for the credit-centre item icons; the icon is a string resource shown as text.
 */
public class IconTextView extends TextView {

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
