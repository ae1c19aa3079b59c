/*
 * Gathers the views of the panchang screen under one ConstraintLayout root, so the screen's code
 * can fill the date, sun and moon times, period texts, the radio buttons btnTithi, btnNakshatr,
 * btnYoga and btnKarana, and the noDat animation through fields. This class does no lookup or
 * inflation. The caller builds all the views and passes them to the single constructor, which only
 * stores them. getRoot() and getRootLayout() return that root. The long positional parameter list
 * is the part to change with care.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class PanchangBinding implements ViewBinding {
    /**
     * appbar is a nested CommonToolbarBinding, so the toolbar's views are reached through its
     * fields, not through this class.
     */
    public final CommonToolbarBinding appbar;
    /**
     * btnAuspiciousTime and btnInauspiciousTime are typed as TextView, so only View and TextView
     * methods are available on them.
     */
    public final TextView btnAuspiciousTime;
    public final TextView btnInauspiciousTime;
    /**
     * The four RadioButtons and rg are stored as passed; this class sets no checked state and no
     * listeners.
     */
    public final RadioButton btnKarana;
    public final RadioButton btnNakshatr;
    public final RadioButton btnTithi;
    public final RadioButton btnYoga;
    /**
     * clMoonRise through clTNYK take constraintLayout2 through constraintLayout8, in that order.
     */
    public final ConstraintLayout clMoonRise;
    public final ConstraintLayout clMoonSet;
    public final ConstraintLayout clPanchang;
    public final ConstraintLayout clRahuGulYama;
    public final ConstraintLayout clSunrise;
    public final ConstraintLayout clSunset;
    public final ConstraintLayout clTNYK;
    /**
     * hsv and hsvTithi are both HorizontalScrollView, so they take the first and second parameter
     * of that type.
     */
    public final HorizontalScrollView hsv;
    public final HorizontalScrollView hsvTithi;
    public final AppCompatImageView imgSun;
    public final AppCompatImageView ivGanesh;
    public final AppCompatImageView ivMoonRise;
    public final AppCompatImageView ivMoonSet;
    public final AppCompatImageView ivSunrise;
    public final AppCompatImageView ivSunset;
    public final LinearLayoutCompat llDate;
    public final LinearLayoutCompat monthCon;
    /**
     * noDat is the only LottieAnimationView parameter; noDatTxt takes textView3.
     */
    public final LottieAnimationView noDat;
    public final TextView noDatTxt;
    public final ConstraintLayout panchangDataCl;
    public final RadioGroup rg;
    /**
     * rootView is private, so callers reach the root only through getRoot() and getRootLayout(),
     * which return this same object.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton submitDetails;
    public final TextView textAbhijit;
    /**
     * textAbhijit and textAbhijitData are plain TextViews fed by textView4 and textView5. They sit
     * between submitDetails and the AppCompatTextView run.
     */
    public final TextView textAbhijitData;
    public final AppCompatTextView textDate;
    public final AppCompatTextView textDay;
    public final AppCompatTextView textGulikData;
    public final AppCompatTextView textMonths;
    public final AppCompatTextView textMoonsignData;
    public final AppCompatTextView textRahuData;
    public final AppCompatTextView textSunsignData;
    public final AppCompatTextView textTimeMoonRise;
    public final AppCompatTextView textTimeMoonSet;
    public final AppCompatTextView textTimeSunrise;
    public final AppCompatTextView textTimeSunset;
    public final AppCompatTextView textTithiTitlename;
    public final AppCompatTextView textTrithiBody;
    public final ConstraintLayout textWithAbhijit;
    /**
     * The cv fields are declared after textWithAbhijit, yet the constructor takes them between
     * clTNYK and hsv. Parameter order follows the alphabetical field names, not the declaration
     * order.
     */
    public final ConstraintLayout cvMoonSign;
    public final ConstraintLayout cvRahu;
    public final ConstraintLayout cvSunSign;
    public final ConstraintLayout cvVedic;
    public final ConstraintLayout cvGulik;
    public final ConstraintLayout cvYamaghanta;
    public final AppCompatTextView textYamghantaData;
    public final AppCompatTextView tvAmanta;
    public final AppCompatTextView tvAyana;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvDisha;
    public final AppCompatTextView tvLocation;
    public final AppCompatTextView tvMoonNivas;
    public final AppCompatTextView tvMoonRise;
    public final AppCompatTextView tvMoonSet;
    public final AppCompatTextView tvNakshatr;
    public final AppCompatTextView tvPurnimanta;
    public final AppCompatTextView tvRitu;
    public final AppCompatTextView tvShakaSamvat;
    public final AppCompatTextView tvShukla;
    public final AppCompatTextView tvSunrise;
    public final AppCompatTextView tvSunset;
    public final AppCompatTextView tvVedicSunrise;
    public final AppCompatTextView tvVedicSunriseData;
    public final AppCompatTextView tvVedicSunsetData;
    public final AppCompatTextView tvVesicSunset;
    public final AppCompatTextView tvVikramSamvat;

    /**
     * Arguments are positional and many share a type, so a shifted argument compiles but binds the
     * wrong view without any error. One rule holds throughout: after the root, each parameter
     * matches the next field in alphabetical order of names, for example appbar,
     * btnAuspiciousTime, btnInauspiciousTime, btnKarana. To add a field, insert its parameter at
     * its alphabetical position and update every caller.
     */
    public PanchangBinding(ConstraintLayout constraintLayout, CommonToolbarBinding commonToolbarBinding, TextView textView, TextView textView2, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout13, ConstraintLayout constraintLayout14, HorizontalScrollView horizontalScrollView, HorizontalScrollView horizontalScrollView2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LottieAnimationView lottieAnimationView, TextView textView3, ConstraintLayout constraintLayout16, RadioGroup radioGroup, AppCompatButton appCompatButton, TextView textView4, TextView textView5, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, ConstraintLayout constraintLayout17, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18, AppCompatTextView appCompatTextView19, AppCompatTextView appCompatTextView20, AppCompatTextView appCompatTextView21, AppCompatTextView appCompatTextView22, AppCompatTextView appCompatTextView23, AppCompatTextView appCompatTextView24, AppCompatTextView appCompatTextView25, AppCompatTextView appCompatTextView26, AppCompatTextView appCompatTextView27, AppCompatTextView appCompatTextView28, AppCompatTextView appCompatTextView29, AppCompatTextView appCompatTextView30, AppCompatTextView appCompatTextView31, AppCompatTextView appCompatTextView32, AppCompatTextView appCompatTextView33, AppCompatTextView appCompatTextView34) {
        this.rootView = constraintLayout;
        this.appbar = commonToolbarBinding;
        this.btnAuspiciousTime = textView;
        this.btnInauspiciousTime = textView2;
        this.btnKarana = radioButton;
        this.btnNakshatr = radioButton2;
        this.btnTithi = radioButton3;
        this.btnYoga = radioButton4;
        this.clMoonRise = constraintLayout2;
        this.clMoonSet = constraintLayout3;
        this.clPanchang = constraintLayout4;
        this.clRahuGulYama = constraintLayout5;
        this.clSunrise = constraintLayout6;
        this.clSunset = constraintLayout7;
        this.clTNYK = constraintLayout8;
        // Assignment order differs from parameter order here. cvGulik is alphabetically first of
        // the cv group, so it takes constraintLayout9. cvMoonSign, cvRahu, cvSunSign and cvVedic
        // take constraintLayout10 through 13, and cvYamaghanta takes 14.
        this.cvMoonSign = constraintLayout10;
        this.cvRahu = constraintLayout11;
        this.cvSunSign = constraintLayout12;
        this.cvVedic = constraintLayout13;
        this.cvGulik = constraintLayout9;
        this.cvYamaghanta = constraintLayout14;
        this.hsv = horizontalScrollView;
        this.hsvTithi = horizontalScrollView2;
        this.imgSun = appCompatImageView;
        this.ivGanesh = appCompatImageView2;
        this.ivMoonRise = appCompatImageView3;
        this.ivMoonSet = appCompatImageView4;
        this.ivSunrise = appCompatImageView5;
        this.ivSunset = appCompatImageView6;
        this.llDate = linearLayoutCompat;
        this.monthCon = linearLayoutCompat2;
        this.noDat = lottieAnimationView;
        this.noDatTxt = textView3;
        // The ConstraintLayout parameter names jump from constraintLayout14 to constraintLayout16.
        // panchangDataCl takes 16 and textWithAbhijit takes 17; these are the next
        // ConstraintLayout slots after noDatTxt and after textTrithiBody.
        this.panchangDataCl = constraintLayout16;
        this.rg = radioGroup;
        this.submitDetails = appCompatButton;
        this.textAbhijit = textView4;
        this.textAbhijitData = textView5;
        // appCompatTextView through appCompatTextView13 feed textDate through textTrithiBody in
        // alphabetical order. The run then pauses for textWithAbhijit's ConstraintLayout before
        // appCompatTextView14.
        this.textDate = appCompatTextView;
        this.textDay = appCompatTextView2;
        this.textGulikData = appCompatTextView3;
        this.textMonths = appCompatTextView4;
        this.textMoonsignData = appCompatTextView5;
        this.textRahuData = appCompatTextView6;
        this.textSunsignData = appCompatTextView7;
        this.textTimeMoonRise = appCompatTextView8;
        this.textTimeMoonSet = appCompatTextView9;
        this.textTimeSunrise = appCompatTextView10;
        this.textTimeSunset = appCompatTextView11;
        this.textTithiTitlename = appCompatTextView12;
        this.textTrithiBody = appCompatTextView13;
        this.textWithAbhijit = constraintLayout17;
        // appCompatTextView14 through 34 feed textYamghantaData, then the tv fields from tvAmanta
        // to tvVikramSamvat. For example, tvSunrise takes appCompatTextView28 and tvVesicSunset
        // takes 33.
        this.textYamghantaData = appCompatTextView14;
        this.tvAmanta = appCompatTextView15;
        this.tvAyana = appCompatTextView16;
        this.tvDate = appCompatTextView17;
        this.tvDisha = appCompatTextView18;
        this.tvLocation = appCompatTextView19;
        this.tvMoonNivas = appCompatTextView20;
        this.tvMoonRise = appCompatTextView21;
        this.tvMoonSet = appCompatTextView22;
        this.tvNakshatr = appCompatTextView23;
        this.tvPurnimanta = appCompatTextView24;
        this.tvRitu = appCompatTextView25;
        this.tvShakaSamvat = appCompatTextView26;
        this.tvShukla = appCompatTextView27;
        this.tvSunrise = appCompatTextView28;
        this.tvSunset = appCompatTextView29;
        this.tvVedicSunrise = appCompatTextView30;
        this.tvVedicSunriseData = appCompatTextView31;
        this.tvVedicSunsetData = appCompatTextView32;
        this.tvVesicSunset = appCompatTextView33;
        this.tvVikramSamvat = appCompatTextView34;
    }

    /**
     * Returns the concrete ConstraintLayout so callers need no cast; getRoot() returns the same
     * object typed as View, as ViewBinding requires.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
