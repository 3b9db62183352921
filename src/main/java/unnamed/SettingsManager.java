/*
 * One eagerly created instance whose load method has an empty body, so calling it changes nothing.
 */
package unnamed;

/**
 * The app's settings. The app keeps none of its own beyond the build switches in AppConfig, so
 * load has nothing to read yet.
 */
public class SettingsManager {

    private static final SettingsManager instance = new SettingsManager();

    public static SettingsManager getInstance() {
        return instance;
    }

    public void load() {
    }
}
