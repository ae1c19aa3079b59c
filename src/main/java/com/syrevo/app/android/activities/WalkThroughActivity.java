/*
 * Shows a three-page swipeable onboarding screen and then opens login. onCreate builds the view
 * binding by hand and applies the saved language. It creates a notification channel and posts a
 * notification, requests the messaging token, and hides the status bar. Last, it connects the
 * pager, its adapter, the page listener, the dot indicator and the skip and next buttons. Helpers
 * such as nextPage are static and take the activity, so listener classes can reach its fields.
 * openLoginScreen is the single way out to login.
 */
package com.syrevo.app.android.activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.syrevo.app.android.BaseActivity;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.OnboardingBinding;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.Locale;

public final class WalkThroughActivity extends BaseActivity {
    public static final int $stable = 0;
    public OnboardingBinding binding;
    public DotsIndicator dots;
    private WalkThroughPagerAdapter myViewPagerAdapter;
    /**
     * The page count comes from this array's length, three drawables in order.
     */
    private int[] layouts = {R.drawable.walkth_one, R.drawable.walkth_two, R.drawable.walkth_three};
    public ViewPager viewPager;

    /**
     * Created with the activity and added to the pager in onCreate.
     */
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener = new WalkThroughPageListener(this);

    /**
     * Gives helper classes access to the page drawables.
     */
    public static final int[] getLayouts(WalkThroughActivity activity) {
        return activity.layouts;
    }

    public final void openLoginScreen() {
        // The from_welcome mark is passed twice, once as an intent extra and once as a stored
        // preference. The preference is committed before the next screen starts.
        Intent intent = new Intent(this, LoginSignUpActivity.class);
        intent.putExtra("from_welcome", true);
        this.sharedPreferenceUtil.putBoolean("from_welcome", true);
        this.sharedPreferenceUtil.commit();
        startActivity(intent);
        // Finishing removes onboarding from the back stack, so Back from login does not return
        // here.
        finish();
    }

    /**
     * Moves one page forward, or leaves onboarding after the last page. On page 1, the next index
     * 2 is below 3, so the pager moves. On page 2, index 3 is not below 3, so login opens.
     */
    public static void nextPage(WalkThroughActivity activity) {
        int currentItem = activity.viewPager.getCurrentItem() + 1;
        if (currentItem < activity.layouts.length) {
            activity.viewPager.setCurrentItem(currentItem);
            return;
        }
        // Disabling next keeps a second tap from opening login twice.
        activity.binding.nextTv.setEnabled(false);
        activity.openLoginScreen();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_walkthrough, null, false);
        // The id holds the view currently being looked up, so the error at the end names the
        // missing one.
        int id = R.id.dots;
        DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(view, R.id.dots);
        if (dotsIndicator != null) {
            id = R.id.next_tv;
            TextView nextTv = (TextView) ViewBindings.findChildViewById(view, R.id.next_tv);
            if (nextTv != null) {
                id = R.id.skip_tv;
                TextView skipTv = (TextView) ViewBindings.findChildViewById(view, R.id.skip_tv);
                if (skipTv != null) {
                    id = R.id.view_pager;
                    ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, R.id.view_pager);
                    if (pager != null) {
                        this.binding = new OnboardingBinding((RelativeLayout) view, dotsIndicator, nextTv, skipTv, pager);
                        setContentView(this.binding.getRoot());
                        // The saved language id sets the locale, defaulting to English.
                        BaseActivity.Companion.setDLocale(new Locale(String.valueOf(this.sharedPreferenceUtil.getString("language_id", "en"))));
                        // The channel id is the app name followed by the suffix "_123".
                        String channelId = getString(R.string.app_name) + "_123";
                        String channelName = getString(R.string.app_name);
                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        // Notification channels exist only from API 26, so older versions post
                        // without one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                            if (notificationManager != null) {
                                notificationManager.createNotificationChannel(channel);
                            }
                        }
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
                        builder.setContentTitle("Starpath");
                        builder.setContentText("\ud83d\udd49 Just One Stop and Solve All Problem By Starpath Astrologer \ud83d\ude01");
                        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                        style.bigText("\ud83d\udd49 Just One Stop and Solve All Problem By Starpath Astrologer \ud83d\ude01");
                        builder.setStyle(style);
                        builder.setSmallIcon(R.drawable.ic_small_icon);
                        builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
                        builder.setAutoCancel(true);
                        builder.setTicker("\ud83d\udd49 Just One Stop and Solve All Problem By Starpath Astrologer \ud83d\ude01");
                        builder.setWhen(System.currentTimeMillis());
                        builder.setOngoing(false);
                        Notification notification = builder.build();
                        if (notificationManager != null) {
                            // Id 123 replaces any earlier notification with the same id instead of
                            // stacking another.
                            notificationManager.notify(123, notification);
                        }
                        // Requests the messaging token asynchronously, and the listener handles
                        // the result later.
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenCompleteListener(this, 10));
                        Window window = getWindow();
                        // Lets the window draw system bar backgrounds, which setStatusBarColor
                        // below needs to take effect.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        // API 30 and up hides the status bar through the insets controller. Older
                        // versions use the fullscreen flag instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            WindowInsetsController insetsController = getWindow().getInsetsController();
                            if (insetsController != null) {
                                insetsController.hide(WindowInsets.Type.statusBars());
                            }
                        } else {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                        // A transparent status bar lets the content show through behind it.
                        window.setStatusBarColor(Color.TRANSPARENT);
                        OnboardingBinding onboardingBinding = this.binding;
                        this.viewPager = onboardingBinding.viewPager;
                        this.dots = onboardingBinding.dots;
                        this.myViewPagerAdapter = new WalkThroughPagerAdapter(this, this.layouts);
                        this.viewPager.setAdapter(this.myViewPagerAdapter);
                        this.viewPager.addOnPageChangeListener(this.viewPagerPageChangeListener);
                        // The indicator is bound after the adapter is set, so it can count the
                        // pages.
                        this.dots.setViewPager(this.viewPager);
                        // The skip and next views get the same listener class with action codes 0
                        // and 1.
                        this.binding.skipTv.setOnClickListener(new WalkThroughClickListener(this, 0));
                        this.binding.nextTv.setOnClickListener(new WalkThroughClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached when any of the four required views is missing from the layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
