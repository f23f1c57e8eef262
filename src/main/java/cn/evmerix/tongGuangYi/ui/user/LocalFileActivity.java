/*
 * Lists the regular files in the download directory, newest first, and opens a tapped file in
 * another app. onCreate reads the directory once, sorts the files by last-modified time, and
 * builds the visible names in that same order, so a row's position is also its index in files.
 * openFile shares the file through a FileProvider content URI with a read grant, and first checks
 * that some app can handle it.
 */
package cn.evmerix.tongGuangYi.ui.user;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.evmerix.base.base.BaseHeadActivity;
import cn.evmerix.base.util.ToastHelper;
import cn.evmerix.tongGuangYi.Constants;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.helper.OpenFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 本地文件：列出已下载到 Constants.DOWNLOAD_PATH 的文件（最新的在前），点击用系统应用打开
 */
public class LocalFileActivity extends BaseHeadActivity {
    /**
     * Filled once in onCreate. Its order must match the names given to the adapter, because clicks
     * index into it by position.
     */
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_file);
        getBaseHeadView().showTitle("本地文件");
        getBaseHeadView().showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // listFiles returns null when the path is missing, is not a directory or cannot be read.
        // The list then stays empty.
        File[] list = new File(Constants.DOWNLOAD_PATH).listFiles();
        if (list != null) {
            for (File f : list) {
                // Subdirectories are skipped, so only plain files appear.
                if (f.isFile()) files.add(f);
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b to a sorts descending: a file modified at time 2000 comes before one
                // at 1000. Long.compare avoids the overflow that subtracting longs and casting to
                // int could cause.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        // Built after sorting so each name sits at the same position as its File.
        List<String> names = new ArrayList<>();
        for (File f : files) {
            names.add(f.getName());
        }

        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openFile(files.get(position));
            }
        });
        if (files.isEmpty()) {
            // An empty directory shows the base class's empty view instead of a blank list.
            getBaseEmptyView().showEmptyView();
        }
    }

    private void openFile(File file) {
        // The authority is the package name plus ".fileprovider", which must match a provider
        // whose paths cover the download directory. Otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, OpenFileHelper.getMIMEType(file));
        // Without this grant the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null result means no app handles this MIME type. Calling startActivity anyway would
        // throw ActivityNotFoundException, so a toast is shown instead.
        ComponentName comp = intent.resolveActivity(getPackageManager());
        if (comp == null) {
            ToastHelper.ShowToast("很抱歉，系统没有打开此文件的程序！", this);
        } else {
            startActivity(intent);
        }
    }
}
