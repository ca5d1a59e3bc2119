/*
 * Forwards process lifecycle events to AppOpenGGIManager without reflection. Only ON_RESUME acts,
 * calling its no-argument onActivityResumed. Events delivered with onAny are ignored, and when a
 * MethodCallsLogger is supplied, its approveCall must pass before the call is made.
 */
package com.gg.imagine.ai.avtar.art.generator;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenGGIManager_LifecycleAdapter implements GeneratedAdapter {

    final AppOpenGGIManager receiver;

    AppOpenGGIManager_LifecycleAdapter(AppOpenGGIManager receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onActivityResumed", 1)) {
                receiver.onActivityResumed();
            }
        }
    }
}
