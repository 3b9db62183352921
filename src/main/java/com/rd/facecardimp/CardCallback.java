/*
 * Writes scanned ID-card results to disk under CardScanner.cardPath and then reports the saved
 * paths through overridable hooks. A scanner calls saveCardImage for one side or saveCardImages
 * for both sides; each writes a JPEG of the best bitmap plus a raw byte file, then calls
 * onCardSaved or onCardsSaved with the paths FileSaver returned. setActivity must be called first,
 * because with a null activity nothing is written and no hook fires.
 */
package com.rd.facecardimp;

import android.app.Activity;
import android.graphics.Bitmap;

import unnamed.FileSaver;
import unnamed.ScanSide;

public abstract class CardCallback {

    /**
     * Context handed to FileSaver; stays null until setActivity is called.
     */
    private Activity activity;

    public void saveCardImage(ScanSide side, Bitmap bestImage, byte[] idcardByte) {
        if (activity != null) {
            String bestImagePath;
            String bytePath;
            if (side == ScanSide.FRONT) {
                // Names are the current time in whole seconds plus a side suffix, e.g. 5000 ms
                // gives 5front.jpg for the image and 5front for the byte file.
                bestImagePath = FileSaver.saveBitmap(activity, CardScanner.cardPath, System.currentTimeMillis() / 1000 + "front.jpg", bestImage);
                bytePath = FileSaver.saveBytes(activity, CardScanner.cardPath, System.currentTimeMillis() / 1000 + "front", idcardByte);
            } else {
                bestImagePath = FileSaver.saveBitmap(activity, CardScanner.cardPath, System.currentTimeMillis() / 1000 + "back.jpg", bestImage);
                bytePath = FileSaver.saveBytes(activity, CardScanner.cardPath, System.currentTimeMillis() / 1000 + "back", idcardByte);
            }

            onCardSaved(side, bestImagePath, bytePath);
        }
    }

    /**
     * Empty hook for subclasses; it receives the paths exactly as FileSaver returned them.
     */
    public void onCardSaved(ScanSide side, String bestImagePath, String bytePath) {

    }

    public void saveCardImages(Bitmap bestImage, Bitmap bestBackImage, byte[] idcardByte, byte[] backImageByte) {
        if (activity != null) {
            String bestImagePath = FileSaver.saveBitmap(activity, CardScanner.cardPath, System.currentTimeMillis() / 1000 + "front.jpg", bestImage);
            String idcardBytePath = FileSaver.saveBytes(activity, CardScanner.cardPath, System.currentTimeMillis() / 1000 + "front", idcardByte);
            String backImagePath = FileSaver.saveBitmap(activity, CardScanner.cardPath, System.currentTimeMillis() / 1000 + "back.jpg", bestBackImage);
            String bytePath = FileSaver.saveBytes(activity, CardScanner.cardPath, System.currentTimeMillis() / 1000 + "back", backImageByte);

            onCardsSaved(bestImagePath, backImagePath, idcardBytePath, bytePath);
        }
    }

    public void onCardsSaved(String bestImagePath, String backImagePath, String bestImageBytePath, String backImageBytePath) {

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
