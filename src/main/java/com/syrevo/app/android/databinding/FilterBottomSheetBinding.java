/*
 * Binds a panel rooted in a CardView. bind looks up nineteen child views by resource id through
 * find and passes them to the constructor, which stores them in final fields. The panel holds a
 * check box, three lists, a radio group with three radio buttons, a nested scroll view, an inner
 * card, eight title text views and one plain view. find throws on the first id it cannot resolve,
 * so bind either returns a complete binding or none. getRoot returns the CardView that was passed
 * to bind.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class FilterBottomSheetBinding implements ViewBinding {
  @NonNull
  public final CheckBox cbOnline;

  @NonNull
  public final RecyclerView expertiseRv;

  /**
   * A CardView separate from the root. It is looked up as a child by the id filter_card, while the
   * root is whatever view bind received.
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
   * Typed as a plain View, so find hands it over without narrowing it to a widget class.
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

  @NonNull
  private final CardView rootView;

  public FilterBottomSheetBinding(@NonNull CardView rootView, @NonNull CheckBox cbOnline,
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
  /**
   * The root is cast to CardView first, so passing any other view type throws ClassCastException
   * before any lookup. Java evaluates the find calls left to right, so when several ids are absent
   * the exception names the earliest one in this list. For example, if both skill_rv and sort_rg
   * are absent, the message names skill_rv.
   */
  public static FilterBottomSheetBinding bind(View rootView) {
    return new FilterBottomSheetBinding((CardView) rootView, find(rootView, R.id.cb_online),
        find(rootView, R.id.expertise_rv), find(rootView, R.id.filter_card), find(rootView, R.id.filter_nsv),
        find(rootView, R.id.high_to_low_price_rb), find(rootView, R.id.high_to_low_rating_rb),
        find(rootView, R.id.language_rv), find(rootView, R.id.low_to_high_price_rb), find(rootView, R.id.skill_rv),
        find(rootView, R.id.sort_rg), find(rootView, R.id.title_apply_tv), find(rootView, R.id.title_clear_tv),
        find(rootView, R.id.title_expertise_tv), find(rootView, R.id.title_filter_tv),
        find(rootView, R.id.title_filter_view), find(rootView, R.id.title_language_tv),
        find(rootView, R.id.title_online_tv), find(rootView, R.id.title_skill_tv), find(rootView, R.id.title_sort_tv));
  }

  /**
   * The child with the given id, or the generated missing-view error naming it.
   */
  private static <T extends View> T find(View root, int id) {
      // T is inferred from the constructor parameter that each call fills. A view found under the
      // id but of the wrong class therefore fails with ClassCastException in bind, not here.
      T view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
          // getResourceName turns the int id into its full resource name, so the message shows a
          // readable name instead of a number.
          throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
      return view;
  }
}
