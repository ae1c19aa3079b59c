package com.syrevo.app.android.spinWheel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.w;
import com.google.common.util.concurrent.o;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.BaseActivityCompanion;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.LuckyWheelBinding;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.model.BlockedAstrologerList;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.network.RetrofitInterface;
import com.syrevo.app.android.utilities.CommonUtils;
import com.syrevo.app.android.utilities.NetworkState;
import com.syrevo.app.android.utilities.PrefsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;

import org.json.JSONObject;

import retrofit2.Call;

public final class LuckyWheelActivity extends BaseActivity {

    public LuckyWheelBinding binding;

    private List<WheelPrize> data = new ArrayList<>();
    private String userId = "";
    private Call<BlockedAstrologerList> winAmountApi;

    // Picks any slot but the last one; slots 3 to 7 are replaced by slot 0 or 1.
    public static void spinWheel(LuckyWheelActivity activity, LuckyWheelView view) {
        LuckyWheelBinding binding = activity.binding;
        (binding == null ? null : binding).play.setEnabled(false);
        Random random = new Random();
        int nextInt = random.nextInt(activity.data.size() - 1);
        int index = nextInt == 3 || nextInt == 4 || nextInt == 5 || nextInt == 6 || nextInt == 7 ? random.nextInt(2)
                : nextInt;
        PielView pielView = view.getPielView();
        pielView.rotateTo(index, new Random().nextInt() * 3 % 2, true);
    }

    public static final void logSpinWheelSuccess(LuckyWheelActivity activity, String userId, String value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("user_id", userId);
            bundle.putString("value", value);
            ApplicationClass app = activity.app;
            (app == null ? null : app).logAnalyticsEvent(bundle, "spin_wheel_success");
            ApplicationClass app1 = activity.app;
            (app1 == null ? null : app1).logAppEvent(bundle, "spin_wheel_success");
            JSONObject object = new JSONObject();
            object.put("user_id", userId);
            object.put("value", value);
            com.singular.sdk.a.b("spin_wheel_success", object);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void claimWinAmount(LuckyWheelActivity activity, int index) {
        if (NetworkState.isNetworkAvailable(activity)) {
            WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("userId", activity.userId);
            map.put("wonCoins", activity.data.get(index).getCoins());
            RetrofitInterface api = RetrofitClient.createApi();
            String authToken = activity.authToken;
            Call call = api.winAmountGame(authToken == null ? null : authToken, map);
            activity.winAmountApi = call;
            if (call != null) {
                call.enqueue(new WinAmountCallback(activity, index));
            }
            return;
        }
        CommonUtils.showNoInternetDialog(activity);
    }

    public final List getData2() {
        return data;
    }

    public final String getUserId() {
        return userId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_wheel, null, false);
        int missingId = R.id.luckyWheel;
        LuckyWheelView luckyWheelView = (LuckyWheelView) o.f(R.id.luckyWheel, view);
        if (luckyWheelView != null) {
            missingId = R.id.play;
            TextView playView = (TextView) o.f(R.id.play, view);
            if (playView != null) {
                missingId = R.id.tv_title_banner;
                TextView titleView = (TextView) o.f(R.id.tv_title_banner, view);
                if (titleView != null) {
                    LuckyWheelBinding inflate = new LuckyWheelBinding((ConstraintLayout) view, luckyWheelView, playView, titleView);
                    this.binding = inflate;
                    setContentView(inflate.getRoot());
                    BaseActivityCompanion companion = BaseActivity.Companion;
                    PrefsManager prefsManager = this.sharedPreferenceUtil;
                    if (prefsManager == null) {
                        prefsManager = null;
                    }
                    Locale locale = new Locale(String.valueOf(prefsManager.getString("language_id", "en")));
                    companion.getClass();
                    BaseActivity.setDLocale(locale);
                    PrefsManager prefsManager2 = this.sharedPreferenceUtil;
                    this.userId = (prefsManager2 != null ? prefsManager2 : null).getString("user_id", "");
                    LuckyWheelBinding luckyWheelBinding = this.binding;
                    if (luckyWheelBinding == null) {
                        luckyWheelBinding = null;
                    }
                    final LuckyWheelView luckyWheelView2 = luckyWheelBinding.luckyWheel;
                    WheelPrize wheelPrize = new WheelPrize();
                    wheelPrize.setCoins(2);
                    wheelPrize.setColor(-905698);
                    this.data.add(wheelPrize);
                    WheelPrize wheelPrize2 = new WheelPrize();
                    wheelPrize2.setCoins(5);
                    wheelPrize2.setColor(-6747155);
                    this.data.add(wheelPrize2);
                    WheelPrize wheelPrize3 = new WheelPrize();
                    wheelPrize3.setCoins(7);
                    wheelPrize3.setColor(-15816967);
                    this.data.add(wheelPrize3);
                    WheelPrize wheelPrize4 = new WheelPrize();
                    wheelPrize4.setCoins(10);
                    wheelPrize4.setColor(-2447075);
                    this.data.add(wheelPrize4);
                    WheelPrize wheelPrize5 = new WheelPrize();
                    wheelPrize5.setCoins(15);
                    wheelPrize5.setColor(-2815061);
                    this.data.add(wheelPrize5);
                    WheelPrize wheelPrize6 = new WheelPrize();
                    wheelPrize6.setCoins(30);
                    wheelPrize6.setColor(-905698);
                    this.data.add(wheelPrize6);
                    WheelPrize wheelPrize7 = new WheelPrize();
                    wheelPrize7.setCoins(50);
                    wheelPrize7.setColor(-15816967);
                    this.data.add(wheelPrize7);
                    WheelPrize wheelPrize8 = new WheelPrize();
                    wheelPrize8.setCoins(100);
                    wheelPrize8.setColor(-6747155);
                    this.data.add(wheelPrize8);
                    luckyWheelView2.setData(this.data);
                    luckyWheelView2.setRound(5);
                    LuckyWheelBinding luckyWheelBinding2 = this.binding;
                    (luckyWheelBinding2 != null ? luckyWheelBinding2 : null).play.setOnClickListener(new w(27, this, luckyWheelView2));
                    luckyWheelView2.setLuckyRoundItemSelectedListener(new WheelItemSelectedListener(this));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStop() {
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
