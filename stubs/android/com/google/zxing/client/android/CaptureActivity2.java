package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the app's customised ZXing scanner screen (CaptureActivity2), which needs the
 * camera, a device. The code in front of the camera is {@link #scanResult} (a test sets it): the
 * screen hands it back under "CaptureIsbn"; with nothing in front of the camera it cancels.
 */
public class CaptureActivity2 extends Activity {
    public static String scanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (scanResult == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("CaptureIsbn", scanResult));
        }
        finish();
    }
}
