// Stand-in for the device-fingerprint ("black box") SDK that LoginPresenter and RegisterPresenter
// call when AppConfig flag 0 is on. It is not served; this one builds the fingerprint from Build.
package unnamed;

import android.os.Build;

public class BlackBoxCollector {

    /**
     * The device fingerprint: brand, model and build fingerprint joined by "|".
     */
    public static String getBlackBox() {
        return Build.BRAND + "|" + Build.MODEL + "|" + Build.FINGERPRINT;
    }
}
