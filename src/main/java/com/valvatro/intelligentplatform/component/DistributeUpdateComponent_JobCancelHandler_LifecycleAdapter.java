/*
 * Connects a DistributeUpdateComponent.JobCancelHandler to the Android lifecycle: when ON_DESTROY
 * is dispatched it calls jobCancel() on the wrapped handler, and it ignores every other event.
 */
package com.valvatro.intelligentplatform.component;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DistributeUpdateComponent_JobCancelHandler_LifecycleAdapter implements GeneratedAdapter {
    final  DistributeUpdateComponent.JobCancelHandler mReceiver;

    DistributeUpdateComponent_JobCancelHandler_LifecycleAdapter(DistributeUpdateComponent.JobCancelHandler receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Dispatches flagged as ON_ANY are dropped, because nothing here is bound to every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a MethodCallsLogger present, approveCall returns false when a method of this
            // name and call type has already run during this dispatch, so jobCancel runs at most
            // once per event.
            if (!hasLogger || logger.approveCall("jobCancel", 1)) {
                mReceiver.jobCancel();
            }
        }
    }
}
