/*
 * Runs one of several click actions, chosen by the clickType fixed at construction, and casts
 * target and payload to whatever that action needs. Cases 0 to 2 pass the payload to a view holder
 * or adapter callback. Cases 3 and 4 dismiss a bottom sheet around a filter reset or a recharge
 * screen. Cases 5 and 6 dismiss plain dialogs. Any other value opens astrologer details for an
 * order. If target or payload does not match the chosen case, the ClassCastException only appears
 * when the view is clicked.
 */
package com.syrevo.app.android.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.activities.AstrologerDetailsActivity;
import com.syrevo.app.android.chat.activity.UploadImageAction;
import com.syrevo.app.android.model.AstrologerData;
import com.syrevo.app.android.model.LiveSession;
import com.syrevo.app.android.model.OrderHistoryData;
import com.syrevo.app.android.model.SelectedRecommendedAstrologersListModelData;
import com.syrevo.app.android.spinWheel.LuckyWheelActivity;
import com.syrevo.app.android.ui.fragment.consult.ConsultFragment;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.AppUtils;

/**
 * Click listener shared by several screens; clickType selects the action performed.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 through 6 select a case, and any other number runs the default branch, so an
     * unknown value is not ignored.
     */
    public final int clickType;
    /**
     * Untyped on purpose, because each case casts target and payload differently, so callers must
     * pair them with the matching clickType.
     */
    public final Object target;
    public final Object payload;

    public ActionClickListener(int clickType, Object target, Object payload) {
        this.clickType = clickType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {

            case 0:
                RecommendedViewHolder.onItemClick((RecommendedViewHolder) target, ((AstrologerData) payload));
                break;

            case 1:
                SelectedAstrologerViewHolder.dispatchItemClick((SelectedAstrologerViewHolder) target, (SelectedRecommendedAstrologersListModelData) payload);
                break;

            case 2:
                LiveSessionAdapter.getUpComingLiveAdapterOnClick((LiveSessionAdapter) target).invoke((LiveSession) payload);
                break;

            case 3: {
                ConsultFragment fragment = (ConsultFragment) target;
                fragment.resetFilters();
                // Runs after resetFilters, so the reload starts from the cleared filter state.
                fragment.loadAstrologers(false);
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) payload;
                dialog.dismiss();
                break;
            }

            case 4: {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                dialog.dismiss();
                BaseActivity activity = (BaseActivity) payload;
                // The sheet is dismissed first, then the recharge screen opens with an empty
                // Intent built here.
                AppUtils.openRechargeScreen(activity, new Intent());
                break;
            }

            case 5: {
                Context activity = (Context) target;
                // Skips the work when target is not an Activity or the activity is finishing, so
                // no dialog is dismissed on a screen that is going away.
                if (activity instanceof Activity && !((Activity) activity).isFinishing()) {
                    Dialog dialog = (Dialog) payload;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        // The lucky wheel screen closes only when the dialog was actually showing
                        // at click time.
                        if (activity instanceof LuckyWheelActivity) {
                            ((LuckyWheelActivity) activity).finish();
                        }
                    }
                }
                break;
            }

            case 6:
                ((UploadImageAction) target).invoke();
                ((Dialog) payload).dismiss();
                break;

            default: {
                // Depends on the static AppDialogs.context being set, with target as
                // OrderHistoryData and payload as a Dialog; the astrologer id goes into the extra
                // as a String.
                Context context = AppDialogs.context;
                Intent intent = new Intent(context, AstrologerDetailsActivity.class);
                intent.putExtra("astrologerId", String.valueOf(((OrderHistoryData) target).getAstrologerId()));
                context.startActivity(intent);
                ((Dialog) payload).dismiss();
                break;
            }

        }
    }
}
