/*
 * Shows the special first-recharge plans as cards of price and talk time. Each card is inflated by
 * hand from its layout, checked for its four required child views, and wrapped with the listener
 * in a FirstRechargePlanViewHolder, which binds a DataPlan by position. applyPlanSpans enlarges
 * the first number in a plan text, enlarges and italicises "min", and applies a line-height span
 * starting at "of". A null plan list gives zero items.
 */
package com.syrevo.app.android.adapter;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.NewPaymentFirstRechargeListener;
import com.syrevo.app.android.databinding.PriceTalkTimeItemBinding;
import com.syrevo.app.android.model.DataPlan;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SpecialRechargePlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read and written only through the static getIndex and setIndex; nothing in this class reads
     * it.
     */
    private int index;
    private final Function1 function;
    /**
     * May be null; getItemCount and onBindViewHolder both handle that case.
     */
    private final ArrayList specialRechargePlanList;
    private final String rechargeValueSymbol;
    private final Context context;


    public SpecialRechargePlanAdapter(Context context, ArrayList specialRechargePlanList, String rechargeValueSymbol, NewPaymentFirstRechargeListener newPaymentFirstRechargeScreen) {

        this.context = context;
        this.specialRechargePlanList = specialRechargePlanList;
        this.rechargeValueSymbol = rechargeValueSymbol;

        // The listener is kept as a Function1 and handed to each FirstRechargePlanViewHolder built in
        // onCreateViewHolder.
        function = newPaymentFirstRechargeScreen;
    }

    /**
     * Works on the first digit run and on the first "min" and "of" anywhere in the text. For "Get
     * 100 mins of talktime", the digits start at 4 and end at 7, so the 1.5x span covers "100".
     * "min" spans 8 to 11 and gets 1.2x plus italic. "of" starts at 13, so the line-height span
     * covers 13 to 16, which is "of" and the following space.
     */
    public static final void applyPlanSpans(SpecialRechargePlanAdapter adapter, String text, TextView textView) {
        // Dereferences the adapter so a null adapter fails here; otherwise the method reads
        // nothing from it.
        adapter.getClass();
        SpannableString spannableString = new SpannableString(text);

        // Find the start index of the first number
        int firstNumberStart = -1;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                firstNumberStart = i;
                break;
            }
        }

        // Find the end index of the first number
        String firstNumber = text.substring(firstNumberStart);
        // Cuts at the first non-digit; if the text ends in digits, the whole tail is kept.
        for (int i = 0; i < firstNumber.length(); i++) {
            if (!Character.isDigit(firstNumber.charAt(i))) {
                firstNumber = firstNumber.substring(0, i);
                break;
            }
        }
        // The end index is exclusive, one past the last digit.
        int firstNumberEnd = firstNumberStart + firstNumber.length();

        // Find the start index of "min"
        int minStart = text.indexOf("min");

        // Find the end index of "min"
        int minEnd = minStart + "min".length();

        // Find the start index of "of"
        int ofStart = text.indexOf("of");

        // End of the span that starts at "of"
        int zeroEnd = ofStart + 3;


        // Skipped when the text has no "of".
        if (ofStart >= 0) {
            spannableString.setSpan(new TrimmedLineHeightSpan(), ofStart, zeroEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Apply spans to the first number
        spannableString.setSpan(
                new RelativeSizeSpan(1.5f),
                firstNumberStart,
                firstNumberEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Apply spans to "min"
        if (minStart >= 0) {
        spannableString.setSpan(
                new RelativeSizeSpan(1.2f),
                minStart,
                minEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new StyleSpan(Typeface.ITALIC),
                minStart,
                minEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        }

        // Set the stylized text to the TextView
        textView.setText(spannableString);
    }

    public static final int getIndex(SpecialRechargePlanAdapter adapter) {
        return adapter.index;
    }

    public final String getRechargeValueSymbol() {
        return this.rechargeValueSymbol;
    }

    public static final void setIndex(SpecialRechargePlanAdapter adapter, int index) {
        adapter.index = index;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns FirstRechargePlanViewHolder.
        FirstRechargePlanViewHolder planHolder = (FirstRechargePlanViewHolder) holder;
        // Binding is skipped for a null list or a null entry, which leaves the recycled card's
        // previous contents in place.
        ArrayList store_List = specialRechargePlanList;
        if (store_List != null) {
            DataPlan store_Model = (DataPlan) store_List.get(position);
            if (store_Model != null) {
                planHolder.bind(store_Model, position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; the parent is passed only for layout parameters.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_first_order_plan, parent, false);
        // i always holds the id being looked up, so if any lookup returns null, the exception
        // names that missing view.
        int i = R.id.iv_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_arrow);
        if (imageView != null) {
            i = R.id.price_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.price_tv);
            if (textView != null) {
                i = R.id.talkTime_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.talkTime_tv);
                if (textView2 != null) {
                    i = R.id.view;
                    View view = ViewBindings.findChildViewById(inflate, R.id.view);
                    if (view != null) {
                        // The layout's root must be a MaterialCardView; it is passed as both the
                        // binding root and the card view.
                        MaterialCardView cardView = (MaterialCardView) inflate;
                        return new FirstRechargePlanViewHolder(this, new PriceTalkTimeItemBinding(cardView, cardView, imageView, textView, textView2, view), this.function);
                    }
                }
            }
        }
        // Reached only when one of the four child lookups fails.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = specialRechargePlanList;
        // A null list counts as empty, so no rows are bound.
        return arrayList != null ? arrayList.size() : 0;
    }
}
