/*
 * Holds typed references to the views of a card-rooted detail popup, with one public final field
 * per view, so callers reach them without findViewById. The views come either from a caller
 * passing them all to the constructor, or from bind, which takes a finished
 * BottomSheetUserDetailsVoiceCallBinding and copies its references across. The fields never change
 * after construction, and getRoot and getRootView both return the same CardView.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AstroDetailPopupBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Private, so the root is read through getRootView, which keeps the CardView type, or through
     * getRoot, which the ViewBinding interface needs as a plain View.
     */
    private final CardView rootView;

    public final TextView birthdateeField;

    public final TextView birthlocationDetailsPopupTv;

    public final ConstraintLayout clAstroDetail;

    public final ConstraintLayout clMaxDuration;

    public final ConstraintLayout clQueueNo;

    public final ConstraintLayout clWaitTime;

    public final Spinner detailsPopupGenderSpinner;

    public final TextView detailsPopupGenderTv;

    public final TextView detailsPopupServices;

    public final Spinner detailsPopupServicesSpinner;

    public final EditText etEnterName;

    public final CircleImageView ivAstroProfile;

    public final ImageView ivClose;

    public final TextView textNotes;

    public final TextView textNotesDetail;

    public final TextView timeField;

    public final TextView tvAstroName;

    public final TextView tvAstroPrice;

    public final TextView tvMaxDuration;

    public final TextView tvQueueNo;

    public final TextView tvStart;

    public final TextView tvWaitTime;

    /**
     * Stores each argument as given with no null check, so a null here only surfaces when a caller
     * later uses that field. Many neighbouring parameters share a type, such as the TextViews from
     * timeField to tvWaitTime, so the compiler cannot catch two of them passed in swapped order.
     */
    public AstroDetailPopupBinding(CardView rootView, TextView birthdateeField,
            TextView birthlocationDetailsPopupTv, ConstraintLayout clAstroDetail,
            ConstraintLayout clMaxDuration, ConstraintLayout clQueueNo,
            ConstraintLayout clWaitTime, Spinner detailsPopupGenderSpinner,
            TextView detailsPopupGenderTv, TextView detailsPopupServices,
            Spinner detailsPopupServicesSpinner, EditText etEnterName,
            CircleImageView ivAstroProfile, ImageView ivClose, TextView textNotes,
            TextView textNotesDetail, TextView timeField, TextView tvAstroName,
            TextView tvAstroPrice, TextView tvMaxDuration, TextView tvQueueNo, TextView tvStart,
            TextView tvWaitTime) {
        this.rootView = rootView;
        this.birthdateeField = birthdateeField;
        this.birthlocationDetailsPopupTv = birthlocationDetailsPopupTv;
        this.clAstroDetail = clAstroDetail;
        this.clMaxDuration = clMaxDuration;
        this.clQueueNo = clQueueNo;
        this.clWaitTime = clWaitTime;
        this.detailsPopupGenderSpinner = detailsPopupGenderSpinner;
        this.detailsPopupGenderTv = detailsPopupGenderTv;
        this.detailsPopupServices = detailsPopupServices;
        this.detailsPopupServicesSpinner = detailsPopupServicesSpinner;
        this.etEnterName = etEnterName;
        this.ivAstroProfile = ivAstroProfile;
        this.ivClose = ivClose;
        this.textNotes = textNotes;
        this.textNotesDetail = textNotesDetail;
        this.timeField = timeField;
        this.tvAstroName = tvAstroName;
        this.tvAstroPrice = tvAstroPrice;
        this.tvMaxDuration = tvMaxDuration;
        this.tvQueueNo = tvQueueNo;
        this.tvStart = tvStart;
        this.tvWaitTime = tvWaitTime;
    }

    public final CardView getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The call details sheet is bottom_sheet_user_details_voice_call; its generated binding looks
     * the views up.
     */
    public static AstroDetailPopupBinding bind(View rootView) {
        // If this call throws, no AstroDetailPopupBinding is built.
        BottomSheetUserDetailsVoiceCallBinding b = BottomSheetUserDetailsVoiceCallBinding.bind(rootView);
        // Passes the other binding's own view objects rather than new ones, so both bindings point
        // at one view tree and a change made through either shows in both. b.getRoot() fills the
        // CardView parameter, so that binding's root type has to be CardView for this to compile.
        return new AstroDetailPopupBinding(b.getRoot(), b.birthdateeField, b.birthlocationDetailsPopupTv,
                b.clAstroDetail, b.clMaxDuration, b.clQueueNo, b.clWaitTime, b.detailsPopupGenderSpinner,
                b.detailsPopupGenderTv, b.detailsPopupServices, b.detailsPopupServicesSpinner, b.etEnterName,
                b.ivAstroProfile, b.ivClose, b.textNotes, b.textNotesDetail, b.timeField, b.tvAstroName,
                b.tvAstroPrice, b.tvMaxDuration, b.tvQueueNo, b.tvStart, b.tvWaitTime);
    }
}
