/*
 * Returning null from onBind means clients cannot bind to this service.
 */
package cn.evmerix.tongGuangYi.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 聊天消息监听服务。MainActivity 启动时开启；聊天功能尚未接入消息通道，服务本身不做任何工作。
 */
public class ChatListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
