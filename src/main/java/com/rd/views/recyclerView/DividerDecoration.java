/*
 * Reserves a thin gap after list items and paints it grey. getItemOffsets and onDraw both ask
 * hasBand, so a band is painted exactly where space was reserved. The mode picks the side and
 * whether the last item is skipped. setSpace only stores the value, so it should be called before
 * the list lays out.
 */
package com.rd.views.recyclerView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grey bands between the rows of a list, space pixels thick (1 by default). Mode 0: below every
 * row but the last; 1: right of every item but the last (horizontal lists); 9: below every row.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private static final int COLOR = 0xFFEEEEEE;

    /**
     * Only 1 and 9 are tested; any other value draws below rows, like 0, and skips the last item.
     */
    private final int mode;
    private final Paint paint = new Paint();
    private int space = 1;

    public DividerDecoration(int mode) {
        this.mode = mode;
        paint.setColor(COLOR);
    }

    public void setSpace(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasBand(view, parent, state)) {
            return;
        }
        if (mode == 1) {
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasBand(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mode == 1) {
                // The band starts past the child's margin, so it fills the space getItemOffsets
                // reserved outside it.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + space, child.getBottom(), paint);
            } else {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + space, paint);
            }
        }
    }

    private boolean hasBand(View view, RecyclerView parent, RecyclerView.State state) {
        if (mode == 9) {
            return true;
        }
        // With 5 items, positions 0 to 3 get a band and 4 does not. A view with no adapter
        // position, such as one being removed, gets none.
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }
}
