package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for droidninja FilePicker's picker screen: hands back FilePickerBuilder.deviceFiles that
 * exist and have a supported extension ("TYPES"), under "SELECTED_DOCS"; none cancels.
 */
public class FilePickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> types = getIntent().getStringArrayListExtra("TYPES");
        ArrayList<String> picked = new ArrayList<>();
        // Nothing is shown: every matching file returns with no user choice, unlike the library,
        // where the user picks.
        for (String path : FilePickerBuilder.deviceFiles) {
            String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
            if (new File(path).isFile() && (types == null || types.isEmpty() || types.contains(ext))) {
                picked.add(path);
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        }
        finish();
    }
}
