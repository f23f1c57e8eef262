/*
 * Shows a modal prompt telling the user to log in, with a positive button that opens
 * LoginActivity.
 */
package cn.evmerix.tongGuangYi.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import cn.evmerix.tongGuangYi.ui.user.account.LoginActivity;

/**
 * 需要登录的功能：提示先登录，可直接去登录
 */
public class DialogHelper {

    /**
     * The context must be able to host a dialog, such as an Activity. Cancel has no listener and
     * only dismisses, while the positive button starts LoginActivity from that same context.
     */
    public static void create(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("请先登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .show();
    }
}
