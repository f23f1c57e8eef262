package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;

import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

/**
 * Stand-in for Alibaba's feedback SDK (FeedbackAPI), an outside service no registry serves.
 * openFeedbackActivity() opens a plain feedback screen (FeedbackActivity); no replies ever come back,
 * so the unread count is 0. Only the members the app calls.
 */
public class FeedbackAPI {
    private static Application application;

    public static void init(Application app, String appKey) {
        application = app;
    }

    public static void openFeedbackActivity() {
        Intent intent = new Intent(application, FeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        callback.onSuccess(0);
    }
}
