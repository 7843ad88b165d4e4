// Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2): asks the activity for runtime permissions and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

public class RxPermissions {
    private static int requests;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * On subscription, emits true at once when every permission is already granted; otherwise asks
     * the user through the activity and emits true only if all are granted, then completes. An
     * activity without a result registry cannot be asked, so it gets the current state.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            // An empty permission list emits true here; RxPermissions throws
            // IllegalArgumentException for it.
            if (allGranted(permissions) || !(activity instanceof ComponentActivity)) {
                emitter.onNext(allGranted(permissions));
                emitter.onComplete();
                return;
            }
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                    "rxpermissions_" + (++requests), new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        launcher.get().unregister();
                        boolean granted = result.size() == permissions.length;
                        for (Boolean one : result.values()) {
                            granted &= one;
                        }
                        emitter.onNext(granted);
                        emitter.onComplete();
                    }));
            launcher.get().launch(permissions);
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
