package cn.evmerix.base.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Holds a single static dialog, so a later call reuses the dialog built for the first context
 * passed in.
 */
public class ProgressDialogUtil {
    public static ProgressDialog progressDialog;

    public static void showProgressDialog(String text, Context con) {
        if (con == null || text == null) {
            return;
        }
        // This value is never used; the dialog is built with the caller's context.
        Context context = con.getApplicationContext();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(con);
            progressDialog.setCancelable(true);
            progressDialog.setMessage(text);
        } else {
            // Dismisses before changing the text, so showing twice leaves one dialog on screen,
            // not two.
            progressDialog.dismiss();
            progressDialog.setMessage(text);
        }
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
