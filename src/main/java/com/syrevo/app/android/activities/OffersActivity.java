/*
 * Builds the offers screen, which promotes a paid plan and a paid profile completion. onCreate
 * binds every view of the layout by hand, fills the banner from a remote-config image address and
 * string resources, and formats the profile price stored in shared preferences. Three click
 * targets lead to subscription or profile editing through static helpers that re-read the stored
 * user id on each click and send users without one to login instead.
 */
package com.syrevo.app.android.activities;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.BannerItemBinding;
import com.syrevo.app.android.databinding.MembershipBannerBinding;
import com.syrevo.app.android.utilities.AppUtils;
import com.syrevo.app.android.utilities.ViewUtils;

public final class OffersActivity extends BaseActivity {

    private MembershipBannerBinding binding;
    /**
     * Each open helper refreshes this from shared preferences just before testing it, so its value
     * reflects the preference at click time rather than at creation.
     */
    private String userId = "";

    /**
     * Opens the subscription screen when a non-empty user id is stored; an empty id, which is the
     * default when the key is absent, launches login instead.
     */
    public static void openBannerSubscription(OffersActivity activity) {
        activity.userId = String.valueOf(activity.sharedPreferenceUtil.getString("user_id", ""));
        if (activity.userId.length() > 0) {
            activity.startActivity(new Intent(activity, SubscriptionActivity.class));
        } else {
            activity.launchLogin();
        }
    }

    /**
     * Same id check as the banner helper, but a signed-in user goes to profile editing.
     */
    public static void openEditProfile(OffersActivity activity) {
        activity.userId = String.valueOf(activity.sharedPreferenceUtil.getString("user_id", ""));
        if (activity.userId.length() > 0) {
            activity.startActivity(new Intent(activity, EditProfileActivity.class));
        } else {
            activity.launchLogin();
        }
    }

