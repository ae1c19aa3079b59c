package com.syrevo.app.android.live.activities

import android.content.Context
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.syrevo.app.android.R
import com.syrevo.app.android.live.rtc.EventHandler
import com.syrevo.app.android.live.stats.StatsManager
import com.syrevo.app.android.live.utils.PrefManager
import com.syrevo.app.android.liveAgora.rtc.AgoraEventHandler
import com.syrevo.app.android.liveAgora.rtc.AgoraRtcHelper
import com.syrevo.app.android.model.Data
import io.agora.rtc.RtcEngine

/**
 * Base of the legacy live screens (Agora 3.x). The screens draw under the status bar and get
 * onGlobalLayoutCompleted once their layout is measured, with mStatusBarHeight set. The 3.x engine,
 * its settings and stats are kept once for the process (the Application class in use,
 * ApplicationClass, holds only the 4.x engine); the engine is made on first use.
 */
abstract class BaseActivity : AppCompatActivity() {
    protected var mStatusBarHeight = 0

    /** The astrologer's channel token from the live data this screen was opened with ("pojo_data"). */
    protected val astroToken: String
        get() = (intent?.getSerializableExtra("pojo_data") as? Data)?.astrologerAgoraToken ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) mStatusBarHeight = resources.getDimensionPixelSize(id)
        val decor = window.decorView
        decor.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                decor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                onGlobalLayoutCompleted()
            }
        })
    }

    /** Called once, when the screen's layout has been measured. */
    protected open fun onGlobalLayoutCompleted() {}

    protected fun config(): AgoraRtcHelper = engineConfig

    protected fun statsManager(): StatsManager = stats

    protected fun rtcEngine(): RtcEngine = engine(applicationContext)

    protected fun registerRtcEventHandler(handler: EventHandler) {
        eventHandler.addHandler(handler)
    }

    protected fun removeRtcEventHandler(handler: EventHandler) {
        eventHandler.removeHandler(handler)
    }

    companion object {
        private val engineConfig = AgoraRtcHelper()
        private val stats = StatsManager()
        private val eventHandler = AgoraEventHandler()
        private var rtcEngine: RtcEngine? = null

        /** Makes the engine on first use and applies the saved stats and mirror settings. */
        @Synchronized
        private fun engine(context: Context): RtcEngine {
            rtcEngine?.let { return it }
            val engine = RtcEngine.create(context, context.getString(R.string.private_app_id), eventHandler)
            val pref = PrefManager.getPreferences(context)
            val showStats = pref.getBoolean("pref_enable_stats", false)
            engineConfig.isStatsEnabled = showStats
            stats.enableStats(showStats)
            engineConfig.mirrorLocalIndex = pref.getInt("pref_mirror_local", 0)
            engineConfig.mirrorRemoteIndex = pref.getInt("pref_mirror_remote", 0)
            engineConfig.mirrorEncodeIndex = pref.getInt("pref_mirror_encode", 0)
            rtcEngine = engine
            return engine
        }
    }
}
