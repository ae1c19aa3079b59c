/*
 * Routes many unrelated asynchronous callbacks through one class. Each instance pairs an integer
 * kind with a target object, and every callback method switches on kind, casts target to the type
 * that branch expects and calls into it. It covers activity results (login return, Places
 * autocomplete, order history fragments), swipe-to-refresh, and Task completion, failure and
 * success listeners. The kind and target must agree, since a mismatched pair fails the cast at
 * call time with ClassCastException, and a kind not listed in a method falls into that method's
 * default branch with its own fixed target type.
 */
package com.syrevo.app.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.databinding.AstroDetailPopupBinding;
import com.syrevo.app.android.fragments.FreeAstrologerFragment;
import com.syrevo.app.android.fragments.KundliPriceListener;
import com.syrevo.app.android.fragments.OrderHistoryFragment;
import com.syrevo.app.android.fragments.CompletedOrderHistoryFragment;
import com.syrevo.app.android.fragments.OrdersHistoryFragment;
import com.syrevo.app.android.fragments.OrdersInProgressFragment;
import com.syrevo.app.android.fragments.PujaPriceListener;
import com.syrevo.app.android.liveAgora.DocumentAddedLogger;
import com.syrevo.app.android.liveAgora.fragment.LiveChatFragment;
import com.syrevo.app.android.liveDarshan.IgnoreBooleanHandler;
import com.syrevo.app.android.liveDarshan.database.ChangeVersionHandler;
import com.syrevo.app.android.ui.fragment.consult.ConsultFragment;
import com.syrevo.app.android.utilities.AppConstants;
import com.syrevo.app.android.utilities.ErrorReporter;
import com.syrevo.app.android.utilities.LogHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import kotlin.jvm.functions.Function1;

