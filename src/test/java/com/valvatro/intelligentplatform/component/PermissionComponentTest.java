/*
 * Checks that PermissionComponent.requestCamera shows a toast with the authority_camera text when
 * one of the permissions it asks for is refused. The test answers the last permission request
 * itself, denying the first permission and granting the second. It then idles the main looper so
 * the result reaches the subscriber.
 */
package com.valvatro.intelligentplatform.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.valvatro.intelligentplatform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionComponentTest {
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

    @Test
    public void cameraRefusedByTheUserIsToldWhy() {
        new PermissionComponent().requestCamera(activity).subscribe();

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The answer reuses the request code and the permissions of the recorded request, so only
        // the grant array is chosen here.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message); // utilcode's ToastUtils sets its own view
        assertEquals(activity.getString(R.string.authority_camera), toast.getText().toString());
    }
}
