/*
 * Binds the main screen, whose root is a DrawerLayout, to typed fields: a set of text entries,
 * several image icons, a header container with a circular profile image, and the nested app-bar
 * binding for the included layout. inflate builds the layout and delegates to bind, and bind can
 * also be used on an existing tree. bind checks each required view one after another and stops at
 * the first that is absent, throwing a NullPointerException with that view's resource name. An
 * instance therefore exists only when all twenty-six fields are set.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final TextView astrologerRegisterTv;

  @NonNull
  public final AppCompatTextView availTv;

  @NonNull
  public final ConstraintLayout drawableHeader;

  @NonNull
  public final AppCompatImageView drawerFacebookIv;

  @NonNull
  public final AppCompatImageView drawerInstaIv;

  /**
   * Not looked up by ID; it is the root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView drawerLinkdnIv;

  @NonNull
  public final AppCompatImageView drawerTwitterIv;

  @NonNull
  public final AppCompatImageView drawerYoutubeIv;

  @NonNull
  public final TextView faqTv;

  @NonNull
  public final ImageView ivDrawerClose;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivTutorials;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must declare that class
   * under this ID or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final AppBarMainBinding mainActivityLayout;

  @NonNull
  public final TextView offerTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView rateUsTv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView signInTv;

  @NonNull
  public final TextView syrevoPlusTv;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, after every argument was found.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull TextView aboutTv,
      @NonNull TextView appVersionTv, @NonNull TextView astrologerRegisterTv,
      @NonNull AppCompatTextView availTv, @NonNull ConstraintLayout drawableHeader,
      @NonNull AppCompatImageView drawerFacebookIv, @NonNull AppCompatImageView drawerInstaIv,
      @NonNull DrawerLayout drawerLayout, @NonNull AppCompatImageView drawerLinkdnIv,
      @NonNull AppCompatImageView drawerTwitterIv, @NonNull AppCompatImageView drawerYoutubeIv,
      @NonNull TextView faqTv, @NonNull ImageView ivDrawerClose, @NonNull ImageView ivEditProfile,
      @NonNull ImageView ivTutorials, @NonNull CircleImageView ivUserProfile,
      @NonNull TextView languageTv, @NonNull AppBarMainBinding mainActivityLayout,
      @NonNull TextView offerTv, @NonNull TextView privacyTv, @NonNull TextView rateUsTv,
      @NonNull TextView shareTv, @NonNull TextView signInTv, @NonNull TextView syrevoPlusTv,
      @NonNull TextView tvMobileNo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.appVersionTv = appVersionTv;
    this.astrologerRegisterTv = astrologerRegisterTv;
    this.availTv = availTv;
    this.drawableHeader = drawableHeader;
    this.drawerFacebookIv = drawerFacebookIv;
    this.drawerInstaIv = drawerInstaIv;
    this.drawerLayout = drawerLayout;
    this.drawerLinkdnIv = drawerLinkdnIv;
    this.drawerTwitterIv = drawerTwitterIv;
    this.drawerYoutubeIv = drawerYoutubeIv;
    this.faqTv = faqTv;
    this.ivDrawerClose = ivDrawerClose;
    this.ivEditProfile = ivEditProfile;
    this.ivTutorials = ivTutorials;
    this.ivUserProfile = ivUserProfile;
    this.languageTv = languageTv;
    this.mainActivityLayout = mainActivityLayout;
    this.offerTv = offerTv;
    this.privacyTv = privacyTv;
    this.rateUsTv = rateUsTv;
    this.shareTv = shareTv;
    this.signInTv = signInTv;
    this.syrevoPlusTv = syrevoPlusTv;
    this.tvMobileNo = tvMobileNo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the view is added by addView
    // below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before every lookup id is set to the ID being sought, so a break out of this block leaves id
    // naming the missing view for the message after it.
    missingId: {
      id = R.id.about_tv;
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.app_version_tv;
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.astrologer_register_tv;
      TextView astrologerRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (astrologerRegisterTv == null) {
        break missingId;
      }

      id = R.id.avail_tv;
      AppCompatTextView availTv = ViewBindings.findChildViewById(rootView, id);
      if (availTv == null) {
        break missingId;
      }

      id = R.id.drawable_header;
      ConstraintLayout drawableHeader = ViewBindings.findChildViewById(rootView, id);
      if (drawableHeader == null) {
        break missingId;
      }

      id = R.id.drawer_facebook_iv;
      AppCompatImageView drawerFacebookIv = ViewBindings.findChildViewById(rootView, id);
      if (drawerFacebookIv == null) {
        break missingId;
      }

      id = R.id.drawer_insta_iv;
      AppCompatImageView drawerInstaIv = ViewBindings.findChildViewById(rootView, id);
      if (drawerInstaIv == null) {
        break missingId;
      }

      // The root is cast and kept here instead of searched for, so this cast fails with
      // ClassCastException if the layout's top element isn't a DrawerLayout, after the seven
      // lookups above have already passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_linkdn_iv;
      AppCompatImageView drawerLinkdnIv = ViewBindings.findChildViewById(rootView, id);
      if (drawerLinkdnIv == null) {
        break missingId;
      }

      id = R.id.drawer_twitter_iv;
      AppCompatImageView drawerTwitterIv = ViewBindings.findChildViewById(rootView, id);
      if (drawerTwitterIv == null) {
        break missingId;
      }

      id = R.id.drawer_youtube_iv;
      AppCompatImageView drawerYoutubeIv = ViewBindings.findChildViewById(rootView, id);
      if (drawerYoutubeIv == null) {
        break missingId;
      }

      id = R.id.faq_tv;
      TextView faqTv = ViewBindings.findChildViewById(rootView, id);
      if (faqTv == null) {
        break missingId;
      }

      id = R.id.iv_drawer_close;
      ImageView ivDrawerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerClose == null) {
        break missingId;
      }

      id = R.id.iv_edit_profile;
      ImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.iv_tutorials;
      ImageView ivTutorials = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorials == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      CircleImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.language_tv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.main_activity_layout;
      // Found as a plain View because the stored value is not this view but the binding made from
      // it on the next step.
      View mainActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityLayout == null) {
        break missingId;
      }
      // Bound right away, so anything AppBarMainBinding.bind throws happens before the offer_tv
      // lookup and those after it.
      AppBarMainBinding binding_mainActivityLayout = AppBarMainBinding.bind(mainActivityLayout);

      id = R.id.offer_tv;
      TextView offerTv = ViewBindings.findChildViewById(rootView, id);
      if (offerTv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.rate_us_tv;
      TextView rateUsTv = ViewBindings.findChildViewById(rootView, id);
      if (rateUsTv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.sign_in_tv;
      TextView signInTv = ViewBindings.findChildViewById(rootView, id);
      if (signInTv == null) {
        break missingId;
      }

      id = R.id.syrevo_plus_tv;
      TextView syrevoPlusTv = ViewBindings.findChildViewById(rootView, id);
      if (syrevoPlusTv == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // drawerLayout and the cast root are passed as separate arguments but are the same object.
      return new ActivityMainBinding((DrawerLayout) rootView, aboutTv, appVersionTv,
          astrologerRegisterTv, availTv, drawableHeader, drawerFacebookIv, drawerInstaIv,
          drawerLayout, drawerLinkdnIv, drawerTwitterIv, drawerYoutubeIv, faqTv, ivDrawerClose,
          ivEditProfile, ivTutorials, ivUserProfile, languageTv, binding_mainActivityLayout,
          offerTv, privacyTv, rateUsTv, shareTv, signInTv, syrevoPlusTv, tvMobileNo, tvUserName);
    }
    // Example: with every view present except share_tv, the last assignment was id =
    // R.id.share_tv, so getResourceName gives that entry's full name, in package:id/share_tv form,
    // and the exception reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
