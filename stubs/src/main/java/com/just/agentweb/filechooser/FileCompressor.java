// Stand-in for AgentWeb 5.x (com.just.agentweb): hands the files picked for a page to the app's compress engine before the page gets them.
package com.just.agentweb.filechooser;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileCompressor {
    private static final FileCompressor INSTANCE = new FileCompressor();
    private final List<FileCompressEngine> engines = new CopyOnWriteArrayList<>();

    public static FileCompressor getInstance() {
        return INSTANCE;
    }

    public void registerFileCompressEngine(FileCompressEngine engine) {
        if (!engines.contains(engine)) {
            engines.add(engine);
        }
    }

    public void unregisterFileCompressEngine(FileCompressEngine engine) {
        engines.remove(engine);
    }

    /** The last registered engine answers the callback; with none the files pass as they are. */
    public void compressFile(String type, Uri[] uris, ValueCallback<Uri[]> callback) {
        if (engines.isEmpty()) {
            callback.onReceiveValue(uris);
        } else {
            engines.get(engines.size() - 1).compressFile(type, uris, callback);
        }
    }

    public interface FileCompressEngine {
        void compressFile(String type, Uri[] uri, ValueCallback<Uri[]> callback);
    }
}
