/*
 * Asks the user for runtime permissions from an Activity. requestPermissions keeps only the
 * permissions not yet granted and, if any of them was refused before and rationale is not empty,
 * first shows a confirm dialog whose button makes the system request; otherwise it requests at
 * once. The answer arrives in the activity's onRequestPermissionsResult with the same requestCode.
 * showPermissionDialog is separate: its button opens this app's details page in system settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.eldatro.loan.R;
import com.eldatro.loan.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Runtime permissions: asks for the missing ones, and sends the user to the app's settings page
 * for one that was refused.
 */
public class PermissionHelper {

    // shown before asking again for a permission the user refused; empty asks at once
    public static String rationale = "为了正常使用，请允许应用获取所需权限";

    /**
     * The shared instance holds no state of its own; rationale is static and read on each call.
     */
    private static final PermissionHelper instance = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return instance;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions(final Activity activity, String[] permissions, final int requestCode) {
        List<String> missing = new ArrayList<>();
        // Becomes true if shouldShowRequestPermissionRationale is true for any one missing
        // permission, so a single earlier refusal is enough to show the dialog.
        boolean refusedBefore = false;
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
                refusedBefore |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // With everything granted the method returns without asking, so the activity gets no
        // onRequestPermissionsResult call for this requestCode.
        if (missing.isEmpty()) {
            return;
        }
        // Example: asking for CAMERA and READ_CONTACTS with CAMERA already granted sends only
        // READ_CONTACTS.
        final String[] asked = missing.toArray(new String[missing.size()]);
        if (refusedBefore && !TextUtils.isEmpty(rationale)) {
            DialogUtils.showConfirmDialog(activity, rationale, ResourceUtils.getString(R.string.dialog_confirm), false,
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismiss();
                            // The system request is made only after the user taps the dialog's
                            // button.
                            ActivityCompat.requestPermissions(activity, asked, requestCode);
                        }
                    });
        } else {
            ActivityCompat.requestPermissions(activity, asked, requestCode);
        }
    }

    public void showPermissionDialog(final Activity activity) {
        DialogUtils.showConfirmDialog(activity, "缺少必要权限，请在设置中开启", ResourceUtils.getString(R.string.dialog_confirm), true,
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        // The "package" scheme with this app's package name is what makes the
                        // settings screen open on this app's details.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                });
    }
}
