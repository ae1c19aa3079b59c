/*
 * Binds the layout_faqs_data layout to typed, final references for 57 views found below its
 * ScrollView root, so callers reach each view through a field instead of repeated id lookups.
 * Callers enter through either inflate overload, which inflates the layout and hands the root to
 * bind, or they call bind directly on a view that already holds this layout. bind looks up every
 * id in a fixed sequence and builds the instance only when all of them are found. The first absent
 * id ends the lookups with a NullPointerException that names its resource. After construction the
 * object holds no mutable state, and getRoot returns the same root that was bound.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

/**
 * Final and with a private constructor, so bind is the only way to obtain an instance, and every
 * instance has passed its full set of lookups.
 */
public final class LayoutFaqsDataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ScrollView return type narrows the View
   * declared by ViewBinding; bind casts the given view to ScrollView only after all lookups
   * succeed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind that already
   * rejected null, so none is null on a returned instance. Because findChildViewById is generic, a
   * view whose class does not match the declared field type surfaces in bind as a
   * ClassCastException rather than as a missing-view error.
   */
  @NonNull
  public final ImageView iconFaq1;

  @NonNull
  public final ImageView iconFaq10;

  @NonNull
  public final ImageView iconFaq11;

  @NonNull
  public final ImageView iconFaq2;

  @NonNull
  public final ImageView iconFaq3;

  @NonNull
  public final ImageView iconFaq4;

  @NonNull
  public final ImageView iconFaq5;

  @NonNull
  public final ImageView iconFaq6;

  @NonNull
  public final ImageView iconFaq7;

  @NonNull
  public final ImageView iconFaq8;

  @NonNull
  public final ImageView iconFaq9;

  /**
   * Like the icons, there are eleven of these, numbered 1 to 11; bind resolves them as one
   * contiguous run between the icons and the texts.
   */
  @NonNull
  public final RelativeLayout rLayout1;

  @NonNull
  public final RelativeLayout rLayout10;

  @NonNull
  public final RelativeLayout rLayout11;

  @NonNull
  public final RelativeLayout rLayout2;

  @NonNull
  public final RelativeLayout rLayout3;

  @NonNull
  public final RelativeLayout rLayout4;

  @NonNull
  public final RelativeLayout rLayout5;

  @NonNull
  public final RelativeLayout rLayout6;

  @NonNull
  public final RelativeLayout rLayout7;

  @NonNull
  public final RelativeLayout rLayout8;

  @NonNull
  public final RelativeLayout rLayout9;

  /**
   * textAnswer and textQuestion carry no number and stand apart from the numbered textFaq and
   * textFaqNDetail fields; bind resolves textAnswer before all numbered texts and textQuestion
   * after them.
   */
  @NonNull
  public final TextView textAnswer;

  @NonNull
  public final TextView textFaq1;

  @NonNull
  public final TextView textFaq10;

  @NonNull
  public final TextView textFaq10Detail;

  @NonNull
  public final TextView textFaq11;

  @NonNull
  public final TextView textFaq11Detail;

  @NonNull
  public final TextView textFaq1Detail;

  @NonNull
  public final TextView textFaq2;

  @NonNull
  public final TextView textFaq2Detail;

  @NonNull
  public final TextView textFaq3;

  @NonNull
  public final TextView textFaq3Detail;

  @NonNull
  public final TextView textFaq4;

  @NonNull
  public final TextView textFaq4Detail;

  @NonNull
  public final TextView textFaq5;

  @NonNull
  public final TextView textFaq5Detail;

  @NonNull
  public final TextView textFaq6;

  @NonNull
  public final TextView textFaq6Detail;

  @NonNull
  public final TextView textFaq7;

  @NonNull
  public final TextView textFaq7Detail;

  @NonNull
  public final TextView textFaq8;

  @NonNull
  public final TextView textFaq8Detail;

  @NonNull
  public final TextView textFaq9;

  @NonNull
  public final TextView textFaq9Detail;

  @NonNull
  public final TextView textQuestion;

  /**
   * The unnumbered view field joins view2 through view11 to make eleven plain View references;
   * being typed as View, their lookups only require the id to exist, not any particular widget
   * class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Stores every view already resolved by bind without checking it again. The parameter order must
   * match the argument list at the end of bind exactly, because many parameters share a type and a
   * swap would still compile but wire the wrong view to a field.
   */
  private LayoutFaqsDataBinding(@NonNull ScrollView rootView, @NonNull ImageView iconFaq1,
      @NonNull ImageView iconFaq10, @NonNull ImageView iconFaq11, @NonNull ImageView iconFaq2,
      @NonNull ImageView iconFaq3, @NonNull ImageView iconFaq4, @NonNull ImageView iconFaq5,
      @NonNull ImageView iconFaq6, @NonNull ImageView iconFaq7, @NonNull ImageView iconFaq8,
      @NonNull ImageView iconFaq9, @NonNull RelativeLayout rLayout1,
      @NonNull RelativeLayout rLayout10, @NonNull RelativeLayout rLayout11,
      @NonNull RelativeLayout rLayout2, @NonNull RelativeLayout rLayout3,
      @NonNull RelativeLayout rLayout4, @NonNull RelativeLayout rLayout5,
      @NonNull RelativeLayout rLayout6, @NonNull RelativeLayout rLayout7,
      @NonNull RelativeLayout rLayout8, @NonNull RelativeLayout rLayout9,
      @NonNull TextView textAnswer, @NonNull TextView textFaq1, @NonNull TextView textFaq10,
      @NonNull TextView textFaq10Detail, @NonNull TextView textFaq11,
      @NonNull TextView textFaq11Detail, @NonNull TextView textFaq1Detail,
      @NonNull TextView textFaq2, @NonNull TextView textFaq2Detail, @NonNull TextView textFaq3,
      @NonNull TextView textFaq3Detail, @NonNull TextView textFaq4,
      @NonNull TextView textFaq4Detail, @NonNull TextView textFaq5,
      @NonNull TextView textFaq5Detail, @NonNull TextView textFaq6,
      @NonNull TextView textFaq6Detail, @NonNull TextView textFaq7,
      @NonNull TextView textFaq7Detail, @NonNull TextView textFaq8,
      @NonNull TextView textFaq8Detail, @NonNull TextView textFaq9,
      @NonNull TextView textFaq9Detail, @NonNull TextView textQuestion, @NonNull View view,
      @NonNull View view10, @NonNull View view11, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.iconFaq1 = iconFaq1;
    this.iconFaq10 = iconFaq10;
    this.iconFaq11 = iconFaq11;
    this.iconFaq2 = iconFaq2;
    this.iconFaq3 = iconFaq3;
    this.iconFaq4 = iconFaq4;
    this.iconFaq5 = iconFaq5;
    this.iconFaq6 = iconFaq6;
    this.iconFaq7 = iconFaq7;
    this.iconFaq8 = iconFaq8;
    this.iconFaq9 = iconFaq9;
    this.rLayout1 = rLayout1;
    this.rLayout10 = rLayout10;
    this.rLayout11 = rLayout11;
    this.rLayout2 = rLayout2;
    this.rLayout3 = rLayout3;
    this.rLayout4 = rLayout4;
    this.rLayout5 = rLayout5;
    this.rLayout6 = rLayout6;
    this.rLayout7 = rLayout7;
    this.rLayout8 = rLayout8;
    this.rLayout9 = rLayout9;
    this.textAnswer = textAnswer;
    this.textFaq1 = textFaq1;
    this.textFaq10 = textFaq10;
    this.textFaq10Detail = textFaq10Detail;
    this.textFaq11 = textFaq11;
    this.textFaq11Detail = textFaq11Detail;
    this.textFaq1Detail = textFaq1Detail;
    this.textFaq2 = textFaq2;
    this.textFaq2Detail = textFaq2Detail;
    this.textFaq3 = textFaq3;
    this.textFaq3Detail = textFaq3Detail;
    this.textFaq4 = textFaq4;
    this.textFaq4Detail = textFaq4Detail;
    this.textFaq5 = textFaq5;
    this.textFaq5Detail = textFaq5Detail;
    this.textFaq6 = textFaq6;
    this.textFaq6Detail = textFaq6Detail;
    this.textFaq7 = textFaq7;
    this.textFaq7Detail = textFaq7Detail;
    this.textFaq8 = textFaq8;
    this.textFaq8Detail = textFaq8Detail;
    this.textFaq9 = textFaq9;
    this.textFaq9Detail = textFaq9Detail;
    this.textQuestion = textQuestion;
    this.view = view;
    this.view10 = view10;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the result will be placed in a known ViewGroup.
   */
  @NonNull
  public static LayoutFaqsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent itself, so bind receives
   * the layout's own root rather than the parent that an attaching inflate would return. Passing
   * parent still lets the inflater derive layout params from it. With attachToParent true and a
   * null parent, parent.addView throws a NullPointerException, so a parent is required in that
   * case.
   */
  @NonNull
  public static LayoutFaqsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_faqs_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view below rootView in a fixed sequence and stops at the first absent
   * one; on success, all 57 go to the constructor together with rootView cast to ScrollView. It
   * works on any view holding this layout, not only one just inflated here, but the search covers
   * only rootView's descendants, so rootView must be the layout's root itself.
   */
  @NonNull
  public static LayoutFaqsDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A labeled block gives one shared error path: any failed lookup breaks out past the
    // constructor call, while id still holds the resource id that failed.
    missingId: {
      // Lookups follow the alphabetical order of the id names. For example, if both text_faq3 and
      // view2 are missing, only text_faq3 is reported, because it is checked first and ends the
      // block.
      id = R.id.icon_faq1;
      ImageView iconFaq1 = ViewBindings.findChildViewById(rootView, id);
      if (iconFaq1 == null) {
        break missingId;
      }

      // icon_faq10 and icon_faq11 sort before icon_faq2, so they are resolved here, ahead of the
      // single-digit numbers; every numbered group below follows the same order.
      id = R.id.icon_faq10;
      ImageView iconFaq10 = ViewBindings.findChildViewById(rootView, id);
      if (iconFaq10 == null) {
        break missingId;
      }

      id = R.id.icon_faq11;
      ImageView iconFaq11 = ViewBindings.findChildViewById(rootView, id);
      if (iconFaq11 == null) {
        break missingId;
      }

      id = R.id.icon_faq2;
      ImageView iconFaq2 = ViewBindings.findChildViewById(rootView, id);
      if (iconFaq2 == null) {
        break missingId;
      }

      id = R.id.icon_faq3;
      ImageView iconFaq3 = ViewBindings.findChildViewById(rootView, id);
      if (iconFaq3 == null) {
        break missingId;
      }

      id = R.id.icon_faq4;
      ImageView iconFaq4 = ViewBindings.findChildViewById(rootView, id);
      if (iconFaq4 == null) {
        break missingId;
      }

      id = R.id.icon_faq5;
      ImageView iconFaq5 = ViewBindings.findChildViewById(rootView, id);
      if (iconFaq5 == null) {
        break missingId;
      }

      id = R.id.icon_faq6;
      ImageView iconFaq6 = ViewBindings.findChildViewById(rootView, id);
      if (iconFaq6 == null) {
        break missingId;
      }

      id = R.id.icon_faq7;
      ImageView iconFaq7 = ViewBindings.findChildViewById(rootView, id);
      if (iconFaq7 == null) {
        break missingId;
      }

      id = R.id.icon_faq8;
      ImageView iconFaq8 = ViewBindings.findChildViewById(rootView, id);
      if (iconFaq8 == null) {
        break missingId;
      }

      id = R.id.icon_faq9;
      ImageView iconFaq9 = ViewBindings.findChildViewById(rootView, id);
      if (iconFaq9 == null) {
        break missingId;
      }

      // Only one missing id is reported per call. A layout lacking several of these views shows
      // them one by one, as each earlier one is restored.
      id = R.id.r_layout1;
      RelativeLayout rLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rLayout1 == null) {
        break missingId;
      }

      id = R.id.r_layout10;
      RelativeLayout rLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (rLayout10 == null) {
        break missingId;
      }

      id = R.id.r_layout11;
      RelativeLayout rLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (rLayout11 == null) {
        break missingId;
      }

      id = R.id.r_layout2;
      RelativeLayout rLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rLayout2 == null) {
        break missingId;
      }

      id = R.id.r_layout3;
      RelativeLayout rLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (rLayout3 == null) {
        break missingId;
      }

      id = R.id.r_layout4;
      RelativeLayout rLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (rLayout4 == null) {
        break missingId;
      }

      id = R.id.r_layout5;
      RelativeLayout rLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (rLayout5 == null) {
        break missingId;
      }

      id = R.id.r_layout6;
      RelativeLayout rLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (rLayout6 == null) {
        break missingId;
      }

      id = R.id.r_layout7;
      RelativeLayout rLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (rLayout7 == null) {
        break missingId;
      }

      id = R.id.r_layout8;
      RelativeLayout rLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (rLayout8 == null) {
        break missingId;
      }

      id = R.id.r_layout9;
      RelativeLayout rLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (rLayout9 == null) {
        break missingId;
      }

      // text_answer sorts before every text_faq id, so it is resolved ahead of the numbered texts.
      id = R.id.text_answer;
      TextView textAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textAnswer == null) {
        break missingId;
      }

      id = R.id.text_faq1;
      TextView textFaq1 = ViewBindings.findChildViewById(rootView, id);
      if (textFaq1 == null) {
        break missingId;
      }

      id = R.id.text_faq10;
      TextView textFaq10 = ViewBindings.findChildViewById(rootView, id);
      if (textFaq10 == null) {
        break missingId;
      }

      id = R.id.text_faq10_detail;
      TextView textFaq10Detail = ViewBindings.findChildViewById(rootView, id);
      if (textFaq10Detail == null) {
        break missingId;
      }

      id = R.id.text_faq11;
      TextView textFaq11 = ViewBindings.findChildViewById(rootView, id);
      if (textFaq11 == null) {
        break missingId;
      }

      id = R.id.text_faq11_detail;
      TextView textFaq11Detail = ViewBindings.findChildViewById(rootView, id);
      if (textFaq11Detail == null) {
        break missingId;
      }

      // text_faq1_detail comes only after text_faq11_detail because the underscore sorts after the
      // digit 1, so the first detail is not next to text_faq1 in this sequence.
      id = R.id.text_faq1_detail;
      TextView textFaq1Detail = ViewBindings.findChildViewById(rootView, id);
      if (textFaq1Detail == null) {
        break missingId;
      }

      id = R.id.text_faq2;
      TextView textFaq2 = ViewBindings.findChildViewById(rootView, id);
      if (textFaq2 == null) {
        break missingId;
      }

      id = R.id.text_faq2_detail;
      TextView textFaq2Detail = ViewBindings.findChildViewById(rootView, id);
      if (textFaq2Detail == null) {
        break missingId;
      }

      id = R.id.text_faq3;
      TextView textFaq3 = ViewBindings.findChildViewById(rootView, id);
      if (textFaq3 == null) {
        break missingId;
      }

      id = R.id.text_faq3_detail;
      TextView textFaq3Detail = ViewBindings.findChildViewById(rootView, id);
      if (textFaq3Detail == null) {
        break missingId;
      }

      id = R.id.text_faq4;
      TextView textFaq4 = ViewBindings.findChildViewById(rootView, id);
      if (textFaq4 == null) {
        break missingId;
      }

      id = R.id.text_faq4_detail;
      TextView textFaq4Detail = ViewBindings.findChildViewById(rootView, id);
      if (textFaq4Detail == null) {
        break missingId;
      }

      id = R.id.text_faq5;
      TextView textFaq5 = ViewBindings.findChildViewById(rootView, id);
      if (textFaq5 == null) {
        break missingId;
      }

      id = R.id.text_faq5_detail;
      TextView textFaq5Detail = ViewBindings.findChildViewById(rootView, id);
      if (textFaq5Detail == null) {
        break missingId;
      }

      id = R.id.text_faq6;
      TextView textFaq6 = ViewBindings.findChildViewById(rootView, id);
      if (textFaq6 == null) {
        break missingId;
      }

      id = R.id.text_faq6_detail;
      TextView textFaq6Detail = ViewBindings.findChildViewById(rootView, id);
      if (textFaq6Detail == null) {
        break missingId;
      }

      id = R.id.text_faq7;
      TextView textFaq7 = ViewBindings.findChildViewById(rootView, id);
      if (textFaq7 == null) {
        break missingId;
      }

      id = R.id.text_faq7_detail;
      TextView textFaq7Detail = ViewBindings.findChildViewById(rootView, id);
      if (textFaq7Detail == null) {
        break missingId;
      }

      id = R.id.text_faq8;
      TextView textFaq8 = ViewBindings.findChildViewById(rootView, id);
      if (textFaq8 == null) {
        break missingId;
      }

      id = R.id.text_faq8_detail;
      TextView textFaq8Detail = ViewBindings.findChildViewById(rootView, id);
      if (textFaq8Detail == null) {
        break missingId;
      }

      id = R.id.text_faq9;
      TextView textFaq9 = ViewBindings.findChildViewById(rootView, id);
      if (textFaq9 == null) {
        break missingId;
      }

      id = R.id.text_faq9_detail;
      TextView textFaq9Detail = ViewBindings.findChildViewById(rootView, id);
      if (textFaq9Detail == null) {
        break missingId;
      }

      // text_question sorts after every text_faq id, making it the last text lookup; only the
      // plain View ids remain after it.
      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // These assign to View, so any widget class carrying these ids passes; only an absent id
      // fails here.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The ScrollView cast happens here, after
      // all lookups, so a root of another class passes every id check and then fails with
      // ClassCastException instead of the missing-view message.
      return new LayoutFaqsDataBinding((ScrollView) rootView, iconFaq1, iconFaq10, iconFaq11,
          iconFaq2, iconFaq3, iconFaq4, iconFaq5, iconFaq6, iconFaq7, iconFaq8, iconFaq9, rLayout1,
          rLayout10, rLayout11, rLayout2, rLayout3, rLayout4, rLayout5, rLayout6, rLayout7,
          rLayout8, rLayout9, textAnswer, textFaq1, textFaq10, textFaq10Detail, textFaq11,
          textFaq11Detail, textFaq1Detail, textFaq2, textFaq2Detail, textFaq3, textFaq3Detail,
          textFaq4, textFaq4Detail, textFaq5, textFaq5Detail, textFaq6, textFaq6Detail, textFaq7,
          textFaq7Detail, textFaq8, textFaq8Detail, textFaq9, textFaq9Detail, textQuestion, view,
          view10, view11, view2, view3, view4, view5, view6, view7, view8, view9);
    }
    // Reached only through a break, so id holds the first id in the sequence that was not found.
    // getResourceName turns it into its full package:type/entry name for the message, and it
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that catches this sees only the first missing id, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
