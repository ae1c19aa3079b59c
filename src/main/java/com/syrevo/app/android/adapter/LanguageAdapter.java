/*
 * Lists CheckBoxModel entries as check-box rows. onCreateViewHolder inflates
 * item_skill_language_new, requires its cb_select check box and wraps it in a
 * SkillLanguageViewHolder, which reports row taps to the selectedItem callback by position.
 * onBindViewHolder writes each entry's name and checked flag onto that check box, so what a row
 * shows comes from the shared list at bind time.
 */
package com.syrevo.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.SelectItemBinding;
import com.syrevo.app.android.model.CheckBoxModel;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final kotlin.jvm.functions.Function1 selectedItem;
    private final ArrayList<CheckBoxModel> language_array;
    private final int type;

    public LanguageAdapter(Context context, int type, ArrayList language_array, kotlin.jvm.functions.Function1 selectedItem){

        this.context =  context;
        this.type = type;
        this.language_array = language_array;
        this.selectedItem = selectedItem;

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill_language_new, parent, false);
        int viewId = R.id.cb_select;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, viewId);
        // Without cb_select the binding cannot be built, so creation fails with a
        // NullPointerException naming that view's resource instead of returning a holder.
        if (checkBox == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            SelectItemBinding binding = new SelectItemBinding((ConstraintLayout) rootView, checkBox);
            return new SkillLanguageViewHolder(binding, this.selectedItem);
        }
    }
    public int getItemCount() {
        int count = language_array.size();
        return count;
    }
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        SkillLanguageViewHolder holder = (SkillLanguageViewHolder)holder1;


        // Both the state and the label are set on each bind, so a reused holder shows only the
        // current entry.
        holder.getCbSelect().setChecked(language_array.get(position).isChecked());
        holder.getCbSelect().setText(language_array.get(position).getName());
    }
}
