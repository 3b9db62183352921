/*
 * Builds and shows SweetAlertDialog popups in three layouts: a two-button choice, a confirm dialog
 * with an optional cancel button, and a single-button message. The String-based methods first
 * return without showing anything when the context is an Activity that is finishing, directly or
 * through the method they delegate to. Where a method takes button labels, it then replaces empty
 * ones with the shared cancel or confirm strings. The @StringRes overloads only resolve their ids
 * with getString and pass the results to the String versions, so the same rules apply to them.
 */
package com.eldatro.loan.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

import com.eldatro.loan.R;

/**
 * @description :显示dialog类, 方法封装使用
 */

public class DialogUtils {
    /**
     * These defaults are shared by every dialog built here. cancelText and confirmText stand in
     * for empty labels.
     */
    private static int cancelText = R.string.dialog_cancel;
    private static int confirmText = R.string.dialog_confirm;

    /**
     * The left button is the dialog's cancel button and the right one its confirm button; each
     * listener is attached to its own button as given.
     */
    public static void showDialog(Context context
            , String tip, String leftText, String rightText
            , boolean isCancelable, OnSweetClickListener leftListener
            , OnSweetClickListener rightListener) {
        // A finishing Activity gets no dialog, and neither listener is ever called.
        if (!isActivityAlive(context)) {
            return;
        }
        // Null or empty labels fall back to defaults, so showDialog(ctx, tip, "", null, ...) gets
        // the dialog_cancel and dialog_confirm strings.
        if (TextUtils.isEmpty(leftText)) {
            leftText = context.getString(cancelText);
        }
        if (TextUtils.isEmpty(rightText)) {
            rightText = context.getString(confirmText);
        }
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context)
                .setContentText(tip)
                .setCancelText(leftText)
                .setCancelClickListener(leftListener)
                .setConfirmText(rightText)
                .setConfirmClickListener(rightListener);
        // Here the caller decides whether the dialog is cancelable, unlike the single-button
        // variants, which fix it.
        sweetAlertDialog.setCancelable(isCancelable);
        sweetAlertDialog.show();
    }

    public static void showDialog(Context context, String tip, String leftText, String rightText
            , OnSweetClickListener leftListener, OnSweetClickListener rightListener) {
        // Defaults isCancelable to true.
        showDialog(context, tip, leftText, rightText, true, leftListener, rightListener);
    }


    /**
     * Always cancelable; with showCancel a cancel-string button shows beside it. An empty
     * buttonText becomes the confirm string.
     */
    public static void showConfirmDialog(Context context, String confirmTip, String buttonText, boolean showCancel, OnSweetClickListener listener) {
        if (!isActivityAlive(context)) {
            return;
        }
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = context.getString(confirmText);
        }
        // showCancel both toggles the cancel button on the builder and decides below whether that
        // button gets its label.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context)
                .setContentText(confirmTip)
                .setConfirmText(buttonText)
                .setConfirmClickListener(listener)
                .showCancelButton(showCancel);
        if (showCancel) {
            // The cancel button shows only once it has a text.
            sweetAlertDialog.setCancelText(context.getString(cancelText));
        }
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.show();
    }

    /**
     * Uses NORMAL_TYPE with showCancel fixed to false and is not cancelable, so the back key cannot
     * dismiss it.
     */
    public static void showConfirmDialog(Context context, String confirmTip, String buttonText, OnSweetClickListener listener) {
        if (!isActivityAlive(context)) {
            return;
        }
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = context.getString(confirmText);
        }
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setContentText(confirmTip)
                .setConfirmText(buttonText)
                .setConfirmClickListener(listener)
                .showCancelButton(false);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    /**
     * Builds the same dialog as the four-argument showConfirmDialog called with an empty
     * buttonText: not cancelable, with one button always labelled with the confirm string.
     */
    public static void showMessageDialog(Context context, String tip, OnSweetClickListener listener) {
        if (!isActivityAlive(context)) {
            return;
        }
        String confirm = context.getString(confirmText);
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setContentText(tip)
                .setConfirmText(confirm)
                .setConfirmClickListener(listener)
                .showCancelButton(false);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    /**
     * Every id is resolved before the String overload runs. An invalid id therefore throws
     * Resources.NotFoundException even when the activity is finishing, while an id whose string is
     * empty still falls back to the default label.
     */
    public static void showDialog(Context context, @StringRes int tip
            , @StringRes int leftText, @StringRes int rightText
            , boolean isCancelable, OnSweetClickListener leftListener
            , OnSweetClickListener rightListener) {
        showDialog(context, context.getString(tip)
                , context.getString(leftText), context.getString(rightText)
                , isCancelable, leftListener, rightListener);
    }

    public static void showDialog(Context context, @StringRes int tip
            , @StringRes int leftText, @StringRes int rightText
            , OnSweetClickListener leftListener, OnSweetClickListener rightListener) {
        // Defaults isCancelable to true, matching the String overload.
        showDialog(context, tip, leftText, rightText, true, leftListener, rightListener);
    }


    public static void showConfirmDialog(Context context, @StringRes int confirmTip, @StringRes int buttonText, boolean showCancel, OnSweetClickListener listener) {
        // Resolves both ids, then applies the String version's rules, including its empty-label
        // fallback.
        showConfirmDialog(context, context.getString(confirmTip), context.getString(buttonText), showCancel, listener);
    }

    public static void showConfirmDialog(Context context, @StringRes int confirmTip, @StringRes int buttonText, OnSweetClickListener listener) {
        showConfirmDialog(context, context.getString(confirmTip), context.getString(buttonText), listener);
    }

    /**
     * This goes through showConfirmDialog, so it is not cancelable. The listener only calls
     * dismissWithAnimation() on the dialog it receives.
     */
    public static void showMessageDialog(Context context, @StringRes int tip) {
        showConfirmDialog(context, context.getString(tip)
                , context.getString(R.string.dialog_confirm)
                , new OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
    }

    public static void showMessageDialog(Context context, String tip) {
        showConfirmDialog(context, tip
                , context.getString(R.string.dialog_confirm)
                , new OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
    }

    /**
     * Any context that is not an Activity, such as an application context, counts as alive. An
     * Activity counts as alive until isFinishing() returns true; nothing else about its state is
     * consulted.
     */
    private static boolean isActivityAlive(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}
