package com.alibaba.sdk.android.feedback.util;

/** Stand-in for Alibaba feedback's IUnreadCountCallback: told how many replies are unread. */
public interface IUnreadCountCallback {
    void onSuccess(int count);

    void onError(int code, String message);
}
