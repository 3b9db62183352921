/*
 * Holds static property ids. _all is 0, the data-binding id that means every property changed.
 */
package com.rd.basic;

/**
 * Generated glue: property ids of the com.rd.basic module, taken from the app's id table (the
 * ids the list bindings listen for).
 */
public class BR {
    public static int _all = 0;
    public static int selectedIndex = 43;
    public static int touchListener = 44;
    public static int layoutMode = 45;
    public static int adapter = 67;
    public static int rowCount = 77;
}
