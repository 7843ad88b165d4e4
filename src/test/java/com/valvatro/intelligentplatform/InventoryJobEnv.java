package com.valvatro.intelligentplatform;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Test side of the inventory, scan, guide and report jobs: the screens the app opens, against the backend stand-in. */
public final class InventoryJobEnv {

    /** Waits for the app to start an activity and opens it, as the system would. */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        // A one-slot array lets the lambda keep the intent it took; nextStarted hands each intent
        // out once, so after the first hit it is only checked.
        Intent[] started = new Intent[1];
        BackendEnv.waitFor(() -> started[0] != null || (started[0] = BackendEnv.nextStarted()) != null);
        Intent intent = started[0];
        // A null here means the wait ended with nothing started.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
