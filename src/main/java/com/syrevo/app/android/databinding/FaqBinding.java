/*
 * Holds the views of a ScrollView-rooted list of eleven numbered entries plus a separate
 * textQuestion and textAnswer. Each entry N has five parts: an icon iconFaqN, a RelativeLayout
 * rLayoutN, a text textFaqN, a text textFaqNDetail and a View, named view for entry 1 and viewN
 * for entries 2 to 11. The class has no factory, so instances come only from the 58-argument
 * constructor, and getRoot is the only accessor for the root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FaqBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, which returns it as a View; code that needs ScrollView methods
     * must cast.
     */
    private final ScrollView rootView;

    /**
     * The icon fields are declared in string order of their names, so 10 and 11 come between 1 and
     * 2; the same order holds for every numbered group below.
     */
    public final ImageView iconFaq1;

    public final ImageView iconFaq10;

    public final ImageView iconFaq11;

    public final ImageView iconFaq2;

    public final ImageView iconFaq3;

    public final ImageView iconFaq4;

    public final ImageView iconFaq5;

    public final ImageView iconFaq6;

    public final ImageView iconFaq7;

    public final ImageView iconFaq8;

    public final ImageView iconFaq9;

    public final RelativeLayout rLayout1;

    public final RelativeLayout rLayout10;

    public final RelativeLayout rLayout11;

    public final RelativeLayout rLayout2;

    public final RelativeLayout rLayout3;

    public final RelativeLayout rLayout4;

    public final RelativeLayout rLayout5;

    public final RelativeLayout rLayout6;

    public final RelativeLayout rLayout7;

    public final RelativeLayout rLayout8;

    public final RelativeLayout rLayout9;

    /**
     * textAnswer and textQuestion carry no number and sit outside the eleven numbered sets.
     */
    public final TextView textAnswer;

    /**
     * Text for entry 1; its Detail counterpart, textFaq1Detail, is declared further down because
     * of the name ordering.
     */
    public final TextView textFaq1;

    public final TextView textFaq10;

    public final TextView textFaq10Detail;

    public final TextView textFaq11;

    public final TextView textFaq11Detail;

    /**
     * Placed after textFaq11Detail, not next to textFaq1, since "textFaq11Detail" sorts before
     * "textFaq1Detail".
     */
    public final TextView textFaq1Detail;

    public final TextView textFaq2;

    public final TextView textFaq2Detail;

    public final TextView textFaq3;

    public final TextView textFaq3Detail;

    public final TextView textFaq4;

    public final TextView textFaq4Detail;

    public final TextView textFaq5;

    public final TextView textFaq5Detail;

    public final TextView textFaq6;

    public final TextView textFaq6Detail;

    public final TextView textFaq7;

    public final TextView textFaq7Detail;

    public final TextView textFaq8;

    public final TextView textFaq8Detail;

    public final TextView textFaq9;

    public final TextView textFaq9Detail;

    public final TextView textQuestion;

    /**
     * This unnumbered View is the first of the eleven View fields; there is no view1.
     */
    public final View view;

    public final View view10;

    public final View view11;

    public final View view2;

    public final View view3;

    public final View view4;

    public final View view5;

    public final View view6;

    public final View view7;

    public final View view8;

    public final View view9;

    /**
     * Parameters follow the field order: the root, 11 icons, 11 RelativeLayouts, textAnswer, 22
     * numbered TextViews, textQuestion, then 11 Views. Within each group the numbers run 1, 10,
     * 11, 2 to 9, so a caller passing them in numeric order would still compile but put entry 2's
     * icon into iconFaq10.
     */
    public FaqBinding(ScrollView rootView, ImageView iconFaq1, ImageView iconFaq10,
            ImageView iconFaq11, ImageView iconFaq2, ImageView iconFaq3, ImageView iconFaq4,
            ImageView iconFaq5, ImageView iconFaq6, ImageView iconFaq7, ImageView iconFaq8,
            ImageView iconFaq9, RelativeLayout rLayout1, RelativeLayout rLayout10,
            RelativeLayout rLayout11, RelativeLayout rLayout2, RelativeLayout rLayout3,
            RelativeLayout rLayout4, RelativeLayout rLayout5, RelativeLayout rLayout6,
            RelativeLayout rLayout7, RelativeLayout rLayout8, RelativeLayout rLayout9,
            TextView textAnswer, TextView textFaq1, TextView textFaq10, TextView textFaq10Detail,
            TextView textFaq11, TextView textFaq11Detail, TextView textFaq1Detail, TextView textFaq2,
            TextView textFaq2Detail, TextView textFaq3, TextView textFaq3Detail, TextView textFaq4,
            TextView textFaq4Detail, TextView textFaq5, TextView textFaq5Detail, TextView textFaq6,
            TextView textFaq6Detail, TextView textFaq7, TextView textFaq7Detail, TextView textFaq8,
            TextView textFaq8Detail, TextView textFaq9, TextView textFaq9Detail,
            TextView textQuestion, View view, View view10, View view11, View view2, View view3,
            View view4, View view5, View view6, View view7, View view8, View view9) {
        // Each assignment copies one parameter into the field of the same name; no argument is
        // checked, so a null stays null until that field is used.
        this.rootView = rootView;
        this.iconFaq1 = iconFaq1;
        this.iconFaq10 = iconFaq10;
        this.iconFaq11 = iconFaq11;
        this.iconFaq2 = iconFaq2;
        this.iconFaq3 = iconFaq3;
        this.iconFaq4 = iconFaq4;
        this.iconFaq5 = iconFaq5;
        this.iconFaq6 = iconFaq6;
        this.iconFaq7 = iconFaq7;
        this.iconFaq8 = iconFaq8;
        this.iconFaq9 = iconFaq9;
        this.rLayout1 = rLayout1;
        this.rLayout10 = rLayout10;
        this.rLayout11 = rLayout11;
        this.rLayout2 = rLayout2;
        this.rLayout3 = rLayout3;
        this.rLayout4 = rLayout4;
        this.rLayout5 = rLayout5;
        this.rLayout6 = rLayout6;
        this.rLayout7 = rLayout7;
        this.rLayout8 = rLayout8;
        this.rLayout9 = rLayout9;
        this.textAnswer = textAnswer;
        this.textFaq1 = textFaq1;
        this.textFaq10 = textFaq10;
        this.textFaq10Detail = textFaq10Detail;
        this.textFaq11 = textFaq11;
        this.textFaq11Detail = textFaq11Detail;
        this.textFaq1Detail = textFaq1Detail;
        this.textFaq2 = textFaq2;
        this.textFaq2Detail = textFaq2Detail;
        this.textFaq3 = textFaq3;
        this.textFaq3Detail = textFaq3Detail;
        this.textFaq4 = textFaq4;
        this.textFaq4Detail = textFaq4Detail;
        this.textFaq5 = textFaq5;
        this.textFaq5Detail = textFaq5Detail;
        this.textFaq6 = textFaq6;
        this.textFaq6Detail = textFaq6Detail;
        this.textFaq7 = textFaq7;
        this.textFaq7Detail = textFaq7Detail;
        this.textFaq8 = textFaq8;
        this.textFaq8Detail = textFaq8Detail;
        this.textFaq9 = textFaq9;
        this.textFaq9Detail = textFaq9Detail;
        this.textQuestion = textQuestion;
        this.view = view;
        this.view10 = view10;
        this.view11 = view11;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
