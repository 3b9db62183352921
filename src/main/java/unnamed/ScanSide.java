/*
 * Three constants with no fields or behavior of their own.
 */
package unnamed;

// side of the ID card to scan
public enum ScanSide {
    FRONT,
    BACK,
    BOTH
}
