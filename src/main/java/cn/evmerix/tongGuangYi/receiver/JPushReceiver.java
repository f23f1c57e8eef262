/*
 * Receives push broadcasts and branches on the intent action string. The registration, custom
 * message, notification arrival, rich push and connection actions are only logged. When a
 * notification is opened, a logged-out user is sent to the login screen. For a logged-in user, the
 * notification extra is parsed as JSON into JPushBean, and its classification chooses between the
 * order detail screen and the billing screen. Any other action is logged as unrecognized.
 */
package cn.evmerix.tongGuangYi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.evmerix.base.util.GsonUtil;
import cn.evmerix.data.data.provider.user.AccountRepository;
import cn.evmerix.tongGuangYi.bean.JPushBean;
import cn.evmerix.tongGuangYi.ui.order.orderDetail.OrderDetailLatestActivity;
import cn.evmerix.tongGuangYi.ui.user.account.LoginActivity;
import cn.evmerix.tongGuangYi.ui.user.card.payDetailActivity;

public class JPushReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by every branch below.
     */
    String TAG = "GETTAG";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Most branches read their values from these extras; the connection branch reads its flag
        // directly from the intent.
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "接受到消息：" + intent.getAction() + ", extras: ");

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // 用户如果没有登录就跳到登录界面
            if (!AccountRepository.isLogin()) {
                Intent loginIntent = new Intent(context, LoginActivity.class);
                // A receiver's context is not an activity, so starting an activity from it needs
                // NEW_TASK. The other launches below set the same flag for this reason.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loginIntent);
            } else {
                Log.e(TAG, "用户点击打开了通知" + bundle.toString());
                System.out.println("temp：" + bundle.getString("cn.jpush.android.EXTRA"));
                // The extra holds JSON whose keys match JPushBean's fields. The parsed bean may be
                // null, which the classification check below treats like an empty value.
                JPushBean jPushBean = GsonUtil.jsonToBean(bundle.getString("cn.jpush.android.EXTRA"), JPushBean.class);
                // Type 1 opens order details, type 2 opens billing, and any other value, or none,
                // does nothing.
                String classification = jPushBean == null || jPushBean.classification == null ? "" : jPushBean.classification.trim();
                if ("1".equals(classification)) {

                    Intent orderDetailIntent = new Intent(context, OrderDetailLatestActivity.class);
                    orderDetailIntent.putExtra("code", jPushBean.orderCode);
                    orderDetailIntent.putExtra("title", "");
                    // orderId arrives as a string and is parsed to an int here, so "12" becomes
                    // 12; a value that is not numeric throws.
                    orderDetailIntent.putExtra("orderId", Integer.parseInt(jPushBean.orderId));
                    orderDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(orderDetailIntent);
                } else if ("2".equals(classification)) {
                    Intent billIntent = new Intent(context, payDetailActivity.class);
                    billIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(billIntent);
                }
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "检查链接：" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "动作识别失败：" + intent.getAction());
        }
    }

}
