/*
 * Sets a password input type and a masking transformation in the constructor, so the field hides
 * what is typed from the start.
 */
package com.rd.views.editText;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A password input: the typed characters are hidden.
 */
public class PasswordEditText extends EditText {

    public PasswordEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the standard EditText look with this XML constructor.
        super(context, attrs, android.R.attr.editTextStyle);
        // The input type tells the keyboard that a password is being typed.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The transformation method draws each character masked instead of showing the real text.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
