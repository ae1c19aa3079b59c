/*
 * Binds the activity_main layout, whose root is a DrawerLayout, into one object of typed fields,
 * including a nested MainToolbarBinding built from the view with id main_activity_layout. inflate
 * creates the tree with no parent and passes it to bind. bind casts the root, fetches each child
 * through BindingViews.find, binds main_activity_layout through MainToolbarBinding.bind, and
 * passes everything to the constructor in parameter order. The root DrawerLayout is stored twice,
 * as rootView and as drawerLayout, so both refer to the same object.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import com.syrevo.app.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final TextView astrologerCustomerSupportTv;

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
   * Not looked up: bind passes the root itself here, so this is identical to what getRoot and
   * getRootLayout return.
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

  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final TextView languageTv;

  /**
   * Holds a whole binding rather than a view, so the toolbar's views are reached through
   * mainActivityLayout and not directly on this class.
   */
  @NonNull
  public final MainToolbarBinding mainActivityLayout;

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
   * Takes the root plus twenty-seven arguments in alphabetical field order, matching the argument
   * list bind builds; many share the TextView type, so reordering in one place but not the other
   * still compiles and binds the wrong view.
   */
  public NavigationDrawerBinding(@NonNull DrawerLayout rootView, @NonNull TextView aboutTv,
      @NonNull TextView appVersionTv, @NonNull TextView astrologerCustomerSupportTv,
      @NonNull TextView astrologerRegisterTv, @NonNull AppCompatTextView availTv,
      @NonNull ConstraintLayout drawableHeader, @NonNull AppCompatImageView drawerFacebookIv,
      @NonNull AppCompatImageView drawerInstaIv, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView drawerLinkdnIv, @NonNull AppCompatImageView drawerTwitterIv,
      @NonNull AppCompatImageView drawerYoutubeIv, @NonNull TextView faqTv,
      @NonNull ImageView ivDrawerClose, @NonNull ImageView ivEditProfile,
      @NonNull ImageView ivTutorials, @NonNull CircleImageView ivUserProfile,
      @NonNull TextView languageTv, @NonNull MainToolbarBinding mainActivityLayout,
      @NonNull TextView offerTv, @NonNull TextView privacyTv, @NonNull TextView rateUsTv,
      @NonNull TextView shareTv, @NonNull TextView signInTv, @NonNull TextView syrevoPlusTv,
      @NonNull TextView tvMobileNo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.appVersionTv = appVersionTv;
    this.astrologerCustomerSupportTv = astrologerCustomerSupportTv;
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

  /**
   * Returns the same DrawerLayout as getRoot and the drawerLayout field, typed so drawer methods
   * need no cast.
   */
  @NonNull
  public final DrawerLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so the returned root has no parent, no
   * parent-generated layout params, and the caller must place it in a window or container itself.
   */
  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  /** Looks up the views of activity_main; a missing one throws, naming it. */
  @NonNull
  public static NavigationDrawerBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
    // ClassCastException before any child is searched.
    DrawerLayout root = (DrawerLayout) rootView;
    // Java evaluates these arguments left to right, so the views are fetched in parameter order,
    // with main_activity_layout fetched and bound by MainToolbarBinding.bind between language_tv
    // and offer_tv.
    return new NavigationDrawerBinding(root, BindingViews.find(rootView, R.id.about_tv), BindingViews.find(rootView, R.id.app_version_tv),
        BindingViews.find(rootView, R.id.astrologer_customer_support_tv), BindingViews.find(rootView, R.id.astrologer_register_tv),
        BindingViews.find(rootView, R.id.avail_tv), BindingViews.find(rootView, R.id.drawable_header), BindingViews.find(rootView, R.id.drawer_facebook_iv),
        BindingViews.find(rootView, R.id.drawer_insta_iv), root, BindingViews.find(rootView, R.id.drawer_linkdn_iv),
        BindingViews.find(rootView, R.id.drawer_twitter_iv), BindingViews.find(rootView, R.id.drawer_youtube_iv), BindingViews.find(rootView, R.id.faq_tv),
        BindingViews.find(rootView, R.id.iv_drawer_close), BindingViews.find(rootView, R.id.iv_edit_profile), BindingViews.find(rootView, R.id.iv_tutorials),
        BindingViews.find(rootView, R.id.iv_user_profile), BindingViews.find(rootView, R.id.language_tv),
        MainToolbarBinding.bind(BindingViews.find(rootView, R.id.main_activity_layout)), BindingViews.find(rootView, R.id.offer_tv),
        BindingViews.find(rootView, R.id.privacy_tv), BindingViews.find(rootView, R.id.rate_us_tv), BindingViews.find(rootView, R.id.share_tv),
        BindingViews.find(rootView, R.id.sign_in_tv), BindingViews.find(rootView, R.id.syrevo_plus_tv), BindingViews.find(rootView, R.id.tv_mobile_no),
        BindingViews.find(rootView, R.id.tv_user_name));
  }
}
