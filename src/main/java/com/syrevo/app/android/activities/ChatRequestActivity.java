/*
 * Acts on a status string passed in the launching intent's extras, reacting to a chat or video
 * request being accepted or rejected. onCreate inflates a plain layout, reads the status and an
 * optional serialized queue item, then runs at most one branch. Each branch reads the pending
 * order id from shared preferences, resets order state through AppDialogs, shows a dialog or opens
 * VideoCallActivity, and saves that id under a key specific to the branch. A rejected chat also
 * deletes its chat node in Firebase Realtime Database, and both video branches delete the
 * video_request entry through removeVideoRequest.
 */
package com.syrevo.app.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.SimpleConstraintBinding;
import com.syrevo.app.android.liveAgora.video.VideoCallActivity;
import com.syrevo.app.android.model.QueueItemModel;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.io.Serializable;

public final class ChatRequestActivity extends Activity {

    // FIELDS
    private SharedPreferenceUtil sharedPreferenceUtil;
    private SimpleConstraintBinding binding;

    // REMOVE VIDEO REQUEST
    public final void removeVideoRequest() {
        SharedPreferenceUtil prefsManager = sharedPreferenceUtil;

        // The stored astrologer id picks which child of video_request is deleted.
        String astrologerId = String.valueOf(prefsManager.getString("astrologer_id", ""));
        
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://realtime-db.example/");
        DatabaseReference videoRequestRef = database.getReference("video_request").child(astrologerId);
        // Called only from the two video branches, after each has saved its order id.
        videoRequestRef.removeValue();
    }

    // ON CREATE
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations shows the screen with no enter or exit transition.
        overridePendingTransition(0, 0);

        // Orientation is released on every API level except 26, where the call is skipped.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        View rootView = getLayoutInflater().inflate(R.layout.activity_chat_request, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        binding = new SimpleConstraintBinding((ConstraintLayout) rootView);
        setContentView(binding.getRootView());

        // A missing status key yields the default "", which matches no case, so the activity just
        // shows its layout.
        String status = getIntent().getExtras().getString("status", "");
        // May be null; it is cast to QueueItemModel only in the accepted-chat branch.
        Serializable queueItem = getIntent().getExtras().getSerializable("queueData");

        // Must be created before the switch, since every branch reads and writes preferences
        // through it.
        sharedPreferenceUtil = new SharedPreferenceUtil(this);

        // Stops early when the activity is already finishing, so no dialog or network call starts
        // on a dying screen.
        if (isFinishing() || status == null) return;

        switch (status) {
            case "chat_accepted_by_astrologer": {
                SharedPreferenceUtil prefs = sharedPreferenceUtil;
                // Captured before resetOrderState runs, so the id saved below is the value present
                // when this screen opened, whatever that call changes.
                String orderId = prefs.getString("ORDER_ID", "");

                AppDialogs.resetOrderState(this);
                AppDialogs.showChatAcceptRejectDialog(this, (QueueItemModel) queueItem);
                
                SharedPreferenceUtil prefs2 = sharedPreferenceUtil;
                prefs2.putString("CHAT_REQUEST_DIALOG_ORDER_ID", orderId);
                // save() is needed for the putString above to be kept.
                prefs2.save();
                break;
            }

            case "chat_rejected_by_astrologer": {
                SharedPreferenceUtil prefs = sharedPreferenceUtil;
                String orderId = prefs.getString("ORDER_ID", "");
                
                AppDialogs.resetOrderState(this);
                AppDialogs.showSimpleMessageDialog(this, "Your chat has been rejected.");
                
                SharedPreferenceUtil prefs2 = sharedPreferenceUtil;
                prefs2.putString("CHAT_REQUEST_CANCEL_ORDER_ID", orderId);
                prefs2.save();

                FirebaseDatabase database = FirebaseDatabase.getInstance("https://realtime-db.example/");
                // The rejected chat's node is keyed by the same order id that was just saved as
                // cancelled.
                DatabaseReference chatOrderRef = database.getReference("chat").child(orderId);
                chatOrderRef.removeValue();
                break;
            }

            case "video_accepted_by_astrologer": {
                SharedPreferenceUtil prefs = sharedPreferenceUtil;
                String videoOrderId = prefs.getString("video_all_order_id", "");
                
                AppDialogs.resetOrderState(this);
                // The video screen starts before this activity is closed through AppDialogs, so
                // the user lands on the call.
                startActivity(new Intent(this, VideoCallActivity.class));
                AppDialogs.closeChatRequestActivity(this);
                
                SharedPreferenceUtil prefs2 = sharedPreferenceUtil;
                prefs2.putString("VIDEO_CALL_REQUEST_DIALOG_ORDER_ID", videoOrderId);
                prefs2.save();
                removeVideoRequest();
                break;
            }

            case "video_rejected_by_astrologer": {
                SharedPreferenceUtil prefs = sharedPreferenceUtil;
                String videoOrderId = prefs.getString("video_all_order_id", "");
                
                AppDialogs.resetOrderState(this);
                AppDialogs.showSimpleMessageDialog(this, "Your video call has been rejected.");
                
                SharedPreferenceUtil prefs2 = sharedPreferenceUtil;
                prefs2.putString("VIDEO_CALL_REQUEST_CANCEL_ORDER_ID", videoOrderId);
                prefs2.save();
                removeVideoRequest();
                break;
            }
        }
    }
}
