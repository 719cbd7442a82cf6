// Stand-in for the file browser screen of the yc MonitorFileLib debug library (not served by Maven Central):
// lists every file under the app's files folder with its size.
package com.yc.monitorfilelib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileExplorerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> rows = new ArrayList<>();
        File root = getFilesDir();
        collect(root, root.getAbsolutePath().length() + 1, rows);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }

    private static void collect(File dir, int prefix, List<String> rows) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                rows.add(file.getAbsolutePath().substring(prefix) + "/");
                collect(file, prefix, rows);
            } else {
                rows.add(file.getAbsolutePath().substring(prefix) + "  (" + file.length() + " B)");
            }
        }
    }
}
