/*
 * Holds a check-box row and reports a tap anywhere on the row to a selection callback as the row's
 * adapter position. The adapter reaches the check box through getPcItem.
 */
package com.syrevo.app.android.adapter;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.CheckBoxItemBinding;

import kotlin.jvm.functions.Function1;

public final class SelectableItemViewHolder extends RecyclerView.ViewHolder {

    private final CheckBoxItemBinding binding;
    private final Function1 selectedItem;
    private final CheckBox pcItem;

    public SelectableItemViewHolder(CheckBoxItemBinding binding, Function1 selectedItem) {
        super(binding.getRoot());
        this.binding = binding;
        this.selectedItem = selectedItem;
        this.pcItem = binding.pcItem;

        this.itemView.setOnClickListener(v -> onItemSelected(this));

    }

    public final CheckBox getPcItem() {
        return pcItem;
    }

    public static void onItemSelected(SelectableItemViewHolder viewHolder) {
        // The int position is boxed to Integer for Function1.invoke.
        viewHolder.selectedItem.invoke(viewHolder.getAbsoluteAdapterPosition());
    }
}
