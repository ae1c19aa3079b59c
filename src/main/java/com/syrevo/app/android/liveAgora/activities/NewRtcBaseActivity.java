/*
 * Base activity for the live session screens, holding state that the callbacks in this package act
 * on: a progress dialog, the host and session ids, a short history of token refresh actions, and
 * the ranking data for the gift users sheet. onCreate marks the window secure, records the current
 * screen in preferences, loads the currency symbol and clears notifications. fetchGifts and
 * refreshTokenAndRetry start network calls whose callbacks work on this activity, and onStop
 * cancels a pending gifts call. fetchGifts casts this to NewLiveActivity, so it works only on that
 * subclass.
 */
package com.syrevo.app.android.liveAgora.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.liveAgora.adapter.RankingAdapter;
import com.syrevo.app.android.liveAgora.pojo.LiveUsersResponse;
import com.syrevo.app.android.liveAgora.pojo.UsersData;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.utilities.PlanHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public abstract class NewRtcBaseActivity extends NewBaseActivity {
    /**
     * Created in onCreate and used by TokenRefreshCallback and WalletBalanceCallback to store
     * tokens and the balance, so it is null until onCreate runs.
     */
    public SharedPreferenceUtil sharedPreferenceUtil;
    /**
     * Names of actions that needed a token refresh, appended by TokenRefreshCallback and trimmed
     * to the ten latest; counting repeats in it decides between retrying and logging out.
     */
    private ArrayList<String> actionArray = new ArrayList<>();

    /**
     * Empty until onCreate loads the currency symbol; passed unchanged to RankingAdapter.
     */
    private String paymentSymbol = "";

    /**
     * Null until setUsersDataList is called; showGiftUsersSheet hands this same list to the
     * adapter.
     */
    private ArrayList<UsersData> usersDataList;

    /**
     * Returns the field itself, so callers edit the refresh history directly.
     */
    public static final ArrayList getActionArray(NewRtcBaseActivity activity) {
        return activity.actionArray;
    }

    public static final void showGiftUsersSheet(NewRtcBaseActivity liveActivity) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(liveActivity, R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.dialog_live_gift_users);

        // If the window manager or display is missing, the metrics stay zero and the peek height
        // below becomes 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager window = liveActivity.getWindowManager();
        if (window != null) {
            Display defaultDisplay = window.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(displayMetrics);
            }
        }
        // design_bottom_sheet is the Material container holding the dialog content, and the sheet
        // behavior is read from it.
        FrameLayout layout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(layout);
        // Peek height is half the screen height, for example 1200 px on a display 2400 px tall.
        bottomSheetBehavior.setPeekHeight(displayMetrics.heightPixels / 2);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        // Making the container fill its parent lets the sheet grow past the half-expanded state.
        layout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The added callback collapses the sheet whenever a drag starts, and the half-expanded
        // state is set again after registering it.
        bottomSheetBehavior.addBottomSheetCallback(new GiftSheetBottomSheetCallback(bottomSheetBehavior));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

        RecyclerView rvUsersList = bottomSheetDialog.findViewById(R.id.rvUsersList);
        // A null list reaches the adapter if setUsersDataList has not been called.
        rvUsersList.setAdapter(new RankingAdapter(liveActivity, liveActivity.usersDataList, liveActivity.paymentSymbol));
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();
    }


    public static final void setUsersDataList(NewRtcBaseActivity rtcBaseActivity, ArrayList usersDataList) {
        rtcBaseActivity.usersDataList = usersDataList;
    }

    /**
     * Chosen once per instance: on TIRAMISU and newer only microphone access is requested, while
     * older versions also ask for external storage write access.
     */
    private final String[] PERMISSIONS = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.RECORD_AUDIO}
            : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Replaced by each showProgressDialog call and null until the first one.
     */
    private Dialog progressDialog;

    /**
     * Each call builds a new dialog and replaces the reference. A dialog still showing from an
     * earlier call is dismissed first.
     */
    public final void showProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.layout_progress_dialog);
        // Cancelable, so the back key can dismiss the dialog while a request is still running.
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        try {
            // Showing is skipped while the activity is finishing, and an exception from show is
            // printed instead of ending the screen.
            if (!isFinishing() && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hideProgressDialog() {
        try {
            // Before the first showProgressDialog call the field is null; the resulting exception
            // is caught and printed, so the call has no effect.
            if (!isFinishing() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String agoraSessionId;
    private String astroId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE marks the window content as secure, so the system blocks screenshots of it
        // and hides it from non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        sharedPreferenceUtil = new SharedPreferenceUtil(this);
        sharedPreferenceUtil.putString("current_activity", "live_activity");
        sharedPreferenceUtil.save();


        paymentSymbol = PlanHolder.Companion.getCurrencySymbol(this);

        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // cancelAll removes every notification this app has posted; a failure is printed and
            // creation continues.
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private retrofit2.Call<LiveUsersResponse> giftsDetailCall;

    @Override
    public final void onStop() {
        if (giftsDetailCall != null) {
            // Cancels the latest gifts request, if one was created, so it does not complete after
            // the screen stops.
            giftsDetailCall.cancel();
        }
        super.onStop();
    }

    public final void sendGiftEvent(String userId, String giftId) {
        try {
            Bundle params = new Bundle();
            // The same event name goes to three analytics sinks; the Facebook bundle stores the
            // gift id as fb_content, while the second bundle and the JSON use content_type.
            params.putString("user_id", userId);
            params.putString("fb_content", giftId);
            ((ApplicationClass) getApplication()).logFacebookEvent(params, "live_gifts");

            // A fresh Bundle keeps the Facebook-only key out of the second event.
            params = new Bundle();
            params.putString("user_id", userId);
            params.putString("content_type", giftId);
            ((ApplicationClass) getApplication()).logAnalyticsEvent(params, "live_gifts");

            JSONObject props = new JSONObject();
            props.put("user_id", userId);
            props.put("content_type", giftId);
            com.singular.sdk.Singular.eventJSON("live_gifts", props);
        } catch (JSONException e) {
            // JSONObject.put declares JSONException, which is rethrown unchecked rather than
            // handled.
            throw sneakyThrow(e);
        }
    }

    public final String getAgoraSessionId() {
        return agoraSessionId;
    }

    public final String getAstroId() {
        return astroId;
    }

    public final void fetchGifts() {
        showProgressDialog();
        RetrofitInterface api = RetrofitClient.INSTANCE.createApi();
        // String.valueOf turns an unset id into the text "null", so both ids need to be set first;
        // the call is kept in the field so onStop can cancel it.
        giftsDetailCall = api.getGiftsDetail(String.valueOf(astroId), String.valueOf(agoraSessionId));
        if (giftsDetailCall != null) {
            // LiveUsersCallback takes a NewLiveActivity, so calling this from another subclass
            // throws ClassCastException.
            giftsDetailCall.enqueue(new LiveUsersCallback((NewLiveActivity) this));
        }
    }

    public final String[] getPERMISSIONS() {
        return PERMISSIONS;
    }

    public final void refreshTokenAndRetry(String action, Function0 passedFunction) {
        RetrofitInterface api = RetrofitClient.INSTANCE.createApi();
        // The stored refresh token, empty if none, is sent as is; TokenRefreshCallback saves the
        // new pair and then runs passedFunction or logs out, based on how often this action has
        // needed a refresh.
        api.getUpdatedToken(String.valueOf(sharedPreferenceUtil.getString("refresh_token", ""))).enqueue(new TokenRefreshCallback(this, action, passedFunction));
    }

    /**
     * fetchGifts reads this id and astroId, so both must be set before it runs.
     */
    public final void setAgoraSessionId(String agoraSessionId) {
        this.agoraSessionId = agoraSessionId;
    }

    public final void setAstroId(String astroId) {
        this.astroId = astroId;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the checked exception escapes even though callers declare none.
        throw (T) thrown;
    }

}
