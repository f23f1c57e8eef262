package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Stand-in for PhotoPicker (me.iwf.photopicker), which no registry serves. The device's gallery is
 * {@link #galleryPhotos}: paths of picture files (a test makes them and puts them here). The picker
 * screen (PhotoPickerActivity) hands back the first of them, up to the photo count, under
 * "SELECTED_PHOTOS". Only the members the app calls.
 */
public class PhotoPicker {
    public static final ArrayList<String> galleryPhotos = new ArrayList<>();

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;

        public PhotoPickerBuilder setPhotoCount(int count) {
            photoCount = count;
            return this;
        }

        /**
         * Ignored here, where the library adds a camera tile to the picker grid.
         */
        public PhotoPickerBuilder setShowCamera(boolean show) {
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean show) {
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean enabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Context context, Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(context), requestCode);
        }

        private Intent intent(Context context) {
            return new Intent(context, PhotoPickerActivity.class).putExtra("MAX_COUNT", photoCount);
        }
    }
}
