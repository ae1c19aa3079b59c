/*
 * Feeds the card list's height to CardHeightViewModel after each layout pass, then calls
 * updateCardHeight. With saved cards it prefers the stored saved-card height and falls back to
 * cardView's measured height; without them it prefers the stored add-card height, else caches the
 * first measured height in addCardHeight.
 */
package com.payu.ui.view.fragments;

import android.view.ViewTreeObserver;

import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.CardHeightViewModel;

public final class CardHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CardListFragment fragment;

    public CardHeightLayoutListener(CardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Skips the whole pass when the fragment has no context, so nothing is set or updated
        // then.
        if (this.fragment.getContext() != null) {
            this.fragment.layoutListener = this;
            if (this.fragment.hasSavedCards) {
                if (ViewUtils.INSTANCE.getSavedCardHeight() > 0) {
                    CardHeightViewModel viewModel = this.fragment.cardHeightViewModel;
                    if (viewModel != null) {
                        viewModel.setCardHeight(ViewUtils.INSTANCE.getSavedCardHeight());
                    }
                } else {
                    CardHeightViewModel viewModel = this.fragment.cardHeightViewModel;
                    if (viewModel != null) {
                        // The measured height is read fresh on each pass here, with no caching,
                        // unlike the add-card branch.
                        viewModel.setCardHeight(this.fragment.cardView == null ? null : this.fragment.cardView.getMeasuredHeight());
                    }
                }
            } else if (ViewUtils.INSTANCE.getSavedCardHeightWithAddCard() > 0) {
                CardHeightViewModel viewModel = this.fragment.cardHeightViewModel;
                if (viewModel != null) {
                    viewModel.setCardHeight(ViewUtils.INSTANCE.getSavedCardHeightWithAddCard());
                }
            } else {
                // Measured only while the cache is 0: if cardView first measures 480, later passes
                // reuse 480 even if the view resizes.
                if (this.fragment.addCardHeight == 0) {
                    this.fragment.addCardHeight = this.fragment.cardView == null ? null : this.fragment.cardView.getMeasuredHeight();
                }

                CardHeightViewModel viewModel = this.fragment.cardHeightViewModel;
                if (viewModel != null) {
                    viewModel.setCardHeight(this.fragment.addCardHeight);
                }
            }

            this.fragment.updateCardHeight();
        }
    }
}
