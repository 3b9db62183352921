// Stand-in for the LinkFace liveness scanner module (com.welvarex.liveness.FaceOperate, a vendor
// camera SDK that is not served), which FaceCardManager loads by class name. scanFace opens the
// vendor's camera screen for a result; what the camera took comes back as bytes (extra "image").
// The stand-in hands back a JPEG made from them and the bytes as the liveness data.
package com.welvarex.liveness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.rd.facecardimp.FaceCallback;
import com.rd.facecardimp.FaceScanner;
import com.welvarex.CardOperate;

import java.io.ByteArrayOutputStream;

public class FaceOperate implements FaceScanner {

    public static final String ACTION_SCAN_FACE = "com.welvarex.action.SCAN_FACE";
    public static final String EXTRA_IMAGE = "image";
    public static final int REQUEST_SCAN_FACE = 0x4c02;

    @Override
    public void init(Context context) {
    }

    @Override
    public void scanFace(Activity activity) {
        activity.startActivityForResult(new Intent(ACTION_SCAN_FACE), REQUEST_SCAN_FACE);
    }

    @Override
    public void onActivityResult(Activity activity, int resultCode, int requestCode, Intent data, FaceCallback callback) {
        byte[] scan = data == null ? null : data.getByteArrayExtra(EXTRA_IMAGE);
        if (requestCode != REQUEST_SCAN_FACE || scan == null) {
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        CardOperate.imageOf(scan).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        callback.setActivity(activity);
        callback.saveFaceImages(jpeg.toByteArray(), scan);
    }
}
