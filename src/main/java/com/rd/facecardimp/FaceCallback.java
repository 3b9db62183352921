/*
 * Saves a face scan's image bytes and result bytes under FaceScanner.facePath, then reports them
 * twice: first as the two paths, then as a Bitmap decoded from the saved image file together with
 * the byte path. Nothing happens until setActivity supplies a non-null activity.
 */
package com.rd.facecardimp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import unnamed.FileSaver;

public abstract class FaceCallback {

	private Activity activity;

	public void saveFaceImages(byte[] imageSrc, byte[] resultData) {
		if (activity != null) {
			String imagePath = FileSaver.saveBytes(activity, FaceScanner.facePath, System.currentTimeMillis() / 1000 + "face.jpg", imageSrc);
			String bytePath = FileSaver.saveBytes(activity, FaceScanner.facePath, System.currentTimeMillis() / 1000 + "byte", resultData);

			onFaceSaved(imagePath, bytePath);
			onFaceBitmap(BitmapFactory.decodeFile(imagePath), bytePath);
		}
	}

	public void onFaceSaved(String imagePath, String bytePath) {

	}

	public void onFaceBitmap(Bitmap bitmap, String bytePath) {

	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
