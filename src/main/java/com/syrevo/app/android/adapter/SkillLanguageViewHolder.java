/*
 * Wraps the single check box of SelectItemBinding and turns a tap on the row into a call of the
 * selectedItem callback with the row's position. The holder itself never sets the check state;
 * LanguageAdapter sets it when binding.
 */
package com.syrevo.app.android.adapter;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.SelectItemBinding;

public final class SkillLanguageViewHolder extends RecyclerView.ViewHolder {
    private final SelectItemBinding binding;

    private final CheckBox cbSelect;
    private final kotlin.jvm.functions.Function1 selectedItem;

    public SkillLanguageViewHolder(SelectItemBinding binding, kotlin.jvm.functions.Function1 selectedItem) {
        super(binding.getRoot());
        this.binding = binding;
        this.selectedItem = selectedItem;
        cbSelect = binding.cbSelect;

        itemView.setOnClickListener(view -> invokeSelection(this));

    }
    // Reports the clicked item's position to the selection callback.
    public static void invokeSelection(SkillLanguageViewHolder holder) {
        // The position is read when the tap happens, so it reflects the row this reused holder
        // currently shows.
        holder.selectedItem.invoke(holder.getAbsoluteAdapterPosition());
    }

    public final CheckBox getCbSelect(){
        return this.cbSelect;
    }

}
