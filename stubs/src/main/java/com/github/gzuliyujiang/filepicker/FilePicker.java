// Stand-in for AndroidPicker 4.1.x (com.github.gzuliyujiang.filepicker): a dialog that browses the shared storage; returns the file the user taps.
package com.github.gzuliyujiang.filepicker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.gzuliyujiang.filepicker.contract.OnFilePickedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePicker extends Dialog {
    private final TextView pathView;
    private final ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();
    private OnFilePickedListener onFilePickedListener;

    public FilePicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(activity);
        root.addView(pathView);
        ListView list = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = entries.get(position);
            if (file.isDirectory()) {
                open(file);
            } else {
                dismiss();
                if (onFilePickedListener != null) {
                    onFilePickedListener.onFilePicked(file);
                }
            }
        });
        root.addView(list);
        setContentView(root);
        open(Environment.getExternalStorageDirectory());
    }

    /** Lists a folder: its parent first, then sub-folders, then files, each by name. */
    private void open(File dir) {
        entries.clear();
        adapter.clear();
        pathView.setText(dir.getAbsolutePath());
        File parent = dir.getParentFile();
        if (parent != null && parent.canRead()) {
            entries.add(parent);
            adapter.add("..");
        }
        File[] children = dir.listFiles(file -> !file.isHidden());
        if (children != null) {
            Arrays.sort(children, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File child : children) {
                entries.add(child);
                adapter.add(child.isDirectory() ? child.getName() + "/" : child.getName());
            }
        }
    }

    public void setOnFilePickedListener(OnFilePickedListener listener) {
        onFilePickedListener = listener;
    }
}
