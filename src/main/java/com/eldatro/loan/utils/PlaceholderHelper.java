/*
 * Switches a PlaceholderLayout between states through one shared instance. Content, failed,
 * network and loading statuses pass straight through, and any other value becomes the empty state,
 * with its text and image set first.
 */
package com.eldatro.loan.utils;

import com.rd.views.PlaceholderLayout;
import com.eldatro.loan.R;

import unnamed.ResourceUtils;

/**
 * @description :占位图控制
 */

public class PlaceholderHelper {
    private PlaceholderHelper() {
    }

    /**
     * Holder is initialized on the first getInstance call, so the single instance is created
     * lazily through JVM class initialization.
     */
    private static class Holder {
        static PlaceholderHelper INSTANCE = new PlaceholderHelper();
    }

    public static PlaceholderHelper getInstance() {
        return Holder.INSTANCE;
    }

    public void showStatus(PlaceholderLayout placeholderLayout, int status) {
        switch (status) {
            case PlaceholderLayout.STATUS_CONTENT:
            case PlaceholderLayout.STATUS_FAILED:
            case PlaceholderLayout.STATUS_NETWORK:
            case PlaceholderLayout.STATUS_LOADING:
                placeholderLayout.setStatus(status);
                break;
            default:
                placeholderLayout.setEmptyText(ResourceUtils.getString(R.string.placeholder_empty));
                placeholderLayout.setEmptyImage(R.drawable.placeholder_empty);
                placeholderLayout.setStatus(PlaceholderLayout.STATUS_EMPTY);
                break;
        }
    }
}
