/*
 * Runs on each network change broadcast, printing a notice and then querying ConnectivityManager.
 * Below Lollipop it reads the Wi-Fi and mobile NetworkInfo entries and reduces each one to a
 * connected flag. From Lollipop on, it fetches the array of all networks and tests whether that
 * array is empty.
 */
package cn.evmerix.tongGuangYi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 网络状态的监听
 */

public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("网络状态发生变化");
        // getAllNetworks exists only from Lollipop (API 21) on, so older versions use the per-type
        // query instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo dataNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A null NetworkInfo, which is returned when the device lacks that network type,
            // counts as not connected.
            boolean wifiConnected = wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
            boolean dataConnected = dataNetworkInfo != null && dataNetworkInfo.isConnected();
            if (wifiConnected && dataConnected) { // 表示WIFI和移动数据都开启
            } else if (wifiConnected && !dataConnected) { // 表示只有wifi开启了
            } else if (!wifiConnected && dataConnected) { // 表示只有移动数据开启了
            } else {
            }
        } else {
            System.out.println("API level 大于23");
            //  获取ConnectivityManager
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取所有网络连接的信息
            Network[] networks = connMgr.getAllNetworks();
            if(networks.length>0){

            }else{

            }

        }
    }
}
