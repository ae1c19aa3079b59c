/*
 * Connects the consult fragment layout to its views: the search field and its clear and filter
 * icons, three radio buttons and their group, a refreshable list, empty-state animation and text,
 * and a bottom view. inflate builds the tree and delegates to bind. bind takes the root itself as
 * clParent and then resolves the other twelve views by id in a fixed order. It throws on the first
 * view that is missing. The instance holds only references, and any wiring between these views is
 * done by code that reads the public fields.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class FragmentConsultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clParent, because bind assigns both from the one
   * root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root layout itself rather than a child, so changes made through clParent and getRoot
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LottieAnimationView lavNoAstrologer;

  @NonNull
  public final RadioButton rbCall;

  @NonNull
  public final RadioButton rbChat;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RadioGroup rgChatCall;

  @NonNull
  public final RecyclerView rvAstrologers;

  @NonNull
  public final SwipeRefreshLayout swipeAstro;

  @NonNull
  public final TextView tvNoAstrologers;

  @NonNull
  public final View vwBottom;

  private FragmentConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivFilter, @NonNull LottieAnimationView lavNoAstrologer,
      @NonNull RadioButton rbCall, @NonNull RadioButton rbChat, @NonNull RadioButton rbVideo,
      @NonNull RadioGroup rgChatCall, @NonNull RecyclerView rvAstrologers,
      @NonNull SwipeRefreshLayout swipeAstro, @NonNull TextView tvNoAstrologers,
      @NonNull View vwBottom) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivFilter = ivFilter;
    this.lavNoAstrologer = lavNoAstrologer;
    this.rbCall = rbCall;
    this.rbChat = rbChat;
    this.rbVideo = rbVideo;
    this.rgChatCall = rgChatCall;
    this.rvAstrologers = rvAstrologers;
    this.swipeAstro = swipeAstro;
    this.tvNoAstrologers = tvNoAstrologers;
    this.vwBottom = vwBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is unattached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching is done by the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the children of the view it is given, so the
      // root cannot be found by id; it is cast directly instead, and a non-ConstraintLayout root
      // throws ClassCastException.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // Each lookup sets id before searching; the first null breaks out of the block with id
      // naming that view, and the remaining lookups are skipped.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.lav_no_astrologer;
      LottieAnimationView lavNoAstrologer = ViewBindings.findChildViewById(rootView, id);
      if (lavNoAstrologer == null) {
        break missingId;
      }

      id = R.id.rb_call;
      // The radio buttons are found by searching the whole tree from the root, so their lookup
      // does not depend on how they are nested under rg_chat_call.
      RadioButton rbCall = ViewBindings.findChildViewById(rootView, id);
      if (rbCall == null) {
        break missingId;
      }

      id = R.id.rb_chat;
      RadioButton rbChat = ViewBindings.findChildViewById(rootView, id);
      if (rbChat == null) {
        break missingId;
      }

      id = R.id.rb_video;
      RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbVideo == null) {
        break missingId;
      }

      id = R.id.rg_chat_call;
      // The group is looked up after its buttons; if the buttons exist but the group does not, the
      // error names rg_chat_call.
      RadioGroup rgChatCall = ViewBindings.findChildViewById(rootView, id);
      if (rgChatCall == null) {
        break missingId;
      }

      id = R.id.rv_astrologers;
      RecyclerView rvAstrologers = ViewBindings.findChildViewById(rootView, id);
      if (rvAstrologers == null) {
        break missingId;
      }

      id = R.id.swipe_astro;
      // swipe_astro and rv_astrologers are resolved independently, so each must exist somewhere
      // under the root whatever the nesting between them.
      SwipeRefreshLayout swipeAstro = ViewBindings.findChildViewById(rootView, id);
      if (swipeAstro == null) {
        break missingId;
      }

      id = R.id.tv_no_astrologers;
      TextView tvNoAstrologers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAstrologers == null) {
        break missingId;
      }

      id = R.id.vw_bottom;
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as clParent; both point to the same
      // ConstraintLayout.
      return new FragmentConsultBinding((ConstraintLayout) rootView, clParent, etSearch, ivClear,
          ivFilter, lavNoAstrologer, rbCall, rbChat, rbVideo, rgChatCall, rvAstrologers,
          swipeAstro, tvNoAstrologers, vwBottom);
    }
    // The missing id becomes a package:id/entry name; if vw_bottom were the only missing view, the
    // message would end with id/vw_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
