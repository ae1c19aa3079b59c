/*
 * Builds and shows a gift-picking bottom sheet dialog, acting as a toggle: calling show while its
 * dialog is visible only dismisses it. Otherwise show creates a fresh dialog, inflates and binds
 * the layout, and configures the window. It then fills in the coin text, wires the recharge and
 * send buttons and attaches a GiftListAdapter whose selection handler wraps the caller's callback.
 * The dialog reference is the state shared with the two static helpers, which report a sheet state
 * through a SheetStateSetter and then dismiss that same dialog.
 */
package com.syrevo.app.android.utilities;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.GiftBottomSheetBinding;
import com.syrevo.app.android.liveAgora.adapter.GiftListAdapter;

import java.util.ArrayList;

public final class GiftBottomSheet {
    /**
     * Null until the first show; after a dismiss it still points at the old dialog, which then
     * reports not showing, so the next show builds a new one.
     */
    private BottomSheetDialog bottomSheetDialog;

    public GiftBottomSheet() {
    }

    /**
     * Reports STATE_COLLAPSED before dismissing; if show was never called, only the state is
     * reported.
     */
    public static void collapseAndDismiss(com.syrevo.app.android.utilities.SheetStateSetter stateSetter, com.syrevo.app.android.utilities.GiftBottomSheet giftBottomSheet) {
        stateSetter.setSheetState(
                com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
        );
        AppCompatDialog bottomSheetDialog = giftBottomSheet.bottomSheetDialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Same as collapseAndDismiss but reports STATE_EXPANDED first.
     */
    public static void expandAndDismiss(com.syrevo.app.android.utilities.SheetStateSetter stateSetter,
                                        com.syrevo.app.android.utilities.GiftBottomSheet giftBottomSheet) {
        stateSetter.setSheetState(
                com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        );
        AppCompatDialog bottomSheetDialog = giftBottomSheet.bottomSheetDialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * The arguments are used only on the branch that builds a new dialog; on the dismiss branch
     * every argument is ignored.
     */
    public final void show(FragmentActivity context, ArrayList list,
                                    String coin,
                                    kotlin.jvm.functions.Function4 function1,
                                    String source,
                                    SheetStateSetter setSheetState) {
        // True only when a dialog exists and is currently visible on screen.
        boolean isShowing = this.bottomSheetDialog != null && bottomSheetDialog != null && bottomSheetDialog.isShowing();
        AppCompatDialog bottomSheetDialog1 = this.bottomSheetDialog;
        if (isShowing && bottomSheetDialog1 != null) {
            bottomSheetDialog1.dismiss();
        } else {
            // Each build replaces the field, so only the most recently built dialog can be
            // dismissed by the static helpers.
            this.bottomSheetDialog = new BottomSheetDialog(context,
                    R.style.BottomSheetDialogTheme);
            Dialog bottomSheetDialogFeatures = this.bottomSheetDialog;
            if (bottomSheetDialogFeatures != null) {
                // Window features must be requested before any content is set, so this has to stay
                // ahead of setContentView below.
                bottomSheetDialogFeatures.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }

            Dialog bottomSheetDialog2 = this.bottomSheetDialog;
            if (bottomSheetDialog2 != null) {
                bottomSheetDialog2.setCancelable(true);
            }

            LayoutInflater from = LayoutInflater.from(context);
            // Inflated with no parent and not attached; the root is cast to ConstraintLayout, so a
            // layout with a different root type fails here with ClassCastException.
            View view = from.inflate(R.layout.bottom_sheet_gift, null, false);
            ConstraintLayout rootLayout = (ConstraintLayout) view;

            // Bind every required child view; remember the id of the first one that is missing
            GiftBottomSheetBinding giftBottomSheetBinding = null;
            // missingId is advanced just before each lookup, so on failure it names the first
            // absent view; for example, if gift_img is found but gift_title_container is not, it
            // ends as gift_title_container.
            int missingId = R.id.gift_img;
            ImageView giftImg = (ImageView) ViewBindings.findChildViewById(view, R.id.gift_img);
            if (giftImg != null) {
                missingId = R.id.gift_title_container;
                RelativeLayout giftTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.gift_title_container);
                if (giftTitleContainer != null) {
                    missingId = R.id.pager_product_category;
                    RecyclerView pagerProductCategory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.pager_product_category);
                    if (pagerProductCategory != null) {
                        missingId = R.id.txt_coi;
                        TextView txtCoi = (TextView) ViewBindings.findChildViewById(view, R.id.txt_coi);
                        if (txtCoi != null) {
                            missingId = R.id.txt_dakshina;
                            TextView txtDakshina = (TextView) ViewBindings.findChildViewById(view, R.id.txt_dakshina);
                            if (txtDakshina != null) {
                                missingId = R.id.txt_recharge;
                                TextView txtRecharge = (TextView) ViewBindings.findChildViewById(view, R.id.txt_recharge);
                                if (txtRecharge != null) {
                                    missingId = R.id.txt_send;
                                    TextView txtSend = (TextView) ViewBindings.findChildViewById(view, R.id.txt_send);
                                    if (txtSend != null) {
                                        // The binding is created only when all seven children were
                                        // found, and it receives the root layout twice, as root
                                        // and as its first view slot.
                                        giftBottomSheetBinding = new GiftBottomSheetBinding(rootLayout,
                                                rootLayout, giftImg, giftTitleContainer, pagerProductCategory, txtCoi,
                                                txtDakshina, txtRecharge, txtSend);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A missing child is a layout error, so it fails fast with the resource name instead
            // of showing a half-bound sheet.
            if (giftBottomSheetBinding == null) {
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            Dialog bottomSheetDialog3 = this.bottomSheetDialog;
            if (bottomSheetDialog3 != null) {
                bottomSheetDialog3.setContentView(giftBottomSheetBinding.getRoot());
            }

            BottomSheetDialog behaviorDialog = this.bottomSheetDialog;
            BottomSheetBehavior behavior2 = behaviorDialog != null ? behaviorDialog.getBehavior() : null;
            if (behavior2 != null) {
                // Once the sheet has been expanded, hiding it skips the collapsed state and goes
                // straight to hidden.
                behavior2.setSkipCollapsed(true);
            }

            Dialog bottomSheetDialog4 = this.bottomSheetDialog;
            if (bottomSheetDialog4 != null) {
                Window window2 = bottomSheetDialog4.getWindow();
                if (window2 != null) {
                    // A transparent background keeps the window's default background from
                    // showing around the inflated layout.
                    window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }

            Dialog bottomSheetDialog5 = this.bottomSheetDialog;
            if (bottomSheetDialog5 != null) {
                Window window3 = bottomSheetDialog5.getWindow();
                if (window3 != null) {
                    // Clears window flag 2 before the dim amount is adjusted below.
                    window3.clearFlags(2);
                }
            }

            // The attributes object is changed in place; the setAttributes call further down is
            // what makes the window apply the new dim value of 0.1.
            Dialog bottomSheetDialog6 = this.bottomSheetDialog;
            Window dialogWindow = bottomSheetDialog6 != null ? bottomSheetDialog6.getWindow() : null;
            WindowManager.LayoutParams layoutParams =
                    dialogWindow != null ? dialogWindow.getAttributes() : null;
            if (layoutParams != null) {
                layoutParams.dimAmount = 0.1f;
            }

            Dialog bottomSheetDialog7 = this.bottomSheetDialog;
            Window targetWindow = bottomSheetDialog7 != null ? bottomSheetDialog7.getWindow() : null;
            if (targetWindow != null) {
                targetWindow.setAttributes(layoutParams);
            }

            Dialog bottomSheetDialog8 = this.bottomSheetDialog;
            if (bottomSheetDialog8 != null) {
                // A tap outside the sheet cancels the dialog, in addition to the back-press cancel
                // enabled earlier.
                bottomSheetDialog8.setCanceledOnTouchOutside(true);
            }
            // The coin string is shown exactly as passed, with no formatting.
            giftBottomSheetBinding.txtCoi.setText(coin);


            // Both buttons share one listener class and are told apart by the last argument, 0 for
            // recharge and 1 for send; each also gets the state setter and this sheet.
            giftBottomSheetBinding.txtRecharge.setOnClickListener(new ActionClickListener(setSheetState,
                    this,0));

            giftBottomSheetBinding.txtSend.setOnClickListener(new ActionClickListener(setSheetState,
                    this,1));

            // The adapter receives this handler rather than the raw four-argument callback.
            SendGiftSelectionHandler sendGiftSelectionHandler = new SendGiftSelectionHandler(function1);

            GiftListAdapter giftListAdapter = new GiftListAdapter(
                    context, list,sendGiftSelectionHandler, source);
            giftBottomSheetBinding.pagerProductCategory.setAdapter(giftListAdapter);

            Dialog bottomSheetDialog10 = this.bottomSheetDialog;
            if (bottomSheetDialog10 != null) {
                // Shown only after content, window settings and listeners are all in place.
                bottomSheetDialog10.show();
            }

            return;
        }
    }
}
