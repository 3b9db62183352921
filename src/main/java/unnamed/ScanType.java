/*
 * Three constants; nothing in this enum maps them to scanners.
 */
package unnamed;

// which scanners FaceCardManager loads
public enum ScanType {
    CARD,
    FACE,
    BOTH
}
