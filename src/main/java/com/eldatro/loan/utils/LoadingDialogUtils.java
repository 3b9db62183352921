package com.eldatro.loan.utils;

import android.content.Context;

import com.xiasuhuei321.loadingdialog.view.b;
import com.eldatro.loan.R;

public class LoadingDialogUtils {
    /**
     * Each call returns a new instance, and the caller keeps the reference.
     */
    public b createLoadingDialog(Context context) {
        b loadingDialog = new b(context);
        loadingDialog.a(context.getString(R.string.loading))
                .e()
                .f()
                .g()
                .h()
                .a();
        return loadingDialog;
    }
}
