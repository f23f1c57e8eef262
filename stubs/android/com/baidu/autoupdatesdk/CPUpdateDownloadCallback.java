package com.baidu.autoupdatesdk;

/** Stand-in for Baidu autoupdate's CPUpdateDownloadCallback: told how an update download goes. */
public interface CPUpdateDownloadCallback {
    void onDownloadComplete(String apkPath);

    void onPercent(int percent, long rcvLen, long fileSize);

    void onFail(Throwable error, String content);

    void onStart();

    void onStop();
}
