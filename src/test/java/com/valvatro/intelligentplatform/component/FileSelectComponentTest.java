/*
 * Tests FileSelectComponent's photo selection with Robolectric. A ContentProvider registered under
 * MediaStore's authority answers every query with one file, so BGAPhotoPickerActivity lists that
 * photo. The first test picks the photo in the picker's grid and passes the picker's result back
 * through onActivityResult until it reaches the listener. The second test checks that a denied
 * camera permission still lets both single and multiple picking start.
 */
package com.valvatro.intelligentplatform.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.activity.ComponentActivity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileSelectComponentTest {
    /**
     * Static because Robolectric creates the provider itself. The test sets the file before
     * registering the provider, and query() reads it on every call.
     */
    private static File photo;

    /** The device's media store, holding one picture. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{photo.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aPhotoPickedInThePickerReachesTheListener() throws Exception {
        // Written to the cache directory with three bytes, so a real file exists at the path the
        // provider reports.
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "loss.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        ComponentActivity host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<File> chosen = new ArrayList<>();
        FileSelectComponent component = new FileSelectComponent(false, new FileSelectComponent.OnAddPicListener() {
            @Override
            public void onTakePhoto(File file, Uri uri) {
            }

            @Override
            public void onChoosePhoto(File file) {
                chosen.add(file);
            }

            @Override
            public void onCrop(File file) {
            }

            @Override
            public void onChooseFile(File file) {
            }

            @Override
            public void onChoosePhotos(List<? extends File> files) {
            }
        });

        component.requestPermissionAndSelectPhoto(host, null);
        // Picking starts the picker for a result under REQUEST_CHOOSE_PHOTO, and that intent is
        // used to build the picker itself.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(FileSelectComponent.REQUEST_CHOOSE_PHOTO, asked.requestCode);
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, asked.intent).setup().get();
        GridView grid = find(picker.getWindow().getDecorView());
        // Clicking grid position 0 selects the only photo and sets the picker's result. That
        // result is handed to the component just as the host would pass it on.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        component.onActivityResult(asked.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent(), host);

        assertEquals(Arrays.asList(photo), chosen);
    }

    @Test
    public void aRefusedCameraDoesNotKeepTheGalleryPickerShut() {
        // CAMERA is denied while the other permissions are granted. Neither request may stop
        // before its picker starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.VIBRATE);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ComponentActivity host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FileSelectComponent component = new FileSelectComponent(false, null);

        component.requestPermissionAndSelectPhoto(host, null);
        assertEquals(FileSelectComponent.REQUEST_CHOOSE_PHOTO, shadowOf(host).getNextStartedActivityForResult().requestCode);

        // The multi-photo request is started under its own code, REQUEST_CHOOSE_PHOTOS.
        component.requestPermissionAndSelectPhotos(host, null, true, 9);
        assertEquals(FileSelectComponent.REQUEST_CHOOSE_PHOTOS, shadowOf(host).getNextStartedActivityForResult().requestCode);
    }

    /**
     * Depth-first search for the first GridView in the picker's view tree, returning null when
     * there is none.
     */
    private static GridView find(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
