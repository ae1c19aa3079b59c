/*
 * One object serves HomeFragment2 as activity-result callback, swipe-to-refresh listener and
 * task-completion listener, forwarding each event to the fragment it holds. An OK result can mark
 * success on the hosting MainActivity, a refresh restarts data loading, and a completed task
 * triggers remote-config setup.
 */
package com.syrevo.app.android.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.syrevo.app.android.activities.MainActivity;

public final class HomeFragmentCallbacks implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener {
    public final HomeFragment2 fragment;

    public HomeFragmentCallbacks(HomeFragment2 homeFragment2) {
        this.fragment = homeFragment2;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Both conditions must hold, and a missing "success" extra counts as false.
        if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            boolean success = intent != null ? intent.getBooleanExtra("success", false) : false;
            // Only a true extra reaches MainActivity; a canceled result or missing data changes
            // nothing. The cast requires the fragment's context to be a MainActivity.
            if (success) {
                ((MainActivity) this.fragment.getContext()).updateSuccessState(true);
            }
        }
    }

    @Override 
    public void onRefresh() {
        this.fragment.stopSwipeRefreshLoaderAndFetchData();
    }

    @Override 
    public void onComplete(Task it) {
        HomeFragment2 homeFragment2 = this.fragment;
        // The task can finish after the fragment is detached, so remote-config setup is skipped
        // unless the fragment is still added.
        if (homeFragment2.isAdded()) {
            homeFragment2.setupRemoteConfig();
        }
    }
}
