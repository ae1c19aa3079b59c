/*
 * Shows referral rewards, the list of referred users and the user's total referral earnings.
 * onCreate binds the views, writes the reward labels with the local currency symbol and attaches
 * five click listeners. It then starts the earnings and history requests with the stored user id.
 * The two start methods record a ShareType in pendingReferralAction before requesting a referral
 * code. The static accessors let the request callbacks read or clear that action, store the
 * referral list and bind it to the RecyclerView. binding must be set by onCreate before any
 * accessor that touches views runs.
 */
package com.syrevo.app.android.activities;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.adapter.ReferralAdapter;
import com.syrevo.app.android.databinding.ReferAndEarnBinding;
import com.syrevo.app.android.model.ReferralUsersHistoryData;
import com.syrevo.app.android.network.RetrofitClient;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.NetworkState;
import com.syrevo.app.android.utilities.PlanHolder;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;
import com.syrevo.app.android.utilities.ShareType;

import java.util.List;

public final class ReferAndEarnActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Null until onCreate assigns it; getBinding and setupReferralList dereference it, so they
     * must run after onCreate.
     */
    private ReferAndEarnBinding binding;

    /**
     * Written only by setReferralList and read by setupReferralList when it builds the adapter.
     */
    private List<ReferralUsersHistoryData.Referral> referralList;

    /**
     * Set by startGenericShare or startWhatsAppShare, read through getPendingReferralAction and
     * reset to null by clearPendingReferralAction.
     */
    private ShareType pendingReferralAction;

    /**
     * Filled from the "user_id" preference in onCreate; it stays "" when none is stored, and then
     * neither fetch sends a request.
     */
    private String userId = "";
    /**
     * Currency symbol prepended to the reward amounts written in onCreate.
     */
    private String paymentSymbol = "";

    /**
     * Replaced with a new adapter on every setupReferralList call.
     */
    private ReferralAdapter referAndEarnUsersListAdapter;

    /**
     * The action is recorded before generateReferralCode runs, so it is already set when the
     * request is enqueued.
     */
    public static void startGenericShare(ReferAndEarnActivity referAndEarnActivity) {
        referAndEarnActivity.pendingReferralAction = ShareType.GENERIC_SHARE;
        referAndEarnActivity.generateReferralCode();
    }

    public static void startWhatsAppShare(ReferAndEarnActivity referAndEarnActivity) {
        referAndEarnActivity.pendingReferralAction = ShareType.WHATSAPP_SHARE;
        referAndEarnActivity.generateReferralCode();
    }

    public static final void readPendingReferralAction(ReferAndEarnActivity referAndEarnActivity) {
        ShareType pendingReferralAction = referAndEarnActivity.pendingReferralAction;
    }

    public static final ShareType getPendingReferralAction(ReferAndEarnActivity referAndEarnActivity) {
        return referAndEarnActivity.pendingReferralAction;
    }

    /**
     * After this, getPendingReferralAction returns null until one of the start methods runs again.
     */
    public static final void clearPendingReferralAction(ReferAndEarnActivity referAndEarnActivity) {
        referAndEarnActivity.pendingReferralAction = null;
    }

    /**
     * Stores the list reference as given, null included. setupReferralList uses whatever
     * list was stored last, so call this first.
     */
    public static final void setReferralList(ReferAndEarnActivity referAndEarnActivity, List list) {
        referAndEarnActivity.referralList = list;
    }

    /**
     * Each call builds a new ReferralAdapter over the stored list and a new vertical
     * LinearLayoutManager. Calling it twice replaces both rather than updating the old adapter.
     */
    public static final void setupReferralList(ReferAndEarnActivity referAndEarnActivity) {
        List<ReferralUsersHistoryData.Referral> list = referAndEarnActivity.referralList;
        referAndEarnActivity.referAndEarnUsersListAdapter = new ReferralAdapter(list);
        ReferAndEarnBinding referAndEarnBinding = referAndEarnActivity.binding;
        referAndEarnBinding.referUserListRv.setLayoutManager(new LinearLayoutManager(referAndEarnActivity));
        ReferAndEarnBinding referAndEarnBinding2 = referAndEarnActivity.binding;
        RecyclerView recyclerView = referAndEarnBinding2.referUserListRv;
        ReferralAdapter referralAdapter2 = referAndEarnActivity.referAndEarnUsersListAdapter;
        recyclerView.setAdapter(referralAdapter2);
    }

    public static final ReferAndEarnBinding getBinding(ReferAndEarnActivity referAndEarnActivity) {
        return referAndEarnActivity.binding;
    }

    /**
     * The progress dialog is dismissed on every early exit. When a request is enqueued it is left
     * showing here.
     */
    public final void generateReferralCode() {
        showProgressDialog();
        SharedPreferenceUtil prefsManager = this.sharedPreferenceUtil;
        // The stored id must be numeric: the "" default dismisses the dialog and sends nothing, and
        // Integer.parseInt throws NumberFormatException on any non-digit text. Only a null result
        // falls back to id 0.
        String string = prefsManager.getString("user_id", "");
        if (string != null && string.length() == 0) {
            dismissProgressDialog();
            return;
        }
        // Offline, the dialog is dismissed and the no-internet dialog is shown; nothing is sent.
        if (NetworkState.isNetworkAvailable(this)) {
            // The raw id string goes to ReferralCodeCallback along with the activity.
            RetrofitClient.getApiService().generateReferralCode(string != null ? Integer.parseInt(string) : 0).enqueue(new ReferralCodeCallback(this, string));
        } else {
            dismissProgressDialog();
            AppDialogs.showNoInternetDialog(this);
        }
    }

    /**
     * An empty id returns without any dialog. Offline shows the no-internet dialog. Otherwise the
     * id is parsed with Integer.parseInt and the history request is enqueued. No progress dialog
     * is used here.
     */
    public final void fetchReferralHistory(String userId) {
        if (userId.length() > 0) {
            if (NetworkState.isNetworkAvailable(this)) {
                RetrofitClient.getApiService().getUserReferralHistory(Integer.parseInt(userId)).enqueue(new ReferralHistoryCallback(this, userId));
                return;
            }
            AppDialogs.showNoInternetDialog(this);
        }
    }

    /**
     * Same flow as fetchReferralHistory, for the total-earning request with a
     * TotalEarningCallback.
     */
    public final void fetchReferralTotalEarning(String userId) {
        if (userId.length() > 0) {
            if (NetworkState.isNetworkAvailable(this)) {
                RetrofitClient.getApiService().getUserReferralTotalEarning(Integer.parseInt(userId)).enqueue(new TotalEarningCallback(this, userId));
                return;
            }
            AppDialogs.showNoInternetDialog(this);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        ReferAndEarnBinding referAndEarnBinding = null;
        // Inflated with no parent and not attached; its root is handed to setContentView once all
        // views are found.
        View view = layoutInflater.inflate(R.layout.activity_refer_and_earn, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.back_icon_iv;
        ImageView backIconIv = (ImageView) ViewBindings.findChildViewById(view, R.id.back_icon_iv);
        if (backIconIv != null) {
            missingId = R.id.deposit_tv;
            TextView depositTv = (TextView) ViewBindings.findChildViewById(view, R.id.deposit_tv);
            if (depositTv != null) {
                missingId = R.id.earning_rl;
                RelativeLayout earningRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.earning_rl);
                if (earningRl != null) {
                    missingId = R.id.how_it_work_tv;
                    TextView howItWorkTv = (TextView) ViewBindings.findChildViewById(view, R.id.how_it_work_tv);
                    if (howItWorkTv != null) {
                        missingId = R.id.instant_bonus_tv;
                        TextView instantBonusTv = (TextView) ViewBindings.findChildViewById(view, R.id.instant_bonus_tv);
                        if (instantBonusTv != null) {
                            missingId = R.id.invite_tv;
                            TextView inviteTv = (TextView) ViewBindings.findChildViewById(view, R.id.invite_tv);
                            if (inviteTv != null) {
                                missingId = R.id.ll;
                                LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll);
                                if (ll != null) {
                                    // The root is passed twice to the binding: once as its root
                                    // and once for another view slot.
                                    LinearLayout rootLayout = (LinearLayout) view;
                                    missingId = R.id.refer_earning_tv;
                                    TextView referEarningTv = (TextView) ViewBindings.findChildViewById(view, R.id.refer_earning_tv);
                                    if (referEarningTv != null) {
                                        missingId = R.id.refer_mcv;
                                        MaterialCardView referMcv = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.refer_mcv);
                                        if (referMcv != null) {
                                            missingId = R.id.refer_now_acb;
                                            AppCompatButton referNowAcb = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.refer_now_acb);
                                            if (referNowAcb != null) {
                                                missingId = R.id.refer_successful_invites_tv;
                                                TextView referSuccessfulInvitesTv = (TextView) ViewBindings.findChildViewById(view, R.id.refer_successful_invites_tv);
                                                if (referSuccessfulInvitesTv != null) {
                                                    missingId = R.id.refer_userList_rv;
                                                    RecyclerView referUserListRv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.refer_userList_rv);
                                                    if (referUserListRv != null) {
                                                        missingId = R.id.referal_tv;
                                                        TextView referalTv = (TextView) ViewBindings.findChildViewById(view, R.id.referal_tv);
                                                        if (referalTv != null) {
                                                            missingId = R.id.rupees_rl;
                                                            RelativeLayout rupeesRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rupees_rl);
                                                            if (rupeesRl != null) {
                                                                missingId = R.id.share_iv;
                                                                ImageView shareIv = (ImageView) ViewBindings.findChildViewById(view, R.id.share_iv);
                                                                if (shareIv != null) {
                                                                    missingId = R.id.share_mcv;
                                                                    MaterialCardView shareMcv = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.share_mcv);
                                                                    if (shareMcv != null) {
                                                                        missingId = R.id.signUp_tv;
                                                                        TextView signUpTv = (TextView) ViewBindings.findChildViewById(view, R.id.signUp_tv);
                                                                        if (signUpTv != null) {
                                                                            missingId = R.id.successful_invite_rl;
                                                                            RelativeLayout successfulInviteRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.successful_invite_rl);
                                                                            if (successfulInviteRl != null) {
                                                                                missingId = R.id.terms_condition_tv;
                                                                                TextView termsConditionTv = (TextView) ViewBindings.findChildViewById(view, R.id.terms_condition_tv);
                                                                                if (termsConditionTv != null) {
                                                                                    // Reached only when every lookup succeeded. The
                                                                                    // binding is stored and its root set as the content
                                                                                    // view in one expression.
                                                                                    setContentView((this.binding = new ReferAndEarnBinding(rootLayout,
                                                                                            backIconIv, depositTv, earningRl, howItWorkTv, instantBonusTv,
                                                                                            inviteTv, ll, rootLayout, referEarningTv, referMcv,
                                                                                            referNowAcb, referSuccessfulInvitesTv, referUserListRv, referalTv, rupeesRl,
                                                                                            shareIv, shareMcv, signUpTv, successfulInviteRl, termsConditionTv))
                                                                                            .getRoot());
                                                                                    PlanHolder.Companion.getClass();
                                                                                    this.paymentSymbol = AppUtils.getCurrencySymbol(this);
                                                                                    SharedPreferenceUtil prefsManager = this.sharedPreferenceUtil;
                                                                                    // Read after setContentView. The same id string
                                                                                    // feeds both fetches at the end of onCreate.
                                                                                    this.userId = prefsManager.getString("user_id", "");
                                                                                    ReferAndEarnBinding referAndEarnBinding2 = this.binding;
                                                                                    // The reward amounts are fixed in code. With symbol
                                                                                    // "$", the labels read "SIGNUP" over "$ 10",
                                                                                    // "DEPOSIT" over "$ 40", and "10 Invite = $500",
                                                                                    // with no space before 500.
                                                                                    referAndEarnBinding2.signUpTv.setText("SIGNUP\n" + this.paymentSymbol + " 10");
                                                                                    ReferAndEarnBinding referAndEarnBinding3 = this.binding;
                                                                                    referAndEarnBinding3.depositTv.setText("DEPOSIT\n" + this.paymentSymbol + " 40");
                                                                                    ReferAndEarnBinding referAndEarnBinding4 = this.binding;
                                                                                    referAndEarnBinding4.inviteTv.setText("10 Invite = " + this.paymentSymbol + "500");
                                                                                    ReferAndEarnBinding referAndEarnBinding5 = this.binding;
                                                                                    // One listener class serves five views; the index
                                                                                    // picks the action: 0 refer-now button, 1 share
                                                                                    // card, 2 how-it-works, 3 terms, 4 back icon.
                                                                                    referAndEarnBinding5.referNowAcb.setOnClickListener(new ReferAndEarnClickListener(this, 0));
                                                                                    ReferAndEarnBinding referAndEarnBinding6 = this.binding;
                                                                                    referAndEarnBinding6.shareMcv.setOnClickListener(new ReferAndEarnClickListener(this, 1));
                                                                                    ReferAndEarnBinding referAndEarnBinding7 = this.binding;
                                                                                    referAndEarnBinding7.howItWorkTv.setOnClickListener(new ReferAndEarnClickListener(this, 2));
                                                                                    ReferAndEarnBinding referAndEarnBinding8 = this.binding;
                                                                                    referAndEarnBinding8.termsConditionTv.setOnClickListener(new ReferAndEarnClickListener(this, 3));
                                                                                    ReferAndEarnBinding referAndEarnBinding9 = this.binding;
                                                                                    // binding was assigned just above, so this check
                                                                                    // always passes and the local receives it.
                                                                                    if (referAndEarnBinding9 != null) {
                                                                                        referAndEarnBinding = referAndEarnBinding9;
                                                                                    }
                                                                                    referAndEarnBinding.backIconIv.setOnClickListener(new ReferAndEarnClickListener(this, 4));
                                                                                    // Both requests are enqueued asynchronously, so
                                                                                    // their replies may arrive in either order.
                                                                                    fetchReferralTotalEarning(String.valueOf(this.userId));
                                                                                    fetchReferralHistory(String.valueOf(this.userId));
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName yields the full name, such as
        // "<package>:id/share_iv", for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
