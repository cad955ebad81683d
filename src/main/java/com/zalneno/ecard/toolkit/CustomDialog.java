/*
 * Builds the app's standard dialogs on MaterialDialog: three alerts with a single confirm button,
 * one of which closes the calling activity on confirm. It also builds a spinner ProgressDialog
 * that is returned unshown, so the caller decides when to show and dismiss it.
 */
package com.zalneno.ecard.toolkit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * @Description: 统一的提示对话框与进度对话框
 */
public class CustomDialog {

    /**
     * Same as nativeDialog but with a caller-supplied title instead of the fixed one.
     */
    public static void nativeDialog1(Activity activity, String title, String content) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .content(content)
                .positiveText("确定")
                .show();
    }

    public static void nativeDialog(Activity activity, String content) {
        new MaterialDialog.Builder(activity)
                .title("提示")
                .content(content)
                .positiveText("确定")
                .show();
    }

    /**
     * Only the positive button's callback calls finish; closing the dialog any other way leaves
     * the activity open.
     */
    public static void nativeDialogFinish(Activity activity, String content) {
        new MaterialDialog.Builder(activity)
                .title("提示")
                .content(content)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        activity.finish();
                    }
                })
                .show();
    }

    public static ProgressDialog progressDialog(Activity activity, String message) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        // requestWindowFeature has to happen before the dialog is shown; dropping the title leaves
        // only the spinner and message.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not dismiss it, but back press still can, because setCancelable is
        // left at its default.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        return progressDialog;
    }
}
