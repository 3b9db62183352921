/*
 * Builds a LinearLayoutManager from a context alone, so items lie in one vertical, unreversed
 * column; it adds no behaviour of its own.
 */
package com.rd.views.recyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The lists' layout manager: a vertical LinearLayoutManager whose scroll directions the lists
 * narrow by overriding canScrollVertically / canScrollHorizontally.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
