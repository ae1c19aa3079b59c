/*
 * Wraps one of twenty-three unrelated actions as a Runnable so they can be queued and run later on
 * whatever thread executes it. An integer kind is fixed at construction and selects the action.
 * run() switches on kind, casts owner and payload to the types that case expects, and makes one
 * call or a short run of UI or reporting calls. Instances share no state. A kind that does not
 * match its operand types fails with a ClassCastException only when run() executes, not when the
 * task is built.
 */
package com.sendbird.android.internal.network.ws;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.library.extensions.LogsKt;
import com.sendbird.android.internal.utils.Q;
import com.syrevo.app.android.databinding.LiveSessionBinding;
import com.syrevo.app.android.databinding.TempleBinding;
import com.syrevo.app.android.liveAgora.activities.NewLiveActivity;
import com.syrevo.app.android.liveDarshan.LiveDarshanActivity;
import com.syrevo.app.android.liveDarshan.models.LiveDarshanResponseModel;
import com.syrevo.app.android.ui.adapter.AstrologerAdapter;
import com.syrevo.app.android.ui.fragment.home.ProgressStopAction;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;

import io.sentry.B2;
import io.sentry.D1;
import io.sentry.E1;
import io.sentry.ILogger;
import io.sentry.N2;
import io.sentry.SpotlightIntegration;
import io.sentry.V1;
import io.sentry.android.replay.L;
import io.sentry.f0;
import io.sentry.l2;
import io.sentry.u;

import java.util.ArrayList;
import java.util.Collection;

public final class WebSocketCallbackTask implements Runnable {

    /**
     * Picks the branch in run(): values 0 to 21 have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;

    /**
     * Usually the object acted on, cast to a different type in each case.
     */
    public final Object owner;
    /**
     * The argument handed to the action; its type depends on kind, for example a String in cases
     * 0, 3 and 6.
     */
    public final Object payload;

