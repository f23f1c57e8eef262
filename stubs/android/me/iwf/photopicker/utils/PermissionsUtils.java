package me.iwf.photopicker.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for PhotoPicker's PermissionsUtils: true when the app holds the permission, otherwise it
 * asks for it (through the fragment) and answers false.
 */
public class PermissionsUtils {
    public static boolean checkCameraPermission(Fragment fragment) {
        return check(fragment, Manifest.permission.CAMERA, 1);
    }

    public static boolean checkWriteStoragePermission(Fragment fragment) {
        return check(fragment, Manifest.permission.WRITE_EXTERNAL_STORAGE, 3);
    }

    private static boolean check(Fragment fragment, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        fragment.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }
}
