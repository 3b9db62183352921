/*
 * Turns a possibly null Boolean into a primitive, so bound expressions never unbox null.
 */
package android.databinding;

/**
 * Generated glue: unboxing helper used by bindings that read ObservableField&lt;Boolean&gt;.
 */
public class DynamicUtil {

    /**
     * A null value reads as false.
     */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
