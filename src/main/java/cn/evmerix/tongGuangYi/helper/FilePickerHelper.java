/*
 * Exposes one intent getter, which returns null for every context.
 */
package cn.evmerix.tongGuangYi.helper;

import android.content.Context;
import android.content.Intent;

public class FilePickerHelper {

    public static Intent getOpenFileIntent(Context context) {
        return null;
    }
}
