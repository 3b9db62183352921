package com.eldatro.loan.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import cn.pedant.SweetAlert.a;
import cn.pedant.SweetAlert.d;
import cn.pedant.SweetAlert.e;

import com.eldatro.loan.R;

/**
 * @description :显示dialog类, 方法封装使用
 */

public class DialogUtils {
    /**
     * These defaults are shared by every dialog built here. cancelText and confirmText stand in
     * for empty labels, and buttonColor is the only colour passed.
     */
    private static int cancelText = R.string.dialog_cancel;
    private static int confirmText = R.string.dialog_confirm;
    private static int buttonColor = Color.BLUE;

    /**
     * A two-button dialog that shows nothing when the context is a finishing Activity. Null or
     * empty labels fall back to the cancel and confirm strings, but tip is used as given.
     */
    public static void showDialog(Context context
            , String tip, String leftText, String rightText
            , boolean isCancelable, a leftListener
            , a rightListener) {
        if (!isActivityAlive(context)) {
            return;
        }
        if (TextUtils.isEmpty(leftText)) {
            leftText = context.getString(cancelText);
        }
        if (TextUtils.isEmpty(rightText)) {
            rightText = context.getString(confirmText);
        }
        d sweetAlertDialog = new d(context)
                .b(tip)
                .c(leftText)
                .b(buttonColor)
                .a(leftListener)
                .d(rightText)
                .c(buttonColor)
                .b(rightListener);
        sweetAlertDialog.setCancelable(isCancelable);
        sweetAlertDialog.show();
    }

    public static void showDialog(Context context, String tip, String leftText, String rightText
            , a leftListener, a rightListener) {
        // Defaults to cancelable.
        showDialog(context, tip, leftText, rightText, true, leftListener, rightListener);
    }


    /**
     * Always cancelable, and confirm is passed on unchanged. An empty tip becomes the confirm
     * string.
     */
    public static void showConfirmDialog(Context context, String confirmTip, String tip, boolean confirm, a listener) {
        if (!isActivityAlive(context)) {
            return;
        }
        if (TextUtils.isEmpty(tip)) {
            tip = context.getString(confirmText);
        }
        d sweetAlertDialog = new d(context)
                .b(confirmTip)
                .d(tip)
                .c(buttonColor)
                .b(listener)
                .a(confirm);
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.show();
    }

    /**
     * Uses NORMAL_TYPE with confirm fixed to false and is not cancelable, so the back key cannot
     * dismiss it.
     */
    public static void showConfirmDialog(Context context, String confirmTip, String tip, a listener) {
        if (!isActivityAlive(context)) {
            return;
        }
        if (TextUtils.isEmpty(tip)) {
            tip = context.getString(confirmText);
        }
        d sweetAlertDialog = new d(context, e.NORMAL_TYPE)
                .b(confirmTip)
                .d(tip)
                .c(buttonColor)
                .b(listener)
                .a(false);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    /**
     * The button label is always the confirm string, and the dialog is not cancelable.
     */
    public static void showMessageDialog(Context context, String tip, a listener) {
        if (!isActivityAlive(context)) {
            return;
        }
        String confirm = context.getString(confirmText);
        d sweetAlertDialog = new d(context, e.NORMAL_TYPE)
                .b(tip)
                .d(confirm)
                .c(buttonColor)
                .b(listener)
                .a(false);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    public static void showDialog(Context context, @StringRes int tip
            , @StringRes int leftText, @StringRes int rightText
            , boolean isCancelable, a leftListener
            , a rightListener) {
        // Resource ids are resolved before the liveness check, so a bad id throws
        // Resources.NotFoundException even when no dialog would be shown.
        showDialog(context, context.getString(tip)
                , context.getString(leftText), context.getString(rightText)
                , isCancelable, leftListener, rightListener);
    }

    public static void showDialog(Context context, @StringRes int tip
            , @StringRes int leftText, @StringRes int rightText
            , a leftListener, a rightListener) {
        showDialog(context, tip, leftText, rightText, true, leftListener, rightListener);
    }


    public static void showConfirmDialog(Context context, @StringRes int confirmTip, @StringRes int tip, boolean confirm, a listener) {
        showConfirmDialog(context, context.getString(confirmTip), context.getString(tip), confirm, listener);
    }

    public static void showConfirmDialog(Context context, @StringRes int confirmTip, @StringRes int tip, a listener) {
        showConfirmDialog(context, context.getString(confirmTip), context.getString(tip), listener);
    }

    /**
     * This goes through showConfirmDialog, so it is not cancelable. The listener only calls a() on
     * the dialog it receives.
     */
    public static void showMessageDialog(Context context, @StringRes int tip) {
        showConfirmDialog(context, context.getString(tip)
                , context.getString(R.string.dialog_confirm)
                , new a() {
                    @Override
                    public void a(d sweetAlertDialog) {
                        sweetAlertDialog.a();
                    }
                });
    }

    public static void showMessageDialog(Context context, String tip) {
        showConfirmDialog(context, tip
                , context.getString(R.string.dialog_confirm)
                , new a() {
                    @Override
                    public void a(d sweetAlertDialog) {
                        sweetAlertDialog.a();
                    }
                });
    }

    /**
     * A non-Activity context always passes. A finishing Activity fails, since adding a window to
     * it can throw.
     */
    private static boolean isActivityAlive(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}
