/*
 * Builds a content URI for the file through FileProvider, guesses its MIME type from the extension
 * and asks another app to view it, with a toast when none can.
 */
package com.valvatro.intelligentplatform.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

/**
 * Opens a file in another app that can show its type.
 */
public class FileViewUtils {

    public static void openFileByPath(Context context, String path) {
        File file = new File(path);
        // The authority is the package name plus ".fileprovider" and must match a declared
        // provider whose paths cover this file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // The read grant lets the viewer open the content URI; NEW_TASK lets a context that is not
        // an activity start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以打开此文件的应用");
        }
    }
}
