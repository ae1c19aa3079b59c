/*
 * Shows a prize wheel of eight coin amounts. onCreate builds the binding, reads the language and
 * user id from preferences, fills data and wires the play button to spinWheel. spinWheel disables
 * the button and rotates the wheel to a chosen slot. Landing is reported to a
 * WheelItemSelectedListener. claimWinAmount posts the prize at an index to the server and keeps
 * the call so onStop can cancel it. logSpinWheelSuccess records a win with three event sinks.
 */
package com.syrevo.app.android.spinWheel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.LuckyWheelBinding;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.model.BlockedAstrologerList;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.NetworkState;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;

import org.json.JSONObject;

import retrofit2.Call;

public final class LuckyWheelActivity extends BaseActivity {

    /**
     * Set in onCreate; spinWheel and the click handler read it, so neither may run before onCreate
     * completes.
     */
    public LuckyWheelBinding binding;

    /**
     * The list handed to the wheel view. claimWinAmount reads the prize by the same index, and
     * onCreate fills it with eight items.
     */
    private List<LuckyItem> data = new ArrayList<>();
    private String userId = "";
    /**
     * The latest claim request, kept so onStop can cancel it; it is null until a claim is sent.
     */
    private Call<BlockedAstrologerList> winAmountApi;

    // Picks any slot but the last one; slots 3 to 7 are replaced by slot 0 or 1.
    public static void spinWheel(LuckyWheelActivity activity, LuckyWheelView view) {
        LuckyWheelBinding binding = activity.binding;
        // Disabling play first keeps further taps from starting another spin.
        binding.play.setEnabled(false);
        Random random = new Random();
        // With the eight prizes from onCreate the bound is 7, giving 0 to 6. Values 3 to 6 are
        // redrawn as 0 or 1, so the index ends as 0, 1 or 2: the 2, 5 or 7 coin slots. A list of
        // one item would make the bound zero, and nextInt would throw.
        int nextInt = random.nextInt(activity.data.size() - 1);
        int index = nextInt == 3 || nextInt == 4 || nextInt == 5 || nextInt == 6 || nextInt == 7 ? random.nextInt(2)
                : nextInt;
        PielView pielView = view.getPielView();
        // Java's remainder makes the second argument -1, 0 or 1, depending on the sign and parity
        // of nextInt() * 3.
        pielView.rotateTo(index, new Random().nextInt() * 3 % 2, true);
    }

