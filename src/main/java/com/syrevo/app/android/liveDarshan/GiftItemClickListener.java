/*
 * Handles a tap on a gift in the offering list. A gift priced 0 is free: it is selected and logged
 * with value "FREE", and no login is needed. Any other gift needs a stored user id. It is then
 * sent if its price fits the total balance; otherwise a low-balance dialog offers recharge. For
 * the thali gift type, the list keeps at most one selected item by clearing every other item and
 * toggling the tapped one. Each completed gift logs "GiftSentLiveMandir" through both logEvent and
 * trackEvent.
 */
package com.syrevo.app.android.liveDarshan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.syrevo.app.android.databinding.LowBalanceDialogBinding;
import com.syrevo.app.android.liveAgora.ApplicationClass;
import com.syrevo.app.android.liveDarshan.models.DataItemLiveDarshan;
import com.syrevo.app.android.liveDarshan.utils.GiftType;
import com.syrevo.app.android.liveDarshan.utils.IntCallback;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

import java.util.Iterator;

public final class GiftItemClickListener implements IntCallback {
    final LiveDarshanActivity activity;

    public GiftItemClickListener(LiveDarshanActivity liveDarshanActivity) {
        this.activity = liveDarshanActivity;
    }

    @Override
    public final void onValueSelected(int i) {
        // The adapter position indexes the activity's current gift list, which is read again after
        // every change below.
        DataItemLiveDarshan dataItemLiveDarshan = LiveDarshanActivity.getSelectedListData(this.activity).get(i);
        SharedPreferenceUtil sharedPreferenceUtil = this.activity.sharedPreferenceUtil;
        // This id is used twice: the empty check decides whether login is needed, and the id is
        // sent with the analytics events.
        String valueOf = String.valueOf(sharedPreferenceUtil.getString("user_id", ""));
        // Free gifts skip the login and balance checks
        if (dataItemLiveDarshan.getPriceInCoins() != null && dataItemLiveDarshan.getPriceInCoins().intValue() == 0) {
            // For thali gifts, tapping the already-selected item clears it, so the list ends with
            // one item selected or none.
            if (LiveDarshanActivity.getSelectedGiftLive(this.activity) == GiftType.THALI_GIFT) {
                Iterator<DataItemLiveDarshan> it = LiveDarshanActivity.getSelectedListData(this.activity).iterator();
                int i3 = 0;
                while (it.hasNext()) {
                    DataItemLiveDarshan next = it.next();
                    int i4 = i3 + 1;
                    // The counter goes negative only after wrapping past Integer.MAX_VALUE, so
                    // this throws before a bad index is used.
                    if (i3 < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (i3 != i) {
                        next.setSelected(false);
                    }
                    i3 = i4;
                }
                DataItemLiveDarshan dataItemLiveDarshan2 = LiveDarshanActivity.getSelectedListData(this.activity).get(i);
                dataItemLiveDarshan2.setSelected(!LiveDarshanActivity.getSelectedListData(this.activity).get(i).isSelected());
            }
            // selectGift runs for every free gift, whatever the type, and the refresh makes the
            // list redraw the changed flags.
            LiveDarshanActivity.selectGift(this.activity, dataItemLiveDarshan, i);
            LiveDarshanActivity.refreshCommonAdapter(this.activity);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", valueOf);
            bundle.putString("value", "FREE");
            LiveDarshanActivity liveDarshanActivity = this.activity;
            ApplicationClass applicationClass = liveDarshanActivity.app;
            applicationClass.logEvent(bundle, "GiftSentLiveMandir");
            LiveDarshanActivity liveDarshanActivity2 = this.activity;
            ApplicationClass applicationClass2 = liveDarshanActivity2.app;
            applicationClass2.trackEvent(bundle, "GiftSentLiveMandir");
            return;
        }
        if (valueOf.equals("")) {
            this.activity.launchLogin();
            return;
        }
        // A price equal to the balance passes, so a gift of 50 is sent with a balance of exactly
        // 50.
        if (dataItemLiveDarshan.getPriceInCoins().intValue() <= LiveDarshanActivity.getTotalBalance(this.activity)) {
            if (LiveDarshanActivity.getSelectedGiftLive(this.activity) == GiftType.THALI_GIFT) {
                // The old flag is read before it is toggled. A thali that was already selected
                // stops its animation instead of being sent again.
                boolean wasSelected = LiveDarshanActivity.getSelectedListData(this.activity).get(i).isSelected();
                if (wasSelected) {
                    this.activity.stopThaliAnimation();
                } else {
                    LiveDarshanActivity.sendGift(this.activity, dataItemLiveDarshan, i);
                }
                Iterator<DataItemLiveDarshan> it2 = LiveDarshanActivity.getSelectedListData(this.activity).iterator();
                int i5 = 0;
                while (it2.hasNext()) {
                    DataItemLiveDarshan next2 = it2.next();
                    int i6 = i5 + 1;
                    if (i5 < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (i5 != i) {
                        next2.setSelected(false);
                    }
                    i5 = i6;
                }
                DataItemLiveDarshan dataItemLiveDarshan3 = LiveDarshanActivity.getSelectedListData(this.activity).get(i);
                dataItemLiveDarshan3.setSelected(!LiveDarshanActivity.getSelectedListData(this.activity).get(i).isSelected());
                LiveDarshanActivity.refreshCommonAdapter(this.activity);
                // A deselected thali returns here, so no gift event is logged when nothing was
                // sent.
                if (wasSelected) {
                    return;
                }
            } else {
                LiveDarshanActivity.sendGift(this.activity, dataItemLiveDarshan, i);
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("user_id", valueOf);
            // The logged value is the price as text, for example "50", where free gifts log
            // "FREE".
            bundle2.putString("value", dataItemLiveDarshan.getPriceInCoins().toString());
            LiveDarshanActivity liveDarshanActivity3 = this.activity;
            ApplicationClass applicationClass3 = liveDarshanActivity3.app;
            applicationClass3.logEvent(bundle2, "GiftSentLiveMandir");
            LiveDarshanActivity liveDarshanActivity4 = this.activity;
            ApplicationClass applicationClass4 = liveDarshanActivity4.app;
            applicationClass4.trackEvent(bundle2, "GiftSentLiveMandir");
            return;
        }
        // The low-balance path is reached only by a logged-in user whose balance is below the
        // price.
        AppDialogs appDialogs = AppDialogs.INSTANCE;
        LiveDarshanActivity liveDarshanActivity5 = this.activity;
        appDialogs.getClass();
        Dialog dialog = new Dialog(this.activity);
        // A transparent window background lets only the dialog layout show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog layout is inflated with the activity's inflater and becomes the whole dialog
        // content.
        LowBalanceDialogBinding lowBalanceDialogBinding = LowBalanceDialogBinding.inflate(LayoutInflater.from(liveDarshanActivity5));
        dialog.setContentView(lowBalanceDialogBinding.getRoot());
        // Dialog width is 90% of the screen width, so 1080 px gives 972.
        int dialogWidth = (int) (liveDarshanActivity5.getResources().getDisplayMetrics().widthPixels * 0.9d);
        dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The recharge button closes the dialog and opens the recharge screen.
        lowBalanceDialogBinding.lowBalRechargeTv.setOnClickListener(v -> {
            dialog.dismiss();
            AppUtils.openRechargeScreen(this.activity, new Intent());
        });
        // Tapping outside or pressing back closes the dialog, because it was made cancelable
        // above.
        dialog.show();
    }
}
