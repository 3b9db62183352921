/*
 * Contract for a vendor card scanner: init, scan one card side, then route the activity result to
 * a CardCallback.
 */
package com.rd.facecardimp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.FileSaver;
import unnamed.ScanSide;

/**
 * 名称：操作结口
 */
public interface CardScanner {

    /**
     * Computed once, when the interface is first initialized, from whatever FileSaver.rootDir held
     * at that moment.
     */
    String cardPath = FileSaver.rootDir.get() + "/cardPath/";

    //初始化
    void init(Context context);

    //开始扫描
    void scanCard(Activity activity, ScanSide side);

    //结果回调
    void onActivityResult(Activity activity, int resultCode, int requestCode, Intent data, CardCallback callback);

}