// One callback object shared by many call sites; kind selects the handler and target its receiver
public final class MultiCallbackDispatcher implements OnCompleteListener, OnSuccessListener, ActivityResultCallback,
        SwipeRefreshLayout.OnRefreshListener, OnFailureListener {
    /**
     * Branch selector read by every callback method; numbers are not shared between methods, so
     * the same value can mean different things in onActivityResult and onSuccess, and an unlisted
     * value reaches each method's default.
     */
    public final int kind;
    /**
     * Receiver of the callback, held as Object and cast per branch: an activity, fragment,
     * preferences helper or lambda depending on kind.
     */
    public final Object target;

    public MultiCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        AstroDetailPopupBinding astroDetailPopupBinding = null;
        SharedPreferenceUtil prefsManager = null;
        switch (this.kind) {
            case 2:
                ActivityResult activityResult = (ActivityResult) result;
                // Any result code other than RESULT_OK is ignored.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    // A missing data intent counts the same as a false flag, so only an explicit
                    // successful_logIn of true goes on.
                    if (data == null ? false : data.getBooleanExtra("successful_logIn", false)) {
                        // The static apiCalled flag is reset before either follow-up path runs.
                        AppConstants.setApiCalled(false);
                        OnlinePujaDetailNewActivity onlinePujaDetailNewActivity = (OnlinePujaDetailNewActivity) this.target;
                        SharedPreferenceUtil prefsManager2 = onlinePujaDetailNewActivity.sharedPreferenceUtil;
                        // When from_live is set, the login success is handed back to the calling
                        // screen with the same extra and this activity finishes.
                        if (prefsManager2.getBoolean("from_live", Boolean.FALSE)) {
                            Intent intent = new Intent();
                            intent.putExtra("successful_logIn", true);
                            onlinePujaDetailNewActivity.setResult(Activity.RESULT_OK, intent);
                            onlinePujaDetailNewActivity.finish();
                        } else {
                            SharedPreferenceUtil prefsManager3 = onlinePujaDetailNewActivity.sharedPreferenceUtil;
                            if (prefsManager3 != null) {
                                prefsManager = prefsManager3;
                            }
                            // A changed nationality restarts the app: WelcomeActivity is started
                            // in a fresh task with the old task cleared, then the process exits.
                            if (prefsManager.getBoolean("nationality_changed", Boolean.FALSE) == Boolean.TRUE) {
                                Intent intent2 = new Intent(onlinePujaDetailNewActivity, WelcomeActivity.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                onlinePujaDetailNewActivity.startActivity(intent2);
                                System.exit(0);
                                // Only reached if System.exit returns, which it does not normally
                                // do; it keeps the branch from falling through to the return.
                                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                            }
                        }
                    }
                    return;
                }
                return;
            // Kinds 5, 13, 14, 18 and 19 forward the raw ActivityResult unchanged to a static
            // handler on the target's class.
            case 5:
                PlaceAutoCompleteActivity.onPlaceResult((PlaceAutoCompleteActivity) this.target, (ActivityResult) result);
                return;
            case 13:
                OrderHistoryFragment.onReviewResult((OrderHistoryFragment) this.target, (ActivityResult) result);
                return;
            case 14:
                CompletedOrderHistoryFragment.handleReviewResult((CompletedOrderHistoryFragment) this.target, (ActivityResult) result);
                return;
            case 18:
                OrdersInProgressFragment.onReviewResult((OrdersInProgressFragment) this.target, (ActivityResult) result);
                return;
            case 19:
                OrdersHistoryFragment.onReviewResult((OrdersHistoryFragment) this.target, (ActivityResult) result);
                return;
            default:
                // Every other kind expects a LiveChatFragment target and a result from the Places
                // autocomplete screen.
                ActivityResult placeResult = (ActivityResult) result;
                // RESULT_CANCELED means the user backed out with no place chosen.
                if (placeResult.getResultCode() == Activity.RESULT_CANCELED) {
                    return;
                }
                int resultCode = placeResult.getResultCode();
                if (resultCode != Activity.RESULT_OK) {
                    // RESULT_ERROR carries an error status from the Places autocomplete screen.
                    if (resultCode == AutocompleteActivity.RESULT_ERROR && placeResult.getData() != null) {
                        Autocomplete.getStatusFromIntent(placeResult.getData());
                        return;
                    }
                    return;
                } else {
                    // On RESULT_OK with data, the chosen place's address is written into the
                    // birth-location field of the fragment's details dialog, and focus is then
                    // cleared from that field.
                    if (placeResult.getData() != null) {
                        Place placeFromIntent = Autocomplete.getPlaceFromIntent(placeResult.getData());
                        LiveChatFragment liveChatFragment = (LiveChatFragment) this.target;
                        AstroDetailPopupBinding astroDetailPopupBinding2 = liveChatFragment.detailsDialogBinding;
                        astroDetailPopupBinding2.birthlocationDetailsPopupTv.setText(placeFromIntent.getAddress());
                        AstroDetailPopupBinding astroDetailPopupBinding3 = liveChatFragment.detailsDialogBinding;
                        if (astroDetailPopupBinding3 != null) {
                            astroDetailPopupBinding = astroDetailPopupBinding3;
                        }
                        astroDetailPopupBinding.birthlocationDetailsPopupTv.clearFocus();
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Swipe-to-refresh entry: kinds 3, 6, 7 and 8 call refreshOrders on the target activity's
     * class, 9 rebuilds the subscription state, 15 reloads the free astrologer list, and any other
     * kind goes to ConsultFragment.onSwipeRefresh.
     */
    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 3:
                OnlinePujaOrdersActivity.refreshOrders((OnlinePujaOrdersActivity) this.target);
                return;
            case 6:
                PremiumKundliOrdersActivity.refreshOrders((PremiumKundliOrdersActivity) this.target);
                return;
            case 7:
                ProfileGiftOrderActivity.refreshOrders((ProfileGiftOrderActivity) this.target);
                return;
            case 8:
                RechargeHistoryActivity.refreshOrders((RechargeHistoryActivity) this.target);
                return;
            case 9:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                // The reset runs before the update, which is applied for the plan the activity
                // currently has selected.
                SubscriptionActivity.resetSubscriptionState(subscriptionActivity);
                SubscriptionActivity.updateSubscriptionState(subscriptionActivity, SubscriptionActivity.getSelectedPlan(subscriptionActivity));
                return;
            case 15:
                ((FreeAstrologerFragment) this.target).refreshList();
                return;
            default:
                ((ConsultFragment) this.target).onSwipeRefresh();
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 0 handles a task for OnlinePujaActivity; any other kind expects a
        // WalkThroughActivity target and a task whose result is a String token.
        int i = this.kind;
        switch (i) {
            case 0:
                boolean isSuccessful = task.isSuccessful();
                OnlinePujaActivity onlinePujaActivity = (OnlinePujaActivity) target;
                // On success the puja list is observed; on failure the error is reported under
                // signInAnonymouslyMethod_puja and the activity finishes.
                if (isSuccessful) {
                    onlinePujaActivity.observeOnlinePujas();
                    return;
                } else {
                    LogHolder.Companion.getClass();
                    ErrorReporter.logClassError("signInAnonymouslyMethod_puja", "Login Failure");
                    onlinePujaActivity.finish();
                    return;
                }
            default:
                // A failed task is only logged with its exception, and the stored token is left as
                // it was.
                if (!task.isSuccessful()) {
                    Log.w("token", "Fetching FCM registration token failed", task.getException());
                    return;
                }
                BaseActivity walkThroughActivity = (WalkThroughActivity) target;
                SharedPreferenceUtil prefsManager = walkThroughActivity.sharedPreferenceUtil;
                // The result is cast to String and stored under FCM_TOKEN, then save is called on
                // the same helper.
                prefsManager.putString("FCM_TOKEN", (String) task.getResult());
                SharedPreferenceUtil prefsManager2 = walkThroughActivity.sharedPreferenceUtil;
                prefsManager2.save();
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // The exception itself is never examined; only kind decides the outcome.
        switch (this.kind) {
            case 25:
                ((IgnoreBooleanHandler) this.target).invoke(Boolean.FALSE);
                return;
            // Any kind other than 25 expects a SharedPreferenceUtil target and records
            // showAccording as true before saving.
            default:
                SharedPreferenceUtil prefsManager = (SharedPreferenceUtil) this.target;
                prefsManager.putBoolean("showAccording", Boolean.TRUE);
                prefsManager.save();
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // Results are passed on unchanged apart from the cast each target needs: DocumentSnapshot
        // for kinds 1, 11, 16 and 17, Void for 22, and Object for the rest.
        int i = this.kind;
        switch (i) {
            case 1:
                ((PujaUpdateCountLambda) target).invoke((DocumentSnapshot) result);
                return;
            // The result is dropped; calling getClass on the target only throws if the target is
            // null.
            case 4:
                ((VoidResultIgnorer) target).getClass();
                return;
            case 11:
                ((WelcomeConsultShuffleHandler) target).invoke((DocumentSnapshot) result);
                return;
            case 12:
                // Kinds 12, 20, 21, 26 and the default get the caller's own Kotlin lambda.
                ((Function1) target).invoke(result);
                return;
            case 16:
                ((KundliPriceListener) target).invoke((DocumentSnapshot) result);
                return;
            case 17:
                ((PujaPriceListener) target).invoke((DocumentSnapshot) result);
                return;
            case 20:
                ((Function1) target).invoke(result);
                return;
            case 21:
                ((Function1) target).invoke(result);
                return;
            case 22:
                ((DocumentAddedLogger) target).invoke((Void) result);
                return;
            case 24:
                ((ChangeVersionHandler) target).invoke(result);
                return;
            case 26:
                ((Function1) target).invoke(result);
                return;
            default:
                ((Function1) target).invoke(result);
                return;
        }
    }
}
