/*
 * Runs a four-page image walkthrough with dot indicators, and sends the user to sign-up when they
 * skip or step past the last page. Each time the screen is created it applies the stored language,
 * posts a high-importance notification that opens the main screen, and makes the status bar
 * transparent. The Next button advances one page at a time through getItem. Leaving for sign-up
 * stores a from-welcome flag and closes this screen.
 */
package com.syrevo.app.android.activities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.viewpager.widget.ViewPager
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.util.Locale

class WalkthroughActivity : BaseActivity(){

    var myViewPagerAdapter: MyViewPagerAdapter? = null
    var notificationIntent: Intent? = null
    private lateinit var dots : DotsIndicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walkthrough)
        // Reads the saved language id, falling back to "en" when none is stored.
        setDLocale(Locale(sharedPreferenceUtil.getString("language_id", "en").toString()))
        sendIntentNotification("Syrevo", "\uD83D\uDD49\uFE0F  Just One Stop and Solve All Problem By Suvich Astrologer\uD83D\uDE01")
        changeStatusBarColor()

        viewPager = findViewById(R.id.view_pager)
        dots = findViewById(R.id.dots)
        myViewPagerAdapter = MyViewPagerAdapter(this, layouts)
        viewPager.adapter = myViewPagerAdapter
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener)
        dots.setViewPager(viewPager)

        findViewById<TextView>(R.id.skip_tv).setOnClickListener {
            launchSignUp()
        }

        findViewById<TextView>(R.id.next_tv).setOnClickListener {
            // One past the current page; with four slides, pressing Next on index 3 gives 4, which
            // is not below the size, so sign-up opens instead of paging.
            val currentItem: Int = getItem(+1)
            if (currentItem < layouts!!.size) {
                viewPager.setCurrentItem(currentItem)
            } else {
                launchSignUp()
            }
        }
    }

    private fun sendIntentNotification(title: String, details: String) {
        notificationIntent = Intent(this@WalkthroughActivity, MainActivity::class.java)
        notificationIntent!!.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 0 with update-current reuses one pending intent across calls; a mutability
        // flag is required when targeting Android 12 or later.
        val contentIntent =
            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val channelId = getString(R.string.app_name) + "_123"
        val channelName = getString(R.string.app_name)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentIntent(contentIntent)
            .setContentTitle(title)
            .setContentText(details)
            .setStyle(NotificationCompat.BigTextStyle().bigText(details))
            .setSmallIcon(R.drawable.ic_small_icon)
            .setAutoCancel(true)
            .setTicker(details)
            .setWhen(System.currentTimeMillis())
            .setOngoing(false)
            .build()
        // A fixed id means each new walkthrough launch replaces the earlier notification instead
        // of adding another.
        notificationManager?.notify(0x7b, notification)
    }

    var viewPagerPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Shows Skip on every page except the last; nothing here hides it, so on the last page
            // it keeps whatever visibility it already had.
            if (position != layouts!!.size - 1) {
                findViewById<TextView>(R.id.skip_tv).visibility = View.VISIBLE
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    lateinit var viewPager: ViewPager
    private fun getItem(i: Int): Int {
        return viewPager.currentItem + i
    }

    private fun launchSignUp() {
        val intent = Intent(this@WalkthroughActivity, SignUpActivity::class.java)
        // The flag travels both as an extra and in saved preferences, so it outlives this one
        // intent; finish removes the walkthrough from the back stack.
        intent.putExtra("from_welcome", true)
        sharedPreferenceUtil.setBoolean("from_welcome", true)
        sharedPreferenceUtil.save()
        startActivity(intent)
        finish()
    }

    class MyViewPagerAdapter(val context: Context, val layouts: IntArray?) : androidx.viewpager.widget.PagerAdapter() {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Each page inflates its own slide and returns the view itself as the page key, which is
         * why isViewFromObject compares by identity and destroyItem can cast it back to View to
         * remove it.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = layoutInflater.inflate(R.layout.layout_image_slider, container, false)
            val img: ImageView = view.findViewById(R.id.slider_imageView)
            img.setImageResource(layouts!![position])
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return layouts!!.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            container.removeView(view)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }

    /**
     * Declared after onCreate but initialized at construction, so it is already set when onCreate
     * builds the adapter; its size drives both the page count and the Next bound.
     */
    var layouts: IntArray? = intArrayOf(R.drawable.walkth_one, R.drawable.walkth_two, R.drawable.walkth_three, R.drawable.walkth_four)

    private fun changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The layout flags let content extend under the status bar, and the transparent color
            // takes effect because the window is set to draw system bar backgrounds.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }
}
