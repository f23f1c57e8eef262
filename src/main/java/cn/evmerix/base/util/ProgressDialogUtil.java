package cn.evmerix.base.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Holds a single static dialog, so a later call with the same context reuses the dialog built
 * for it.
 */
public class ProgressDialogUtil {
    public static ProgressDialog progressDialog;
    private static Context dialogContext;

    public static void showProgressDialog(String text, Context con) {
        if (con == null || text == null) {
            return;
        }
        if (progressDialog == null || dialogContext != con) {
            progressDialog = new ProgressDialog(con);
            dialogContext = con;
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
