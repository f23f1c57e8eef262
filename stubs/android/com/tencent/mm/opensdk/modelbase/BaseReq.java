package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK's BaseReq: a request to the WeChat app. */
public abstract class BaseReq {
    public String transaction;
}
