/*
 * Keeps the category list single-select when the adapter reports a tap, then passes the choice to
 * the activity: the selected flag, the chosen category id and the start button state. It finishes
 * by redrawing the whole list. The actionType argument is not read.
 */
package com.syrevo.app.android.activities.freeChatCategory;

import com.syrevo.app.android.interfaces.PostActionCallback;
import com.syrevo.app.android.network.helpers.freeChat.models.ResponseFreeChatCategory;

import kotlin.collections.CollectionsKt;

public final class FreeChatCategorySelectionListener implements PostActionCallback {
    final FreeChatCatActivity activity;

    public FreeChatCategorySelectionListener(FreeChatCatActivity freeChatCatActivity) {
        this.activity = freeChatCatActivity;
    }

    @Override
    public final void onActionSelected(int position, int actionType) {
        int index = 0;
        // only the tapped category stays selected
        for (Object item : this.activity.getCategoriesType()) {
            int nextIndex = index + 1;
            // The index can only turn negative after int overflow, and the Kotlin helper reports
            // that as an exception.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((ResponseFreeChatCategory.CategoriesItem) item).setSelected(index == position);
            index = nextIndex;
        }
        // Read back after the loop. For position 2 in a list of four, items 0, 1 and 3 are cleared
        // and item 2 is set, so true is passed here.
        this.activity.setAnyTypeSelected(
                ((ResponseFreeChatCategory.CategoriesItem) this.activity.getCategoriesType().get(position)).isSelected());
        Integer id = ((ResponseFreeChatCategory.CategoriesItem) this.activity.getCategoriesType().get(position)).getId();
        // A null category id falls back to type 1, so the activity receives an int in either case.
        this.activity.setSelectedType(id != null ? id.intValue() : 1);
        this.activity.updateStartChatButton();
        this.activity.getBinding().recCategory.getAdapter().notifyDataSetChanged();
    }
}
