// Stand-in for AgentWeb 5.x (com.just.agentweb): the WebChromeClient base: moves the progress indicator and opens the system file chooser for the page.
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.just.agentweb.filechooser.FileCompressor;

import java.util.concurrent.atomic.AtomicReference;

public class WebChromeClient extends android.webkit.WebChromeClient {
    private static int chooserRequests;
    Activity activity;
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    /** The picked files go through the registered FileCompressor engine, as type "system", to the page. */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (!(activity instanceof ComponentActivity) || filePathCallback == null || fileChooserParams == null) {
            return false;
        }
        AtomicReference<ActivityResultLauncher<android.content.Intent>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "agentweb_file_chooser_" + (++chooserRequests), new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher.get().unregister();
                    Uri[] uris = FileChooserParams.parseResult(result.getResultCode(), result.getData());
                    if (uris == null) {
                        filePathCallback.onReceiveValue(null);
                    } else {
                        FileCompressor.getInstance().compressFile("system", uris, filePathCallback);
                    }
                }));
        try {
            launcher.get().launch(fileChooserParams.createIntent());
        } catch (ActivityNotFoundException e) {
            launcher.get().unregister();
            filePathCallback.onReceiveValue(null);
        }
        return true;
    }
}
