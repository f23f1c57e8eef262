package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for droidninja's FilePicker (FilePickerBuilder), which no registry serves. The device's
 * documents are {@link #deviceFiles}: paths of files a test makes. The picker screen
 * (FilePickerActivity) hands back those whose extension is among the supported types, under
 * "SELECTED_DOCS". Only the members the app calls.
 */
public class FilePickerBuilder {
    public static final ArrayList<String> deviceFiles = new ArrayList<>();

    private final ArrayList<String> extensions = new ArrayList<>();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selected) {
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        return this;
    }

    public FilePickerBuilder addFileSupport(String title, String[] types, int icon) {
        for (String t : types) extensions.add(t.toLowerCase());
        return this;
    }

    public void pickFile(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putStringArrayListExtra("TYPES", extensions);
        activity.startActivityForResult(intent, requestCode);
    }
}
