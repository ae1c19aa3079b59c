/*
 * Binds the filter bottom sheet layout, whose root is a CardView, into a holder with one field per
 * required child: lists, sort radio controls, a checkbox, a scroll container and several titles.
 * inflate creates the tree and calls bind. bind resolves each child by id in alphabetical order
 * and throws on the first absent one. The root itself is stored twice, as rootView and as
 * filterCard, since the filter card is the layout's top view rather than a child.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class BottomSheetFilterBinding implements ViewBinding {
  /**
   * getRoot returns this typed as CardView, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbOnline;

  @NonNull
  public final RecyclerView expertiseRv;

  /**
   * Not looked up by id. findChildViewById searches only below the root and would not find the
   * card, so bind assigns the root to it directly.
   */
  @NonNull
  public final CardView filterCard;

  @NonNull
  public final NestedScrollView filterNsv;

  @NonNull
  public final RadioButton highToLowPriceRb;

  @NonNull
  public final RadioButton highToLowRatingRb;

  @NonNull
  public final RecyclerView languageRv;

  @NonNull
  public final RadioButton lowToHighPriceRb;

  @NonNull
  public final RecyclerView skillRv;

  @NonNull
  public final RadioGroup sortRg;

  @NonNull
  public final TextView titleApplyTv;

  @NonNull
  public final TextView titleClearTv;

  @NonNull
  public final TextView titleExpertiseTv;

  @NonNull
  public final TextView titleFilterTv;

  /**
   * Declared as a plain View, so any widget class under title_filter_view satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View titleFilterView;

  @NonNull
  public final TextView titleLanguageTv;

  @NonNull
  public final TextView titleOnlineTv;

  @NonNull
  public final TextView titleSkillTv;

  @NonNull
  public final TextView titleSortTv;

  private BottomSheetFilterBinding(@NonNull CardView rootView, @NonNull CheckBox cbOnline,
      @NonNull RecyclerView expertiseRv, @NonNull CardView filterCard,
      @NonNull NestedScrollView filterNsv, @NonNull RadioButton highToLowPriceRb,
      @NonNull RadioButton highToLowRatingRb, @NonNull RecyclerView languageRv,
      @NonNull RadioButton lowToHighPriceRb, @NonNull RecyclerView skillRv,
      @NonNull RadioGroup sortRg, @NonNull TextView titleApplyTv, @NonNull TextView titleClearTv,
      @NonNull TextView titleExpertiseTv, @NonNull TextView titleFilterTv,
      @NonNull View titleFilterView, @NonNull TextView titleLanguageTv,
      @NonNull TextView titleOnlineTv, @NonNull TextView titleSkillTv,
      @NonNull TextView titleSortTv) {
    this.rootView = rootView;
    this.cbOnline = cbOnline;
    this.expertiseRv = expertiseRv;
    this.filterCard = filterCard;
    this.filterNsv = filterNsv;
    this.highToLowPriceRb = highToLowPriceRb;
    this.highToLowRatingRb = highToLowRatingRb;
    this.languageRv = languageRv;
    this.lowToHighPriceRb = lowToHighPriceRb;
    this.skillRv = skillRv;
    this.sortRg = sortRg;
    this.titleApplyTv = titleApplyTv;
    this.titleClearTv = titleClearTv;
    this.titleExpertiseTv = titleExpertiseTv;
    this.titleFilterTv = titleFilterTv;
    this.titleFilterView = titleFilterView;
    this.titleLanguageTv = titleLanguageTv;
    this.titleOnlineTv = titleOnlineTv;
    this.titleSkillTv = titleSkillTv;
    this.titleSortTv = titleSortTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The top element of R.layout.bottom_sheet_filter must be a CardView for the casts in bind to
    // pass.
    View root = inflater.inflate(R.layout.bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    int id;
    // There are eighteen child lookups, and a break from any of them skips the constructor. For
    // example, if sort_rg is missing, the checks for cb_online through skill_rv pass, the sort_rg
    // check breaks, and id equals R.id.sort_rg at the throw.
    missingId: {
      id = R.id.cb_online;
      // findChildViewById walks the root's direct children in order and returns the first match
      // within their subtrees, so if an id were reused, the earliest subtree's view wins.
      CheckBox cbOnline = ViewBindings.findChildViewById(rootView, id);
      if (cbOnline == null) {
        break missingId;
      }

      id = R.id.expertise_rv;
      RecyclerView expertiseRv = ViewBindings.findChildViewById(rootView, id);
      if (expertiseRv == null) {
        break missingId;
      }

      // No null check is needed because the root is never null here. The cast still fails with
      // ClassCastException if the root is not a CardView, before any further lookups run.
      CardView filterCard = (CardView) rootView;

      id = R.id.filter_nsv;
      NestedScrollView filterNsv = ViewBindings.findChildViewById(rootView, id);
      if (filterNsv == null) {
        break missingId;
      }

      id = R.id.high_to_low_price_rb;
      // Typed lookups like this fail with ClassCastException at the assignment if the view under
      // the id is some other widget class.
      RadioButton highToLowPriceRb = ViewBindings.findChildViewById(rootView, id);
      if (highToLowPriceRb == null) {
        break missingId;
      }

      id = R.id.high_to_low_rating_rb;
      RadioButton highToLowRatingRb = ViewBindings.findChildViewById(rootView, id);
      if (highToLowRatingRb == null) {
        break missingId;
      }

      id = R.id.language_rv;
      RecyclerView languageRv = ViewBindings.findChildViewById(rootView, id);
      if (languageRv == null) {
        break missingId;
      }

      id = R.id.low_to_high_price_rb;
      RadioButton lowToHighPriceRb = ViewBindings.findChildViewById(rootView, id);
      if (lowToHighPriceRb == null) {
        break missingId;
      }

      id = R.id.skill_rv;
      RecyclerView skillRv = ViewBindings.findChildViewById(rootView, id);
      if (skillRv == null) {
        break missingId;
      }

      id = R.id.sort_rg;
      // Typed as RadioGroup, unlike the individual RadioButton fields looked up separately above.
      RadioGroup sortRg = ViewBindings.findChildViewById(rootView, id);
      if (sortRg == null) {
        break missingId;
      }

      id = R.id.title_apply_tv;
      TextView titleApplyTv = ViewBindings.findChildViewById(rootView, id);
      if (titleApplyTv == null) {
        break missingId;
      }

      id = R.id.title_clear_tv;
      TextView titleClearTv = ViewBindings.findChildViewById(rootView, id);
      if (titleClearTv == null) {
        break missingId;
      }

      id = R.id.title_expertise_tv;
      TextView titleExpertiseTv = ViewBindings.findChildViewById(rootView, id);
      if (titleExpertiseTv == null) {
        break missingId;
      }

      id = R.id.title_filter_tv;
      TextView titleFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (titleFilterTv == null) {
        break missingId;
      }

      id = R.id.title_filter_view;
      View titleFilterView = ViewBindings.findChildViewById(rootView, id);
      if (titleFilterView == null) {
        break missingId;
      }

      id = R.id.title_language_tv;
      TextView titleLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLanguageTv == null) {
        break missingId;
      }

      id = R.id.title_online_tv;
      TextView titleOnlineTv = ViewBindings.findChildViewById(rootView, id);
      if (titleOnlineTv == null) {
        break missingId;
      }

      id = R.id.title_skill_tv;
      TextView titleSkillTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSkillTv == null) {
        break missingId;
      }

      id = R.id.title_sort_tv;
      TextView titleSortTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSortTv == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the constructor stores the references and
      // does no further checks.
      return new BottomSheetFilterBinding((CardView) rootView, cbOnline, expertiseRv, filterCard,
          filterNsv, highToLowPriceRb, highToLowRatingRb, languageRv, lowToHighPriceRb, skillRv,
          sortRg, titleApplyTv, titleClearTv, titleExpertiseTv, titleFilterTv, titleFilterView,
          titleLanguageTv, titleOnlineTv, titleSkillTv, titleSortTv);
    }
    // For example, a missing title_sort_tv, the last check, gives a message ending in
    // id/title_sort_tv after all seventeen earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
