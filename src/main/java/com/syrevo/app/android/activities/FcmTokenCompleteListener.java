package com.syrevo.app.android.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of WalkThroughActivity's FCM token fetch (kind 10, the only kind used): a
 * fetched token is kept as FCM_TOKEN; a failed fetch keeps the stored one.
 */
public final class FcmTokenCompleteListener implements OnCompleteListener<String> {
    public final WalkThroughActivity activity;
    public final int kind;

    public FcmTokenCompleteListener(WalkThroughActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }
        activity.sharedPreferenceUtil.putString("FCM_TOKEN", task.getResult());
        activity.sharedPreferenceUtil.save();
    }
}