    /**
     * Stores the three values without checks, so a wrong pairing only shows up inside run().
     */
    public WebSocketCallbackTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                String str = (String) this.payload;
                s.e((s) obj, str);
                return;
            case 1:
                Q.a((Q) obj, this.payload);
                return;
            case 2:
                TextView textView = (TextView) obj;
                Layout layout = textView.getLayout();
                // Only text laid out in more than three lines is shortened; with no layout yet, or
                // with three lines or fewer, the text is left unchanged.
                if (layout != null && layout.getLineCount() > 3) {
                    // never cut at a negative index when the first lines are short
                    int lineEnd = Math.max(0, layout.getLineEnd(2) - 9);
                    // Cuts the payload nine characters before the end of the third line and
                    // appends the suffix; a third line ending at offset 120 keeps characters 0 to
                    // 110, giving 111 + 12 = 123 characters.
                    String formattedText = android.support.v4.media.k.n(((String) this.payload).substring(0, lineEnd), "... See More");
                    SpannableString spannableString = new SpannableString(formattedText);
                    // Colors the last nine characters, the space and See More, so the three dots
                    // keep the text's own color.
                    spannableString.setSpan(new ForegroundColorSpan(-16776961), formattedText.length() - 9, formattedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                    return;
                }
                return;
            case 3:
                LiveSessionBinding liveSessionBinding = ((NewLiveActivity) obj).binding;
                if (liveSessionBinding == null) {
                    liveSessionBinding = null;
                }
                liveSessionBinding.tvTimer.setText((String) this.payload);
                return;
            case 4:
                LiveDarshanActivity.setupGods((LiveDarshanActivity) obj, (ArrayList) this.payload);
                return;
            case 5:
                // The operands are reversed here: owner is the model and payload is the activity.
                LiveDarshanActivity.showGodDetails((LiveDarshanResponseModel) obj, (LiveDarshanActivity) this.payload);
                return;
            case 6:
                final TempleBinding templeBinding = (TempleBinding) obj;
                String str2 = (String) this.payload;
                // Text width in pixels, measured with the view's own paint, sets how far left the
                // headline must travel to leave the screen completely.
                float measureText = templeBinding.tvHeadline.getPaint().measureText(str2);
                float f = (float) Resources.getSystem().getDisplayMetrics().widthPixels;
                // Slides from the display's right edge to minus the text width; on a 1080 px
                // display with 600 px of text it covers 1680 px in 20 s at constant speed, and a
                // repeat count of -1 repeats it forever.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(templeBinding.tvHeadline, "translationX", f, -measureText);
                ofFloat.setDuration(20000);
                ofFloat.setRepeatCount(-1);
                ofFloat.setInterpolator(new LinearInterpolator());
                // The text is set before start() so the view shows the same string that was
                // measured.
                templeBinding.tvHeadline.setText(str2);
                ofFloat.start();
                return;
            case 7:
                // Records the label addAll against the adapter, then invokes the stop action.
                LogsKt.errorLog((AstrologerAdapter) obj, "addAll");
                ((ProgressStopAction) this.payload).invoke();
                return;
            case 8:
                Context context = (Context) obj;
                // Acts only when the context is an Activity that is not finishing and the dialog
                // in payload is still showing; otherwise the task does nothing.
                if ((context instanceof Activity) && !((Activity) context).isFinishing() && ((Dialog) this.payload).isShowing()) {
                    try {
                        // The intent is handed over before finish(), so it is dispatched while the
                        // activity still exists.
                        Intent intent = new Intent("ACTION_CHAT_RECHARGE_DONE");
                        androidx.localbroadcastmanager.content.d.b(context).d(intent);
                        ((Activity) context).finish();
                        return;
                    } catch (Exception e) {
                        // An exception from either call is reported under the DialogUtil tag and
                        // swallowed, and the activity stays open if finish() was not reached.
                        LogHolder.Companion.getClass();
                        ErrorReporter.d("DialogUtil", "Dialog dismiss issue");
                        ErrorReporter.d("DialogUtil", "Dialog dismiss issue");
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                N2 n = (N2) this.payload;
                ((u) obj).d(n);
                return;
            case 10:
                D1.f((D1) obj, (f0) this.payload);
                return;
            case 11:
                // Reads the flush timeout from the options object in payload and passes it to h on
                // owner.
                long flushTimeoutMillis = ((B2) this.payload).getFlushTimeoutMillis();
                ((E1) obj).h(flushTimeoutMillis);
                return;
            case 12:
                V1 v = (V1) this.payload;
                SpotlightIntegration.b((SpotlightIntegration) obj, v);
                return;
            case 13:
                io.sentry.android.core.internal.util.o.a((io.sentry.android.core.internal.util.o) obj, (ILogger) this.payload);
                return;
            case 14:
                io.sentry.android.ndk.b target = (io.sentry.android.ndk.b) obj;
                io.sentry.e item = (io.sentry.e) this.payload;
                io.sentry.android.ndk.b.a(target, item);
                return;
            case 15:
                L.b((L) obj, (io.sentry.android.replay.viewhierarchy.f) this.payload);
                return;
            case 16:
                com.sendbird.android.internal.network.connection.f dispatchRunnable = (com.sendbird.android.internal.network.connection.f) obj;
                try {
                    // Runs the wrapped runnable on the current thread; any Throwable is logged at
                    // ERROR with the label WindowRecorder.capture through the payload's logger and
                    // is not rethrown.
                    dispatchRunnable.run();
                    return;
                } catch (Throwable e) {
                    ((B2) this.payload).getLogger().b(l2.ERROR, "Failed to execute task ".concat("WindowRecorder.capture"), e);
                    return;
                }
            case 17:
                com.sendbird.android.internal.network.connection.f dispatchRunnable2 = (com.sendbird.android.internal.network.connection.f) obj;
                try {
                    // Same as case 16, except the log label is
                    // ReplayIntegration.finalize_previous_replay.
                    dispatchRunnable2.run();
                    return;
                } catch (Throwable e) {
                    ((B2) this.payload).getLogger().b(l2.ERROR, "Failed to execute task ".concat("ReplayIntegration.finalize_previous_replay"), e);
                    return;
                }
            // Cases 18, 19 and the default pass the payload to e on owner together with a JSON
            // file name: breadcrumbs.json, replay.json or contexts.json.
            case 18:
                ((io.sentry.cache.g) obj).e((Collection) this.payload, "breadcrumbs.json");
                return;
            case 19:
                ((io.sentry.cache.g) obj).e((io.sentry.protocol.s) this.payload, "replay.json");
                return;
            case 20:
                io.sentry.cache.g.b((io.sentry.cache.g) obj, (String) this.payload);
                return;
            case 21:
                io.sentry.cache.g.a((io.sentry.cache.g) obj, (Runnable) this.payload);
                return;
            // Reached by kind 22 and by any value outside 0 to 21.
            default:
                ((io.sentry.cache.g) obj).e((io.sentry.protocol.c) this.payload, "contexts.json");
                return;
        }
    }
}
