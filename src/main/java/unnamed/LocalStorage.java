/*
 * Returns the DataStore singleton itself, so both names share one file; it is null before
 * DataStore.init.
 */
package unnamed;

/**
 * Another name of the app's one store, DataStore.
 */
public class LocalStorage {

    public static DataStore getInstance() {
        return DataStore.getInstance();
    }
}
