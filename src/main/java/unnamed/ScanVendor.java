/*
 * Two constants with no fields or behavior of their own.
 */
package unnamed;

// vendor SDK of the scanners
public enum ScanVendor {
    LINK_FACE,
    FACE_PLUS
}
