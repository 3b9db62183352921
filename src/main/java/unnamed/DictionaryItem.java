/*
 * Holds one string value with a getter and no setter.
 */
package unnamed;

/**
 * 字典项
 */
public class DictionaryItem {
    private String value;

    public String getValue() {
        return value;
    }
}
