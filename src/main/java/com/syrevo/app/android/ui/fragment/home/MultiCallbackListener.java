/*
 * One adapter implements several callback interfaces around a single untyped target and an int
 * kind. Each callback method casts target to the type it expects and forwards to it, so the
 * creator must pair the right target with the interface it registers. Only onSuccess and h read
 * kind; onFailure, onComplete, a, c and create ignore it. A mismatched target or kind shows up as
 * a ClassCastException only when the callback fires.
 */
package com.syrevo.app.android.ui.fragment.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.syrevo.app.android.activities.AllLivesPermissionLambda;
import com.syrevo.app.android.utilities.AstroQueueUpdater;
import com.syrevo.app.android.utilities.ChatRequestCloseAction;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.LoginSuccessHandler;
import com.syrevo.app.android.utilities.OpenChatAfterQueueAction;
import com.syrevo.app.android.utilities.OrderQueueUpdater;

import io.sentry.A1;
import io.sentry.Q2;
import io.sentry.a0;
import io.sentry.l1;
import io.sentry.u1;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.tasks.TasksKt;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

// Shared callback adapter; kind selects how the target is handled.
public final class MultiCallbackListener implements OnSuccessListener, OnFailureListener, kotlin.properties.b, A1, u1, OnCompleteListener, EventListener.Factory {
    public final int kind;

    public final Object target;

    public MultiCallbackListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The passed object is ignored; a newly built l1 goes to L on the target, which must be an a0.
     */
    @Override
    public void a(l1 previous) {
        l1 replacement = new l1();
        ((a0) this.target).L(replacement);
    }

    /**
     * Ignores its argument and always returns the target, cast to CoroutineScope.
     */
    @Override
    public Object c(Object obj) {
        return (CoroutineScope) this.target;
    }

    /**
     * The target must be an EventListener, and the same target is passed to Util.a together with
     * each call.
     */
    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    /**
     * Kinds 9 to 13 each expect a specific target type; any other kind falls to the default
     * branch, which casts the target to io.sentry.android.replay.capture.O.
     */
    @Override
    public void h(a0 scope) {
        switch (this.kind) {
            case 9:
                // The AtomicReference target receives scope.s(), replacing any earlier value it
                // held.
                io.sentry.protocol.s user = scope.s();
                ((AtomicReference) this.target).set(user);
                return;
            case 10:
                io.sentry.android.core.X.b((io.sentry.android.core.X) this.target, scope);
                return;
            case 11:
                // The flag is set only when q() and its h() are both non-null; otherwise the
                // AtomicBoolean keeps its value and is never reset to false here.
                Q2 session = scope.q();
                if (session != null && session.h() != null) {
                    ((AtomicBoolean) this.target).set(true);
                    return;
                }
                return;
            case 12:
                io.sentry.android.core.internal.gestures.f listener = (io.sentry.android.core.internal.gestures.f) this.target;
                // getClass() throws NullPointerException for a null target before anything is
                // posted to the scope.
                listener.getClass();
                scope.F(new com.google.android.datatransport.runtime.scheduling.jobscheduling.l(25, listener, scope));
                return;
            case 13:
                scope.f(((io.sentry.android.replay.capture.C) this.target).l());
                return;
            default:
                // The target is stored as type v; after scope.f receives l(), the scope's E() text
                // goes through kotlin.text.n.j0 before reaching u, and a null text passes null.
                io.sentry.android.replay.capture.v replay = (io.sentry.android.replay.capture.O) this.target;
                scope.f(replay.l());
                String text = scope.E();
                replay.u(text != null ? kotlin.text.n.j0(text) : null);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // The target must be a CompletableDeferred; the finished task, whether it succeeded or
        // failed, is handed with it to TasksKt.a.
        TasksKt.a((CompletableDeferred) this.target, task);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        LogHolder.Companion.getClass();
        // Every failure is reported under the same fixed method name and message, and the
        // exception itself is not passed on; the target then receives false.
        ErrorReporter.logClassError("signInAnonymouslyMethod", "Login Failure");
        Boolean result = Boolean.FALSE;
        ((AllLivesPermissionLambda) this.target).invoke(result);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // Kinds 0 to 5 each name a handler type; any other kind goes to LoginSuccessHandler. The
        // success result is passed along unchanged.
        switch (this.kind) {
            case 0:
                ((KundliPriceHandler) this.target).invoke(obj);
                return;
            case 1:
                ((PujaPriceHandler) this.target).invoke(obj);
                return;
            case 2:
                ((OrderQueueUpdater) this.target).invoke(obj);
                return;
            case 3:
                ((OpenChatAfterQueueAction) this.target).invoke(obj);
                return;
            case 4:
                ((AstroQueueUpdater) this.target).invoke(obj);
                return;
            case 5:
                ((ChatRequestCloseAction) this.target).invoke(obj);
                return;
            default:
                ((LoginSuccessHandler) this.target).invoke(obj);
                return;
        }
    }
}
