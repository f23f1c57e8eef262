package me.iwf.photopicker.utils;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the device's camera app: "takes" ImageCaptureManager.cameraPicture (a file a test
 * makes) by copying it to the "output" path it was given; with no picture it cancels.
 */
public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String out = getIntent().getStringExtra("output");
        String picture = ImageCaptureManager.cameraPicture;
        setResult(RESULT_CANCELED);
        if (out != null && picture != null && new File(picture).isFile()) {
            try (InputStream in = new FileInputStream(picture); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
                setResult(RESULT_OK);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
