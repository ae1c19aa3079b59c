package com.syrevo.app.android.activities.freeChatCategory;

import com.syrevo.app.android.interfaces.PostActionCallback;
import com.syrevo.app.android.network.helpers.freeChat.models.ResponseFreeChatCategory;

import kotlin.collections.CollectionsKt;

/**
 * Keeps exactly one category selected, stores its id, then refreshes the Start Chat button and the
 * list.
 */
public final class FreeChatCategorySelectionListener implements PostActionCallback {
    final FreeChatCatActivity activity;

    public FreeChatCategorySelectionListener(FreeChatCatActivity freeChatCatActivity) {
        this.activity = freeChatCatActivity;
    }

    @Override
    public final void onActionSelected(int i, int i2) {
        int i3 = 0;
        // only the tapped category stays selected
        for (Object obj : this.activity.getCategoriesType()) {
            int i4 = i3 + 1;
            // The index can only turn negative after Integer.MAX_VALUE elements, and this branch
            // never returns normally.
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((ResponseFreeChatCategory.CategoriesItem) obj).setSelected(i3 == i);
            i3 = i4;
        }
        FreeChatCatActivity rcyclerViewCallback = this.activity;
        // After the loop the tapped item is the selected one, so this stores true for any index in
        // range. An index out of range throws from get.
        rcyclerViewCallback.setAnyTypeSelected(
                ((ResponseFreeChatCategory.CategoriesItem) rcyclerViewCallback.getCategoriesType().get(i)).isSelected());
        FreeChatCatActivity context = this.activity;
        Integer id = ((ResponseFreeChatCategory.CategoriesItem) context.getCategoriesType().get(i)).getId();
        // A category without an id falls back to 1.
        context.setSelectedType(id != null ? id.intValue() : 1);
        this.activity.updateStartChatButton();
        this.activity.getBinding().recCategory.getAdapter().notifyDataSetChanged();
    }
}