    /**
     * Sends one spin_wheel_success event with the same user_id and value to the app's analytics,
     * its app-event log and Singular. JSONObject.put can throw JSONException, which the catch
     * rethrows without wrapping.
     */
    public static final void logSpinWheelSuccess(LuckyWheelActivity activity, String userId, String value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", userId);
            bundle.putString("value", value);
            ApplicationClass app = activity.app;
            app.logAnalyticsEvent(bundle, "spin_wheel_success");
            ApplicationClass app1 = activity.app;
            app1.logAppEvent(bundle, "spin_wheel_success");
            JSONObject object = new JSONObject();
            object.put("user_id", userId);
            object.put("value", value);
            com.singular.sdk.Singular.eventJSON("spin_wheel_success", object);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Without a network only the no-internet dialog is shown, and no request is made. Otherwise
     * the prize at index is sent as wonCoins with the stored user id, and SpinResultCallback is
     * given the same index.
     */
    public static final void claimWinAmount(LuckyWheelActivity activity, int index) {
        if (NetworkState.isNetworkAvailable(activity)) {
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("userId", activity.userId);
            map.put("wonCoins", activity.data.get(index).getSecondaryText());
            RetrofitInterface api = RetrofitClient.createApi();
            String authToken = activity.getAuthToken();
            Call call = api.winAmountGame(authToken == null ? null : authToken, map);
            // The call is stored before enqueue so onStop can cancel a claim that is still in
            // flight; a second claim replaces the reference to the first.
            activity.winAmountApi = call;
            if (call != null) {
                call.enqueue(new SpinResultCallback(activity, index));
            }
            return;
        }
        AppDialogs.INSTANCE.showNoInternetDialog(activity);
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes alter the prizes that
     * claimWinAmount reads by index.
     */
    public final List<LuckyItem> getData() {
        return data;
    }

    // Not getUserId: Context has a hidden getUserId() returning an int.
    public final String getSpinUserId() {
        return userId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Views are looked up one by one, and missingId holds the id being checked, so the
        // exception below names the first view that was not found.
        View view = layoutInflater.inflate(R.layout.activity_wheel, null, false);
        int missingId = R.id.luckyWheel;
        LuckyWheelView luckyWheelView = (LuckyWheelView) ViewBindings.findChildViewById(view, R.id.luckyWheel);
        if (luckyWheelView != null) {
            missingId = R.id.play;
            TextView playView = (TextView) ViewBindings.findChildViewById(view, R.id.play);
            if (playView != null) {
                missingId = R.id.tv_title_banner;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_banner);
                if (titleView != null) {
                    LuckyWheelBinding inflate = new LuckyWheelBinding((ConstraintLayout) view, luckyWheelView, playView, titleView);
                    this.binding = inflate;
                    setContentView(inflate.getRoot());
                    BaseActivity.Companion companion = BaseActivity.Companion;
                    SharedPreferenceUtil prefsManager = this.sharedPreferenceUtil;
                    // The language preference, en by default, is passed to BaseActivity.setDLocale
                    // before the wheel is filled.
                    Locale locale = new Locale(String.valueOf(prefsManager.getString("language_id", "en")));
                    companion.getClass();
                    BaseActivity.setDLocale(locale);
                    SharedPreferenceUtil prefsManager2 = this.sharedPreferenceUtil;
                    this.userId = prefsManager2.getString("user_id", "");
                    LuckyWheelBinding luckyWheelBinding = this.binding;
                    final LuckyWheelView luckyWheelView2 = luckyWheelBinding.luckyWheel;
                    // Prizes in order 2, 5, 7, 10, 15, 30, 50 and 100 coins, at indices 0 to 7.
                    LuckyItem wheelPrize = new LuckyItem();
                    wheelPrize.setSecondaryText(2);
                    wheelPrize.setColor(-905698);
                    this.data.add(wheelPrize);
                    LuckyItem wheelPrize2 = new LuckyItem();
                    wheelPrize2.setSecondaryText(5);
                    wheelPrize2.setColor(-6747155);
                    this.data.add(wheelPrize2);
                    LuckyItem wheelPrize3 = new LuckyItem();
                    wheelPrize3.setSecondaryText(7);
                    wheelPrize3.setColor(-15816967);
                    this.data.add(wheelPrize3);
                    LuckyItem wheelPrize4 = new LuckyItem();
                    wheelPrize4.setSecondaryText(10);
                    wheelPrize4.setColor(-2447075);
                    this.data.add(wheelPrize4);
                    LuckyItem wheelPrize5 = new LuckyItem();
                    wheelPrize5.setSecondaryText(15);
                    wheelPrize5.setColor(-2815061);
                    this.data.add(wheelPrize5);
                    LuckyItem wheelPrize6 = new LuckyItem();
                    wheelPrize6.setSecondaryText(30);
                    wheelPrize6.setColor(-905698);
                    this.data.add(wheelPrize6);
                    LuckyItem wheelPrize7 = new LuckyItem();
                    wheelPrize7.setSecondaryText(50);
                    wheelPrize7.setColor(-15816967);
                    this.data.add(wheelPrize7);
                    LuckyItem wheelPrize8 = new LuckyItem();
                    wheelPrize8.setSecondaryText(100);
                    wheelPrize8.setColor(-6747155);
                    this.data.add(wheelPrize8);
                    luckyWheelView2.setData(this.data);
                    luckyWheelView2.setRound(5);
                    LuckyWheelBinding luckyWheelBinding2 = this.binding;
                    luckyWheelBinding2.play.setOnClickListener(v -> spinWheel(this, luckyWheelView2));
                    luckyWheelView2.setLuckyRoundItemSelectedListener(new WheelItemSelectedListener(this));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId ties the
        // failure to the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStop() {
        // Cancelling here drops a pending claim when the screen stops; Retrofit then reports the
        // cancellation to the callback's onFailure.
        Call<BlockedAstrologerList> call = this.winAmountApi;
        if (call != null) {
            call.cancel();
        }
        super.onStop();
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
