/*
 * RecyclerView adapter that shows a fixed number of dots and highlights one.
 * updateSelectedPosition stores an index and rebinds every dot. Each bind compares the dot's
 * position with that index, sets the selected background and calls UtilsKt.increaseViewSize with
 * 30 on a match. Any other dot that is already at least 30 pixels wide gets the unselected
 * background and UtilsKt.decreaseViewSize.
 */
package com.library.extensions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.library.DrawableIds;
import com.library.LayoutIds;
import com.library.databinding.DotsIndicatorBinding;

public final class RecyclerViewDotsIndicator extends RecyclerView.Adapter<RecyclerViewDotsIndicator.ViewHolder> {
    /**
     * Highlighted index; it starts at 0, so the first dot is selected before any update.
     */
    private int selectedPosition;
    /**
     * Dot count, fixed at construction; getItemCount returns it, so the number of dots never
     * changes.
     */
    private final int size;

    public RecyclerViewDotsIndicator(int size) {
        this.size = size;
    }

    @Override
    public int getItemCount() {
        return this.size;
    }

    public final int getSize() {
        return this.size;
    }

    public final void updateSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The previous index is overwritten, so all dots are rebound rather than just the old and
        // new ones.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View root = LayoutInflater.from(context).inflate(LayoutIds.recycler_view_dots_indicator, parent, false);
        // A null root throws at once with the message rootView, instead of failing later inside
        // the ViewHolder.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root view is the dot itself.
        DotsIndicatorBinding binding = new DotsIndicatorBinding(root, root);
        return new ViewHolder(binding);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final DotsIndicatorBinding binding;

        public ViewHolder(DotsIndicatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final DotsIndicatorBinding getBinding() {
            return this.binding;
        }

        /**
         * getWidth is 0 until layout, so a fresh unselected dot keeps its layout background. For
         * example, moving the selection from 0 to 1 shrinks dot 0 only if it already measures 30
         * pixels or more, which also resets recycled views that were once selected.
         */
        public final void bind(int position) {
            if (RecyclerViewDotsIndicator.this.selectedPosition == position) {
                this.binding.dotsV.setBackgroundResource(DrawableIds.dot_selected);
                UtilsKt.increaseViewSize(this.binding.dotsV, 30);
            }
            if (RecyclerViewDotsIndicator.this.selectedPosition != position && this.binding.dotsV.getWidth() >= 30) {
                this.binding.dotsV.setBackgroundResource(DrawableIds.dot_unselected);
                UtilsKt.decreaseViewSize(this.binding.dotsV);
            }
        }
    }
}
