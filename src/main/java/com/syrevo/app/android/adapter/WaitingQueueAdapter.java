/*
 * Shows the waiting queue through a ListAdapter, so the list changes when a new list is submitted
 * and DiffCallback works out which rows changed. Each new row holder receives the three status
 * handlers and the parent's context. onBindViewHolder only hands the current item to the holder's
 * bind.
 */
package com.syrevo.app.android.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.activities.QueueItemAcceptHandler;
import com.syrevo.app.android.activities.QueueItemClickHandler;
import com.syrevo.app.android.activities.QueueItemRejectHandler;
import com.syrevo.app.android.databinding.WaitingQueueItemBinding;
import com.syrevo.app.android.model.QueueItemModel;

import kotlin.jvm.functions.Function1;

public final class WaitingQueueAdapter extends ListAdapter {

    private final Function1 rejectStatusUpdate;
    private final Function1 acceptStatusUpdate;
    private final Function1 cancelStatusUpdate;

    public WaitingQueueAdapter(QueueItemClickHandler rejectStatusUpdate,
                               QueueItemAcceptHandler acceptStatusUpdate,
                               QueueItemRejectHandler cancelStatusUpdate) {
        super(new DiffCallback(0));

        // Each handler type is stored in a Function1 field, so each one must implement that
        // interface for these assignments to compile.
        this.rejectStatusUpdate = rejectStatusUpdate;
        this.acceptStatusUpdate = acceptStatusUpdate;
        this.cancelStatusUpdate = cancelStatusUpdate;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QueueItemViewHolder holder = (QueueItemViewHolder) viewHolder;
        // The raw ListAdapter type makes getItem return Object, hence the cast. Every submitted
        // item must be a QueueItemModel.
        QueueItemModel item = (QueueItemModel) getItem(i);
        holder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // bind resolves the child views of the inflated item_waiting_queue layout into the
        // binding.
        WaitingQueueItemBinding binding = WaitingQueueItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waiting_queue, parent, false));
        QueueItemViewHolder queueItemViewHolder = new QueueItemViewHolder(binding, this.rejectStatusUpdate, this.acceptStatusUpdate, this.cancelStatusUpdate, parent.getContext());
        return queueItemViewHolder;
    }

}
