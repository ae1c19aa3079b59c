/*
 * Click listener for a waiting-queue row whose action depends on which constructor built it.
 * Passing the view holder first sets mode 0, which accepts the item. Passing the item first sets
 * mode 1, which rejects or cancels it.
 */
package com.syrevo.app.android.adapter;

import android.view.View;

import com.syrevo.app.android.model.QueueItemModel;

public final class QueueItemClickListener implements View.OnClickListener {
    public final int mode;
    public final QueueItemViewHolder adapter;
    public final QueueItemModel item;

    public QueueItemClickListener(QueueItemViewHolder queueItemViewHolder, QueueItemModel queueItemModel) {
        this.mode = 0;
        this.adapter = queueItemViewHolder;
        this.item = queueItemModel;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.adapter.notifyAccept(this.item);
                return;
            // Mode 1 is the only other value the constructors set, and it lands here.
            default:
                QueueItemModel pevItem = this.item;
                this.adapter.notifyRejectOrCancel(pevItem);
                return;
        }
    }

    public QueueItemClickListener(QueueItemModel queueItemModel, QueueItemViewHolder queueItemViewHolder) {
        this.mode = 1;
        this.item = queueItemModel;
        this.adapter = queueItemViewHolder;
    }
}
