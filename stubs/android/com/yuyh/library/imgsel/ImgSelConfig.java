package com.yuyh.library.imgsel;

import android.content.Context;

/**
 * Stand-in for ImgSel's ImgSelConfig (com.yuyh.library.imgsel, not served by any registry): the
 * picker's settings. Only the picking rule (single/multi, max number) changes what comes back.
 */
public class ImgSelConfig {
    final boolean multiSelect;
    final int maxNum;

    private ImgSelConfig(Builder b) {
        multiSelect = b.multiSelect;
        maxNum = b.maxNum;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private int maxNum = 9;

        public Builder(Context context, ImageLoader loader) {
        }

        public Builder multiSelect(boolean multi) {
            multiSelect = multi;
            return this;
        }

        /**
         * This and the other look, crop and camera setters below only return the builder; the
         * library's builder keeps these settings to shape its picker.
         */
        public Builder btnBgColor(int color) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder backResId(int resId) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder maxNum(int max) {
            maxNum = max;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
