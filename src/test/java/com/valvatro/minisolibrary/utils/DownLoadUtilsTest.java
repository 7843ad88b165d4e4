/*
 * Writes a small two-row sheet from an in-memory stream through DownLoadUtils.writeFileFromIS,
 * then checks from inside the listener's onFinish callback that the file on disk already holds
 * every byte.
 */
package com.valvatro.minisolibrary.utils;

import static org.junit.Assert.assertEquals;

import com.valvatro.minisolibrary.bean.DownloadListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;

public class DownLoadUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A listener that opens the file on onFinish (as the template download's share does) finds it whole. */
    @Test
    public void theFileIsWholeWhenFinishIsReported() {
        File file = new File(folder.getRoot(), "excel/template-1.xls");
        byte[] sheet = "名称,数量\n香薰,5\n".getBytes();
        // A single-element array lets the anonymous listener record a value; it stays at -1 only
        // if onFinish never runs.
        long[] seen = {-1};
        // sheet.length is the byte count, not the string's character count.
        DownLoadUtils.writeFileFromIS(file, new ByteArrayInputStream(sheet), sheet.length, new DownloadListener() {
            public void onStart() { }
            public void onProgress(int progress) { }
            public void onFinish(String path) { seen[0] = new File(path).length(); }
            public void onFail(String errorInfo) { }
        });
        assertEquals(sheet.length, seen[0]);
    }
}
