/*
 * Contract for a vendor face scanner: init, start a scan, then route the activity result to a
 * FaceCallback.
 */
package com.rd.facecardimp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.FileSaver;

public interface FaceScanner {

    String facePath = FileSaver.rootDir.get() + "/facePath/";

    //初始化
    void init(Context context);

    //开始扫描
    void scanFace(Activity activity);

    //结果回调
    void onActivityResult(Activity activity, int resultCode, int requestCode, Intent data, FaceCallback callback);
}
