// Stand-in for AndroidPicker 4.1.x (com.github.gzuliyujiang.filepicker): told the file the user picked.
package com.github.gzuliyujiang.filepicker.contract;

import java.io.File;

public interface OnFilePickedListener {
    void onFilePicked(File file);
}
