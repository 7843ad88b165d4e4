package com.valvatro.intelligentplatform.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionComponentTest {
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

    @Test
    public void cameraAlreadyGrantedIsNotAskedAgain() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        List<Boolean> results = new ArrayList<>();

        new PermissionComponent().requestCamera(activity).subscribe(results::add);

        assertEquals(Arrays.asList(true), results);
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void cameraRefusedByTheUserEmitsFalse() {
        List<Boolean> results = new ArrayList<>();
        new PermissionComponent().requestCamera(activity).subscribe(results::add);

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        assertEquals(Arrays.asList(false), results);
    }
}
