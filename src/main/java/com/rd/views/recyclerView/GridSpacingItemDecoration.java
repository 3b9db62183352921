/*
 * Splits a grid's spacing among each cell's left, right, top and bottom offsets so every gap comes
 * out equal. When the GridLayoutManager has a span lookup, it supplies each cell's column, width
 * in columns and row. Otherwise each item is taken to fill one column, in order.
 */
package com.rd.views.recyclerView;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid, spacing pixels wide; with includeEdge the grid's outer
 * edges get the same gap.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // spanCount must be above 0, or this modulo throws.
        int column = position % spanCount;
        int spanSize = 1;
        boolean firstRow = position < spanCount;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // Cells that span several columns (a full-width banner) take their real column.
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) manager).getSpanSizeLookup();
            column = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            firstRow = lookup.getSpanGroupIndex(position, spanCount) == 0;
        }
        int lastColumn = column + spanSize - 1;
        if (includeEdge) {
            // With 3 columns and spacing 30, left/right come out as 30/10, 20/20 and 10/30, so
            // every column gets 40 and inner gaps are 10+20 = 30. With integer division the same
            // expression sits on both sides of a gap, so the two sides still sum to spacing.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (lastColumn + 1) * spacing / spanCount;
            if (firstRow) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, 3 columns and spacing 30 give 0/20, 10/10 and 20/0, so inner gaps are
            // 30 and the outer sides get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (lastColumn + 1) * spacing / spanCount;
            if (!firstRow) {
                outRect.top = spacing;
            }
        }
    }
}
