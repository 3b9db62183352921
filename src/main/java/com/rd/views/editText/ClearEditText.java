/*
 * Builds a compound drawable in code and shows it at the end of the input only while the field has
 * focus and holds text. Focus changes and text changes both call updateClearButton. A tap released
 * inside the drawable's width at the right edge empties the text, which in turn hides the button.
 */
package com.rd.views.editText;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An input with a clear button at its end, shown while it has focus and text; a tap on the
 * button empties the input.
 */
public class ClearEditText extends EditText {
    /**
     * Stays null while the super constructor runs, and updateClearButton checks for that.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the normal EditText look, even though inflation uses this
        // two-argument constructor.
        super(context, attrs, android.R.attr.editTextStyle);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                getResources().getDisplayMetrics());
        clearDrawable = new ClearDrawable();
        // setCompoundDrawables uses these bounds as given, so they must be set before the drawable
        // is shown: 18dp square.
        clearDrawable.setBounds(0, 0, size, size);
        // The field starts without focus, so this call hides the button.
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right-side compound drawable. The check runs only when it is set, so a
        // hidden button never swallows taps.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area is the 18dp-wide strip just inside the right padding, over the full
            // height, since y is not checked.
            int right = getWidth() - getPaddingRight();
            int left = right - clearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                // Emptying the text goes through onTextChanged, which hides the button again.
                // Returning true keeps the release from also moving the cursor.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateClearButton() {
        // The super constructor sets the text before this class is set up.
        if (clearDrawable == null) {
            return;
        }
        // Both conditions are needed: the button is shown only while the field has focus and holds
        // text.
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // The start, top and bottom drawables are passed back unchanged, so only the right one is
        // replaced.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    // A grey disc with a white cross.
    private static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The disc fills the bounds. With 54 pixel bounds, the radius is 27, the stroke is
            // 6.75 and each arm reaches 10.8 pixels from the centre.
            float radius = bounds.width() / 2f;
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFBBBBBB);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(radius / 4);
            float arm = radius / 2.5f;
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, paint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Transparent corners around the disc mean it cannot be reported as opaque.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
