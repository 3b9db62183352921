/*
 * Answers feature checks from two fixed flag arrays; an index outside an array reads as off.
 */
package com.eldatro.loan.common;

/**
 * Build-time feature switches.
 */
public class AppConfig {

    // 0: tongdun black box, the marriage field and the "20" order tab;
    // 1: invitation code on register (agreement ticked) and zhima through the data service
    private static final boolean[] FEATURES = {true, true};

    // 0: bank cards are signed through the payment SDK when bound
    private static final boolean[] SIGNING = {true};

    public static boolean isEnabled(int feature) {
        // The bounds test runs first, so isEnabled(-1) or isEnabled(2) returns false instead of
        // throwing.
        return feature >= 0 && feature < FEATURES.length && FEATURES[feature];
    }

    public static boolean isSignEnabled(int feature) {
        return feature >= 0 && feature < SIGNING.length && SIGNING[feature];
    }
}
