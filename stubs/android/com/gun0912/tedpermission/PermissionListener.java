package com.gun0912.tedpermission;

import java.util.ArrayList;

/** Stand-in for TedPermission's PermissionListener: told whether the app holds the permissions. */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
