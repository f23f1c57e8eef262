package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for PhotoPicker's ImageCaptureManager: makes the file the photo goes to and the intent
 * that opens the camera. The camera is a device; its stand-in (CameraActivity) "takes" the picture
 * {@link #cameraPicture} (a file a test makes) into that file.
 */
public class ImageCaptureManager {
    public static String cameraPicture;

    private final Context context;
    private String currentPhotoPath;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    public Intent dispatchTakePictureIntent() throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File photo = new File(dir, "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg");
        currentPhotoPath = photo.getAbsolutePath();
        // The library sends ACTION_IMAGE_CAPTURE with a Uri under "output"; this passes a plain
        // path string.
        return new Intent(context, CameraActivity.class).putExtra("output", currentPhotoPath);
    }

    public void galleryAddPic() {
        if (currentPhotoPath == null) return;
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(new File(currentPhotoPath)));
        context.sendBroadcast(scan);
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
    }
}