    /**
     * Reached from the buy-plan button; it leads to the same subscription screen as the banner.
     */
    public static void openSubscriptionPlan(OffersActivity activity) {
        activity.userId = String.valueOf(activity.sharedPreferenceUtil.getString("user_id", ""));
        if (activity.userId.length() > 0) {
            activity.startActivity(new Intent(activity, SubscriptionActivity.class));
        } else {
            activity.launchLogin();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_offers, null, false);
        // missingId always holds the id of the view about to be looked up, so when any lookup
        // returns null the nesting falls through to the throw at the end with the right name; for
        // example, if cl_toolbar is absent, missingId was set to cl_toolbar just before its
        // lookup.
        int missingId = R.id.bt_buy_plan;
        TextView btBuyPlan = (TextView) ViewBindings.findChildViewById(view, R.id.bt_buy_plan);
        if (btBuyPlan != null) {
            missingId = R.id.bt_complete_profile;
            TextView btCompleteProfile = (TextView) ViewBindings.findChildViewById(view, R.id.bt_complete_profile);
            if (btCompleteProfile != null) {
                missingId = R.id.cl_banner;
                View clBannerView = ViewBindings.findChildViewById(view, R.id.cl_banner);
                if (clBannerView != null) {
                    // The banner is an included layout, so its child views are bound through their
                    // own binding class and reached later as binding.clBanner.
                    BannerItemBinding clBanner = BannerItemBinding.bind(clBannerView);
                    missingId = R.id.cl_membership_desc;
                    ConstraintLayout clMembershipDesc = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_membership_desc);
                    if (clMembershipDesc != null) {
                        missingId = R.id.cl_profile_desc;
                        ConstraintLayout clProfileDesc = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_profile_desc);
                        if (clProfileDesc != null) {
                            missingId = R.id.cl_toolbar;
                            ConstraintLayout clToolbar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_toolbar);
                            if (clToolbar != null) {
                                missingId = R.id.cl_upper;
                                ConstraintLayout clUpper = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_upper);
                                if (clUpper != null) {
                                    missingId = R.id.iv_back;
                                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                                    if (ivBack != null) {
                                        missingId = R.id.iv_membership;
                                        ImageView ivMembership = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_membership);
                                        if (ivMembership != null) {
                                            missingId = R.id.offer_title;
                                            TextView offerTitle = (TextView) ViewBindings.findChildViewById(view, R.id.offer_title);
                                            if (offerTitle != null) {
                                                missingId = R.id.tv_membership;
                                                TextView tvMembership = (TextView) ViewBindings.findChildViewById(view, R.id.tv_membership);
                                                if (tvMembership != null) {
                                                    missingId = R.id.tv_offer_desc;
                                                    TextView tvOfferDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_offer_desc);
                                                    if (tvOfferDesc != null) {
                                                        missingId = R.id.tv_profile;
                                                        TextView tvProfile = (TextView) ViewBindings.findChildViewById(view, R.id.tv_profile);
                                                        if (tvProfile != null) {
                                                            missingId = R.id.tv_profile_desc;
                                                            TextView tvProfileDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_profile_desc);
                                                            if (tvProfileDesc != null) {
                                                                missingId = R.id.tv_talk_save;
                                                                TextView tvTalkSave = (TextView) ViewBindings.findChildViewById(view, R.id.tv_talk_save);
                                                                if (tvTalkSave != null) {
                                                                    // Reached only when all fifteen lookups succeeded;
                                                                    // the binding is built from the inflated root and
                                                                    // those fifteen views.
                                                                    binding = new MembershipBannerBinding((ConstraintLayout) view,
                                                                            btBuyPlan, btCompleteProfile, clBanner, clMembershipDesc,
                                                                            clProfileDesc, clToolbar, clUpper, ivBack, ivMembership,
                                                                            offerTitle, tvMembership, tvOfferDesc, tvProfile,
                                                                            tvProfileDesc, tvTalkSave);
                                                                    setContentView(binding.getRoot());
                                                                    // The banner image address is read from the
                                                                    // remote-config key "banner_syrevo_plus_2d" at
                                                                    // whatever value the config holds now; loading it is
                                                                    // left to ViewUtils.
                                                                    String offerUrl = RemoteConfigKt.get(FirebaseRemoteConfig.getInstance(), "banner_syrevo_plus_2d").asString();
                                                                    ViewUtils.loadImage(binding.clBanner.ivBanner, offerUrl, this);
                                                                    binding.clBanner.tvTitle.setText(getString(R.string.banner_syrevo_plus_title));
                                                                    binding.clBanner.tvDesc.setText(getString(R.string.banner_syrevo_plus_desc));
                                                                    binding.clBanner.tvAction.setText(getString(R.string.join_now_text));
                                                                    // The symbol is fetched once and used both in the
                                                                    // price text and to decide whether the upper section
                                                                    // stays visible.
                                                                    String currencySymbol = AppUtils.getCurrencySymbol(this);
                                                                    // The format string receives the price first and the
                                                                    // symbol second, so its placeholders must follow
                                                                    // that order; a stored price of 25 with symbol "$"
                                                                    // goes in as 25 then "$", and with no stored price
                                                                    // the default 10 is used. The price is the one
                                                                    // OffersResponseCallback saves from the offers
                                                                    // response.
                                                                    String PROFILE_DESC = String.format(getString(R.string.profile_complete_desc_text), sharedPreferenceUtil.getInt("complete_profile_price", 10), currencySymbol);
                                                                    binding.tvProfileDesc.setText(PROFILE_DESC);

                                                                    // The back icon closes this screen directly rather
                                                                    // than through the back dispatcher.
                                                                    binding.ivBack.setOnClickListener(v -> finish());
                                                                    // The upper section stays visible only for the
                                                                    // single currency symbol compared here; any other
                                                                    // symbol hides it.
                                                                    if (!currencySymbol.equals("\u20b9")) {
                                                                        VisibilityKt.gone(binding.clUpper);
                                                                    }
                                                                    // Each lambda passes this activity to a static
                                                                    // helper, which reads and updates its userId field.
                                                                    binding.clBanner.clItem.setOnClickListener(v -> openBannerSubscription(this));
                                                                    binding.btCompleteProfile.setOnClickListener(v -> openEditProfile(this));
                                                                    binding.btBuyPlan.setOnClickListener(v -> openSubscriptionPlan(this));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed; the exception names the id held in missingId,
        // ending in id/tv_talk_save when only the last view is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
