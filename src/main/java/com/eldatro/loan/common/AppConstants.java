/*
 * A single shared string constant, fixed at compile time.
 */
package com.eldatro.loan.common;

public class AppConstants {

    // the app's key with the scanner SDKs; also the name of its storage dir
    public static final String appKey = "eldatro";
}
