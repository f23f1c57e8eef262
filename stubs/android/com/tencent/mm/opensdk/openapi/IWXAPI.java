package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat OpenSDK's IWXAPI (the served SDK lacks isWXAppSupportAPI(), which the app
 * calls). WeChat is an outside payment and share service: this device has no WeChat, so nothing is
 * ever sent or paid. Only the members the app calls.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();
}
