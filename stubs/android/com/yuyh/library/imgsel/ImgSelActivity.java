package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for ImgSel's picker screen. The device's gallery is {@link #galleryPhotos}: paths of
 * picture files (a test makes them and puts them here). It hands back the first of them (one, or up
 * to maxNum when multi-select) under "result"; an empty gallery cancels. No cropping.
 */
public class ImgSelActivity extends Activity {
    public static final ArrayList<String> galleryPhotos = new ArrayList<>();

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        Intent intent = new Intent(activity, ImgSelActivity.class);
        intent.putExtra("max", config.multiSelect ? config.maxNum : 1);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra("max", 1);
        ArrayList<String> picked = new ArrayList<>();
        for (String path : galleryPhotos) {
            if (picked.size() < max && new File(path).isFile()) picked.add(path);
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        }
        finish();
    }
}
