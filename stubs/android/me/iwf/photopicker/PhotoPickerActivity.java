package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for PhotoPicker's picker screen: hands back the gallery's pictures (PhotoPicker.galleryPhotos
 * that exist), up to "MAX_COUNT", under "SELECTED_PHOTOS"; an empty gallery cancels.
 */
public class PhotoPickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra("MAX_COUNT", 9);
        ArrayList<String> picked = new ArrayList<>();
        // In the library the user chooses; here existing files are taken in order.
        for (String path : PhotoPicker.galleryPhotos) {
            if (picked.size() < max && new File(path).isFile()) picked.add(path);
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        }
        finish();
    }
}
