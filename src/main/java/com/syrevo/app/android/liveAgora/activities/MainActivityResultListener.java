/*
 * Serves as both an activity-result callback and a Play services task listener for MainActivity,
 * forwarding each event to a static MainActivity handler. The result object is cast to Map, so it
 * must come from a launcher whose result is a map; a completed task goes to onSignInComplete.
 */
package com.syrevo.app.android.liveAgora.activities;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class MainActivityResultListener implements ActivityResultCallback, OnCompleteListener {

    public final MainActivity activity;

    public MainActivityResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity.handlePermissionResults(activity, (Map) obj);
    }

    @Override
    public final void onComplete(Task task) {
        MainActivity.onSignInComplete(activity, task);
    }
}
