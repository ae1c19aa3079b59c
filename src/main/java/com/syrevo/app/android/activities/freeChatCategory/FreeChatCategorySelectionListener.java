package com.syrevo.app.android.activities.freeChatCategory;

import com.syrevo.app.android.interfaces.PostActionCallback;
import com.syrevo.app.android.network.helpers.freeChat.models.ResponseFreeChatCategory;

import kotlin.collections.z;

/**
 * Keeps exactly one category selected, stores its id, then refreshes the Start Chat button and the
 * list.
 */
public final class FreeChatCategorySelectionListener implements PostActionCallback {
    final FreeChatCatActivity activity;

    public FreeChatCategorySelectionListener(FreeChatCatActivity freeChatCatActivity) {
        this.activity = freeChatCatActivity;
    }

    @Override // com.syrevo.app.android.interfaces.PostActionCallback
    public final void onActionSelected(int i, int i2) {
        int i3 = 0;
        // only the tapped category stays selected
        for (Object obj : FreeChatCatActivity.getCategoriesType(this.activity)) {
            int i4 = i3 + 1;
            // The index can only turn negative after Integer.MAX_VALUE elements, and this branch
            // never returns normally.
            if (i3 < 0) {
                z.G();
                throw null;
            }
            ((ResponseFreeChatCategory.CategoriesItem) obj).setSelected(i3 == i);
            i3 = i4;
        }
        FreeChatCatActivity rcyclerViewCallback = this.activity;
        // After the loop the tapped item is the selected one, so this stores true for any index in
        // range. An index out of range throws from get.
        FreeChatCatActivity.setCategorySelected(rcyclerViewCallback,
                ((ResponseFreeChatCategory.CategoriesItem) FreeChatCatActivity.getCategoriesType(rcyclerViewCallback).get(i)).isSelected());
        FreeChatCatActivity context = this.activity;
        Integer id = ((ResponseFreeChatCategory.CategoriesItem) FreeChatCatActivity.getCategoriesType(context).get(i)).getId();
        // A category without an id falls back to 1.
        FreeChatCatActivity.setSelectedCategoryId(context, id != null ? id.intValue() : 1);
        this.activity.updateStartChatButton();
        FreeChatCatActivity.refreshCategoryList(this.activity);
    }
}
