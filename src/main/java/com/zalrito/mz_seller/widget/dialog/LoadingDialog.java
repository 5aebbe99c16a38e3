/*
 * Keeps at most one progress dialog in a static field. Each show cancels the previous dialog
 * before creating a new one, and cancel clears the field.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * One shared progress dialog: showDialogForLoading replaces any dialog still shown and
 * cancelDialogForLoading closes it.
 */
public class LoadingDialog {
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context) {
        return showDialogForLoading(context, "加载中...", true);
    }

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // The old dialog is cancelled even when no new one is shown.
        cancelDialogForLoading();
        // Returns null for a null or finishing activity.
        if (context == null || context.isFinishing())
            return null;
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        mLoadingDialog = dialog;
        return dialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.cancel();
        // Cleared even when the dialog was no longer showing.
        mLoadingDialog = null;
    }
}
