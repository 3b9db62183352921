// Stand-in for the LinkFace ID-card scanner module (com.welvarex.CardOperate, a vendor camera and
// OCR SDK that is not served), which FaceCardManager loads by class name. scanCard opens the vendor's
// camera screen for a result; what the camera took of each side comes back as bytes (extras "front"
// and "back"). The stand-in hands back a picture made from those bytes and the bytes themselves as
// the scan data that the server's OCR reads.
package com.welvarex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.rd.facecardimp.CardCallback;
import com.rd.facecardimp.CardScanner;

import java.nio.charset.StandardCharsets;

import unnamed.ScanSide;

public class CardOperate implements CardScanner {

    public static final String ACTION_SCAN_CARD = "com.welvarex.action.SCAN_CARD";
    public static final String EXTRA_FRONT = "front";
    public static final String EXTRA_BACK = "back";
    public static final int REQUEST_SCAN_CARD = 0x4c01;

    // the side asked for by the last scan
    private ScanSide side;

    @Override
    public void init(Context context) {
    }

    @Override
    public void scanCard(Activity activity, ScanSide side) {
        this.side = side;
        Intent intent = new Intent(ACTION_SCAN_CARD);
        activity.startActivityForResult(intent, REQUEST_SCAN_CARD);
    }

    @Override
    public void onActivityResult(Activity activity, int resultCode, int requestCode, Intent data, CardCallback callback) {
        if (requestCode != REQUEST_SCAN_CARD || data == null || side == null) {
            return;
        }
        callback.setActivity(activity);
        byte[] front = data.getByteArrayExtra(EXTRA_FRONT);
        byte[] back = data.getByteArrayExtra(EXTRA_BACK);
        if (side == ScanSide.BOTH) {
            if (front != null && back != null) {
                callback.saveCardImages(imageOf(front), imageOf(back), front, back);
            }
        } else {
            byte[] scan = side == ScanSide.FRONT ? front : back;
            if (scan != null) {
                callback.saveCardImage(side, imageOf(scan), scan);
            }
        }
    }

    /**
     * The picture of a scan: the bytes themselves when they are an image, else a card-sized picture
     * with their text written on it.
     */
    public static Bitmap imageOf(byte[] scan) {
        Bitmap image = BitmapFactory.decodeByteArray(scan, 0, scan.length);
        if (image != null) {
            return image;
        }
        image = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(32);
        int y = 60;
        for (String line : new String(scan, StandardCharsets.UTF_8).split("\n")) {
            canvas.drawText(line, 40, y, paint);
            y += 48;
        }
        return image;
    }
}
