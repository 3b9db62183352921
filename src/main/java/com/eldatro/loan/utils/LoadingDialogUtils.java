/*
 * Creates a LoadingDialog showing the loading text, with the success and failure animations turned
 * off. It shows the dialog before returning it, so the caller gets an already visible dialog and
 * is left to close it.
 */
package com.eldatro.loan.utils;

import android.content.Context;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.eldatro.loan.R;

public class LoadingDialogUtils {
    public LoadingDialog createLoadingDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setLoadingText(context.getString(R.string.loading))
                .closeSuccessAnim()
                .closeFailedAnim()
                .g()
                .h()
                .show();
        return loadingDialog;
    }
}
