/*
 * Connects a DistributeUpdateComponent.ShowUpdateHandler to the Android lifecycle: ON_RESUME calls
 * onTargetResume() and ON_DESTROY calls onTargetDestroy() on the wrapped handler, and other events
 * are ignored.
 */
package com.valvatro.intelligentplatform.component;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DistributeUpdateComponent_ShowUpdateHandler_LifecycleAdapter implements GeneratedAdapter {
    final  DistributeUpdateComponent.ShowUpdateHandler mReceiver;

    DistributeUpdateComponent_ShowUpdateHandler_LifecycleAdapter(DistributeUpdateComponent.ShowUpdateHandler receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Dispatches flagged as ON_ANY are dropped, because neither handler method is bound to
        // every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is supplied, approveCall returns false for a name and call type
            // already invoked in this dispatch, preventing a duplicate onTargetResume; the early
            // return then ends handling for this event.
            if (!hasLogger || logger.approveCall("onTargetResume", 1)) {
                mReceiver.onTargetResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onTargetDestroy", 1)) {
                mReceiver.onTargetDestroy();
            }
        }
    }
}
