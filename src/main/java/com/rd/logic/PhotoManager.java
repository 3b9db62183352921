/*
 * Drives one photo flow: a bottom popup lets the user pick an image or take one with the camera,
 * the result goes to the system crop activity, and the cropped file is handed to a PhotoCallback.
 * The host activity must forward its onActivityResult here, and the PhotoIntent request codes tell
 * the steps apart. The temp name and files live on the singleton, so a new showPicker overwrites
 * the state of a flow still running.
 */
package com.rd.logic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import java.io.File;

import com.rd.tools.FileStorage;
import unnamed.FileHelper;
import unnamed.BottomOptionsPopup;
import unnamed.ViewUtils;

public class PhotoManager {

	private BottomOptionsPopup pickerPopup;

	/**
	 * Resolved once at class load from FileStorage.rootDir.
	 */
	private static String photoDir = FileStorage.rootDir.get() + "/photo";

	private String tempName;
	private File tempFile;
	private File cropFile;

	private interface PhotoIntent {
		//选择选择
		int PICK_PHOTO = 0x800;
		//拍照
		int CAPTURE_PHOTO = 0x801;
		//剪切
		int CROP_PHOTO = 0x802;
	}

	//使用静态内部类来实现单例
	private static class PhotoManagerHolder {
		static PhotoManager instance = new PhotoManager();
	}

	//不允许外部实例化
	private PhotoManager() {}

	public static PhotoManager getInstance() {
		return PhotoManagerHolder.instance;
	}

	//显示选取界面
	public void showPicker(View parent, String tempName) {
		// An empty name shows nothing, and the crop step ignores results until some name has been
		// set.
		if (!TextUtils.isEmpty(tempName)) {
			ensurePhotoDir();

			// startCrop strips this prefix to name the output, e.g. avatar.jpg becomes
			// temp_avatar.jpg for the camera file and avatar.jpg after cropping.
			this.tempName = "temp_" + tempName;
			this.tempFile = new File(photoDir, this.tempName);

			pickerPopup = new BottomOptionsPopup(parent.getContext(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pickerPopup.dismiss();
					if (com.rd.basic.R.id.first == v.getId()) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.PICK");
						intent.setType("image/*");
						ViewUtils.getActivity(v).startActivityForResult(intent, PhotoIntent.PICK_PHOTO);
					} else if (com.rd.basic.R.id.second == v.getId()) {
						// 判断存储卡是否可用,存储照片文件
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							// Without mounted external storage the tap does nothing beyond closing
							// the popup.
							Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							it.putExtra("orientation", 0);
							it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
							ViewUtils.getActivity(v).startActivityForResult(it, PhotoIntent.CAPTURE_PHOTO);
						}
					}
				}
			});
			pickerPopup.showAtLocation(parent.getRootView(), Gravity.BOTTOM, 0, 0);
		}
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, int width, int height, PhotoCallback callback) {
		// Request codes other than the three PhotoIntent values are ignored, and callback is used
		// only for CROP_PHOTO.
		switch (requestCode) {
			case PhotoIntent.PICK_PHOTO:
				if (resultCode == Activity.RESULT_OK && data != null) {
					startCrop(activity, data.getData(), width, height);
				}
				break;
			case PhotoIntent.CAPTURE_PHOTO:
				if (resultCode == Activity.RESULT_OK) {
					startCrop(activity, Uri.fromFile(this.tempFile), width, height);
				}
				break;
			case PhotoIntent.CROP_PHOTO:
				if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(tempName)) {
					callback.onPhotoReady(cropFile);
					// The camera file is deleted after the callback runs; the cropped file is
					// kept.
					FileHelper.deleteFile(tempFile);
					tempFile = null;
				}
				break;
		}
	}

	//开始裁剪
	private void startCrop(Activity activity, Uri uri, int width, int height) {
		// replace drops every "temp_" in the name, so a name such as temp_x becomes temp_temp_x
		// and then just x.
		cropFile = new File(photoDir, this.tempName.replace("temp_", ""));
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// Equal aspect and output values ask for exactly width by height pixels, e.g. 300 and 200
		// give a 3:2 crop saved at 300x200.
		intent.putExtra("aspectX", width);
		intent.putExtra("aspectY", height);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra("noFaceDetection", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
		activity.startActivityForResult(intent, PhotoIntent.CROP_PHOTO);
	}

	//不存在创建照片存储文件夹
	private void ensurePhotoDir() {
		File dir = new File(photoDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	//照片选取、拍摄、剪切完成后的回调
	public interface PhotoCallback {
		void onPhotoReady(File cropFile);
	}
}
