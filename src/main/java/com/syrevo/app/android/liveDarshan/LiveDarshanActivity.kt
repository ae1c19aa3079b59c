/*
 * Renders an interactive virtual temple: onCreate builds a TempleBinding by hand, starts the gate,
 * bell and message-ticker effects, and registers observers and click listeners on a
 * LiveDarshanViewModel. Each onResume asks for gifts, wallet balance, deity images and a Firestore
 * text version. Public handle methods take those results and fill the deity list and the four gift
 * category lists. refreshGifts shows the chosen category, and a tapped gift reaches
 * onGiftSelected, which plays thali, flower, coin or prashad effects. Companion functions take the
 * activity as a parameter and read its private fields, so listener and runnable objects can drive
 * it.
 */
package com.syrevo.app.android.liveDarshan

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.TempleBinding
import com.syrevo.app.android.liveDarshan.adapters.GiftAdapter
import com.syrevo.app.android.liveDarshan.adapters.GodsAdapter
import com.syrevo.app.android.liveDarshan.adapters.GodsBackAdapter
import com.syrevo.app.android.liveDarshan.database.ChangeVersionHandler
import com.syrevo.app.android.liveDarshan.models.DarshanImage
import com.syrevo.app.android.liveDarshan.models.DataItemLiveDarshan
import com.syrevo.app.android.liveDarshan.models.LiveDarshanResponseModel
import com.syrevo.app.android.liveDarshan.models.MandirChadhawaData
import com.syrevo.app.android.liveDarshan.models.Quadruple
import com.syrevo.app.android.liveDarshan.models.LiveDarshanResponseModelKt.getMonthDayLD
import com.syrevo.app.android.liveDarshan.models.LiveDarshanResponseModelKt.getWeekDayLD
import com.syrevo.app.android.liveDarshan.utils.AnimationHelper
import com.syrevo.app.android.liveDarshan.utils.GiftType
import com.syrevo.app.android.liveDarshan.utils.MusicAartiBottomSheet
import com.syrevo.app.android.liveDarshan.utils.MusicPlayer
import com.syrevo.app.android.liveDarshan.utils.RotateTransformation
import com.syrevo.app.android.liveDarshan.utils.ThaliTouchListener
import com.syrevo.app.android.model.UserWalletBalance
import com.syrevo.app.android.network.NetworkError
import com.syrevo.app.android.network.NetworkResult
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.NetworkState
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import nl.dionsegijn.konfetti.KonfettiView

class LiveDarshanActivity : BaseActivity() {
    /**
     * Deities shown in rvGodsTwo; showGods clears and refills this same list, and the adapter
     * holds a reference to it rather than a copy.
     */
    private val listGods = ArrayList<LiveDarshanResponseModel>()
    /**
     * Filled from the assets JSON in onCreate before the ticker coroutine first reads it; reading
     * it earlier throws because it is lateinit.
     */
    internal lateinit var messages: List<MandirChadhawaData>
    /**
     * Wallet balance plus pcCoins rounded to two decimals by handleWalletBalance; stays 0.0 until
     * a successful balance response arrives.
     */
    private var totalBalance = 0.00

    companion object {
        const val DefIndex = 0

        @JvmStatic
        fun showTapTarget(
            interationCounter: Ref.IntRef,
            targetViews: List<Quadruple<View, String, String, Int>>,
            activity: LiveDarshanActivity
        ) {
            try {
                // Ends the tour once the index passes the last entry. With four targets, indices 0
                // to 3 show steps and index 4 hides cvFaceView, which showInstructions made
                // visible.
                if (interationCounter.element >= targetViews.size) {
                    activity.binding.cvFaceView.visibility = View.GONE
                    return
                }
                val (view, title, description, radius) = targetViews[interationCounter.element]
                val tapTarget = com.getkeepsafe.taptargetview.TapTarget.forView(view, title, description)
                // Colours, sizes and flags keep the library's defaults; only the typeface is set.
                val typeface = Typeface.SANS_SERIF
                tapTarget.textTypeface(typeface)
                // TapTargetView reads the radius in dp, so the per-step numbers from onCreate (30,
                // 50, 60, 30) set the size of each highlight circle.
                tapTarget.targetRadius(radius)
                TapTargetView.showFor(activity, tapTarget, TourTargetCallback(interationCounter, targetViews, activity))
            } catch (e: Exception) {
                AndroidHelpers.logConcatenated("LiveDarshanActivity ->>> ", e.message, LogHolder.Companion)
            }
        }

        @JvmStatic
        fun showMusicSheet(activity: LiveDarshanActivity) {
            // Does nothing to the UI if the sheet has not been created yet. The music request goes
            // through the view model, and its result comes back through the dataAartiMusic
            // observer registered in onCreate.
            activity.bottomSheetMusic?.show(activity.supportFragmentManager, "AartiMusic")
            activity.liveMandirViewModel.getAartiMusic()
        }

        @JvmStatic
        fun showGods(activity: LiveDarshanActivity, list: ArrayList<LiveDarshanResponseModel>) {
            // The "showAccording" preference picks the matching key: true (the default) uses the
            // weekday string, false uses the month-day string. Both are lowercased so the contains
            // test below ignores case.
            val today = if (activity.sharedPreferenceUtil.getBoolean("showAccording", true)) {
                getWeekDayLD().lowercase(Locale.ROOT)
            } else {
                getMonthDayLD().lowercase(Locale.ROOT)
            }
            val updatedList = ArrayList<LiveDarshanResponseModel>()
            for (model in list) {
                // A substring test, so several models can match and be marked. For example, a
                // today key "mon" selects a model whose weekDay is "Mon,Thu". Only the first
                // marked model is displayed below.
                model.isSelected = model.weekDay.lowercase(Locale.ROOT).contains(today.lowercase(Locale.ROOT), false)
                updatedList.add(model)
            }
            activity.listGods.clear()
            activity.listGods.addAll(updatedList)
            // The adapter is built before the fallback below changes listGods[0], but it shares
            // the same model objects, so that later isSelected change still reaches it.
            val godsAdapter = GodsAdapter(activity.listGods, activity.recyclerViewIntLive)
            val selectedModel = activity.listGods.firstOrNull { it.isSelected }
            // Uses the first matching deity. If none matches, the first item is marked and shown.
            // An empty list shows no images, but the adapter is still set and the spinner hidden.
            if (selectedModel != null) {
                activity.runOnUiThread { showGodImages(selectedModel, activity) }
            } else if (activity.listGods.isNotEmpty()) {
                activity.listGods[0].isSelected = true
                val firstModel = activity.listGods[0]
                activity.runOnUiThread { showGodImages(firstModel, activity) }
            }
            activity.binding.apply {
                rvGodsTwo.adapter = godsAdapter
                progressBarGods.visibility = View.GONE
                rvGodsTwo.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun onBackClicked(activity: LiveDarshanActivity) {
            activity.doubleBackToExitPressedOnce = true
            activity.onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun stopRightBell(activity: LiveDarshanActivity) {
            activity.binding.ivBellRight.clearAnimation()
            activity.stopBellSound()
        }

        @JvmStatic
        fun stopLeftBell(activity: LiveDarshanActivity) {
            activity.binding.ivBellLeft.clearAnimation()
        }

        @JvmStatic
        fun showGodImages(model: LiveDarshanResponseModel, activity: LiveDarshanActivity) {
            var headline = ""
            val images = ArrayList<DarshanImage>()
            for (image in model.images) {
                if (image.isEnable) {
                    images.add(image)
                }
            }
            try {
                val savedHeadline = activity.sharedPreferenceUtil
                    .getString(model.weekDay.toString().lowercase(Locale.ROOT), "")
                if (savedHeadline != null) {
                    headline = savedHeadline
                }
                val binding = activity.binding
                if (headline.isEmpty()) {
                    binding.hsHeadline.visibility = View.GONE
                } else {
                    binding.hsHeadline.visibility = View.VISIBLE
                    // Posting defers the scroll until tvHeadline has been laid out and attached.
                    binding.tvHeadline.post { scrollHeadline(binding, headline) }
                }
            } catch (e: Exception) {
            }
            val godsBackAdapter = GodsBackAdapter(images)
            activity.binding.tvGodName.text = model.title
            activity.binding.rvGodsBack.adapter = godsBackAdapter
        }

        @JvmStatic
        fun ringRightBell(activity: LiveDarshanActivity, view: View) {
            val bellRightRunnable = activity.bellRightRunnable
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.bell_shake)
            view.clearAnimation()
            view.removeCallbacks(bellRightRunnable)
            view.startAnimation(animation)
            view.postDelayed(bellRightRunnable, 5000L)
            activity.stopBellSound()
            val player = MediaPlayer.create(activity, R.raw.bell)
            activity.mediaPlayerBell = player
            if (player != null) {
                player.start()
                player.isLooping = false
            }
        }

        @JvmStatic
        fun ringLeftBell(activity: LiveDarshanActivity, view: View) {
            // Same steps as ringRightBell, with bellLeftRunnable. Both bells store their sound in
            // the single mediaPlayerBell field, and stopBellSound runs first, so only the most
            // recently rung bell keeps sounding.
            val bellLeftRunnable = activity.bellLeftRunnable
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.bell_shake)
            view.clearAnimation()
            view.removeCallbacks(bellLeftRunnable)
            view.startAnimation(animation)
            view.postDelayed(bellLeftRunnable, 5000L)
            activity.stopBellSound()
            val player = MediaPlayer.create(activity, R.raw.bell)
            activity.mediaPlayerBell = player
            if (player != null) {
                player.start()
                player.isLooping = false
            }
        }

        @JvmStatic
        fun showKonfetti(activity: LiveDarshanActivity) {
            val showCustomViews: KonfettiView = activity.binding.showCustomViews
            val flowerShape = nl.dionsegijn.konfetti.models.Shape.DrawableShape(
                ContextCompat.getDrawable(showCustomViews.context, R.drawable.genda_flower)!!, false
            )
            val random = Random.Default
            val firstSize = random.nextInt(15, 40)
            val secondSize = random.nextInt(15, 40)
            val thirdSize = random.nextInt(15, 40)
            val particleSystem = nl.dionsegijn.konfetti.ParticleSystem(showCustomViews)
            particleSystem.setRotationEnabled(false)
            // Direction, fade-out and rotation speed keep the library's defaults.
            particleSystem.setSpeed(2f, 2f)
            particleSystem.setTimeToLive(5000L)
            particleSystem.addShapes(flowerShape)
            particleSystem.addSizes(
                nl.dionsegijn.konfetti.models.Size(firstSize, firstSize.toFloat()),
                nl.dionsegijn.konfetti.models.Size(secondSize, secondSize.toFloat()),
                nl.dionsegijn.konfetti.models.Size(thirdSize, thirdSize.toFloat())
            )
            // Before layout the width and height are 0, so every particle would start from the
            // view's top-left corner.
            particleSystem.setPosition(0f, showCustomViews.width.toFloat(), 0f, showCustomViews.height.toFloat() / 2)
            particleSystem.streamFor(80, 3000L)
        }

        @JvmStatic
        fun refreshCommonAdapter(activity: LiveDarshanActivity) {
            // Redraws every row of the current gift list without replacing its adapter.
            activity.binding.rvCommon.adapter?.notifyDataSetChanged()
        }

        @JvmStatic
        fun toggleCoins(activity: LiveDarshanActivity, binding: TempleBinding) {
            if (!activity.isCoinOpen) {
                activity.selectedGiftLive = GiftType.COINS_GIFT
                activity.refreshGifts(activity.listCoins)
                binding.tvGiftName.text = activity.getString(R.string.coins)
            } else {
                activity.selectedGiftLive = GiftType.NOTHING
                activity.toggleGiftsPanel()
            }
            activity.updateGiftButtons()
        }

        @JvmStatic
        fun toggleCoinsGift(activity: LiveDarshanActivity, binding: TempleBinding) {
            if (!activity.isCoinOpen) {
                activity.selectedGiftLive = GiftType.COINS_GIFT
                activity.refreshGifts(activity.listCoins)
                binding.tvGiftName.text = activity.getString(R.string.coins)
            } else {
                activity.selectedGiftLive = GiftType.NOTHING
                activity.toggleGiftsPanel()
            }
            activity.updateGiftButtons()
        }

        @JvmStatic
        fun togglePrashad(activity: LiveDarshanActivity, binding: TempleBinding) {
            if (!activity.isPrashadOpen) {
                activity.selectedGiftLive = GiftType.PARSHAD_GIFT
                activity.refreshGifts(activity.listPrashad)
                binding.tvGiftName.text = activity.getString(R.string.prashad)
            } else {
                activity.selectedGiftLive = GiftType.NOTHING
                activity.toggleGiftsPanel()
            }
            activity.updateGiftButtons()
        }

        @JvmStatic
        fun toggleFlowers(activity: LiveDarshanActivity, binding: TempleBinding) {
            if (!activity.isFlowerOpen) {
                activity.selectedGiftLive = GiftType.FLOWERS_GIFT
                activity.refreshGifts(activity.listFlowers)
                binding.tvGiftName.text = activity.getString(R.string.flowers)
            } else {
                activity.selectedGiftLive = GiftType.NOTHING
                activity.toggleGiftsPanel()
            }
            activity.updateGiftButtons()
        }

        @JvmStatic
        fun toggleThali(activity: LiveDarshanActivity, binding: TempleBinding) {
            if (!activity.isThaliOpen) {
                activity.selectedGiftLive = GiftType.THALI_GIFT
                activity.refreshGifts(activity.listThalis)
                binding.tvGiftName.text = activity.getString(R.string.thali)
            } else {
                activity.selectedGiftLive = GiftType.NOTHING
                activity.toggleGiftsPanel()
            }
            activity.updateGiftButtons()
        }

        @JvmStatic
        fun stopMusic(activity: LiveDarshanActivity) {
            // The shared static MusicPlayer is released only when this activity holds a
            // MusicPlayer reference. The music bar is hidden in either case.
            if (activity.musicAartiPlayer != null) {
                MusicPlayer.getMediaPlayer()?.release()
                MusicPlayer.clearMediaPlayer()
            }
            activity.binding.llMusic.visibility = View.GONE
        }

        /** Slides the headline across the screen, once every 20 s, without end. */
        fun scrollHeadline(binding: TempleBinding, headline: String) {
            // The animation runs from the right screen edge to minus the text width, so the text
            // starts fully off-screen on the right and ends fully off on the left. For example, a
            // 1080 px screen and 600 px of text travel 1680 px in 20 s, about 84 px/s. The width
            // comes from the system display metrics, not the view.
            val textWidth = binding.tvHeadline.paint.measureText(headline)
            val screenWidth = android.content.res.Resources.getSystem().displayMetrics.widthPixels.toFloat()
            val animator = android.animation.ObjectAnimator.ofFloat(binding.tvHeadline, "translationX", screenWidth, -textWidth)
            animator.duration = 20000
            animator.repeatCount = ValueAnimator.INFINITE
            animator.interpolator = android.view.animation.LinearInterpolator()
            binding.tvHeadline.text = headline
            (binding.tvHeadline.getTag(R.id.tvHeadline) as? ValueAnimator)?.cancel()
            // The previous animator is kept in a view tag and cancelled on the line above before
            // the new one is stored, so repeated calls do not stack animations. onDestroy cancels
            // whichever animator is in the tag.
            binding.tvHeadline.setTag(R.id.tvHeadline, animator)
            animator.start()
        }

        // The helpers' static accessors and the gift actions they call.
        @JvmStatic fun getBinding(activity: LiveDarshanActivity) = activity.binding
        @JvmStatic fun getBottomSheetMusic(activity: LiveDarshanActivity) = activity.bottomSheetMusic
        @JvmStatic fun getCurrentScreen(activity: LiveDarshanActivity) = activity.currentScreen
        @JvmStatic fun getDoubleBackToExitPressedOnce(activity: LiveDarshanActivity) = activity.doubleBackToExitPressedOnce
        @JvmStatic fun setDoubleBackToExitPressedOnce(activity: LiveDarshanActivity, value: Boolean) { activity.doubleBackToExitPressedOnce = value }
        @JvmStatic fun getHandler(activity: LiveDarshanActivity) = activity.handler
        @JvmStatic fun getListGods(activity: LiveDarshanActivity) = activity.listGods
        @JvmStatic fun getMediaPlayerAarti(activity: LiveDarshanActivity) = activity.mediaPlayerAarti
        @JvmStatic fun getMusicAartiPlayer(activity: LiveDarshanActivity) = activity.musicAartiPlayer
        @JvmStatic fun setMusicAartiPlayer(activity: LiveDarshanActivity, player: MusicPlayer?) { activity.musicAartiPlayer = player }
        @JvmStatic fun getSelectedGiftLive(activity: LiveDarshanActivity) = activity.selectedGiftLive
        @JvmStatic fun getSelectedListData(activity: LiveDarshanActivity) = activity.selectedListData
        @JvmStatic fun getTotalBalance(activity: LiveDarshanActivity) = activity.totalBalance
        /**
         * selectGift plays the local effect for a tapped gift; sendGift starts the network
         * submission. Both only forward to the private methods.
         */
        @JvmStatic fun selectGift(activity: LiveDarshanActivity, darshan: DataItemLiveDarshan, position: Int) = activity.onGiftSelected(darshan, position)
        @JvmStatic fun sendGift(activity: LiveDarshanActivity, darshan: DataItemLiveDarshan, position: Int) = activity.sendGift(darshan, position)

        @JvmStatic
        fun exitWithError(activity: LiveDarshanActivity) {
            // isAlreadyExit makes the toast and finish happen once, even when several failures
            // report. onResume's catch block and setAlreadyExit use the same flag.
            if (!activity.isAlreadyExit) {
                activity.isAlreadyExit = true
                activity.showToast("Something went wrong, Please try again after sometime", false)
                activity.finish()
            }
        }
    }

    /**
     * Built by hand in onCreate. Companion helpers that touch it must not run before onCreate.
     */
    internal lateinit var binding: TempleBinding
    private lateinit var liveMandirViewModel: LiveDarshanViewModel
    /**
     * For thali gifts, true when a different thali position is chosen and false when the same one
     * is tapped again. onGiftSelected uses it to decide whether to stop the aarti.
     */
    private var alreadyPlaying = false
    private var isAlreadyExit = false
    /**
     * Comes from the "currentScreen" intent extra (default 0) and is only exposed through
     * getCurrentScreen.
     */
    private var currentScreen = 0

    /**
     * The available items of the current category. The same list object is handed to GiftAdapter
     * and is cleared and refilled on each refreshGifts.
     */
    private var selectedListData = ArrayList<DataItemLiveDarshan>()
    private var selectedGiftLive = GiftType.NOTHING
    /**
     * Position of the chosen thali in the gift list, or -1 when none is chosen.
     */
    private var selectedThali = -1

    private var paymentSymbol = ""

    /**
     * Toggles the panel between translationX 0 (shown) and its own width (pushed off to the right)
     * over 500 ms. The flag flips at once, not when the animation ends. It starts false, so the
     * first call slides the panel to 0.
     */
    private fun toggleGiftsPanel() {
        binding.apply {
            if (!isRecyclerViewVisible) {
                // Slide in from right (visible)
                llGifts.animate().translationX(0f).setDuration(500).start()
                isRecyclerViewVisible = true
            } else {
                // Slide out to right (hidden)
                llGifts.animate().translationX(llGifts.width.toFloat()).setDuration(500).start()
                isRecyclerViewVisible = false
            }
        }
    }

    private var isRecyclerViewVisible = false

    /**
     * Keeps only items whose available is exactly true; null and false are dropped. An already
     * visible panel replays the layout animation, and a hidden one slides in. A new GiftAdapter is
     * created on every call with the current selectedGiftLive, so that field must already hold the
     * new category.
     */
    fun refreshGifts(list: ArrayList<DataItemLiveDarshan>) {
        selectedListData.clear()
        list.forEach {
            if (it.available == true) {
                selectedListData.add(it)
            }
        }
        binding.apply {
            if (isRecyclerViewVisible) {
                val layoutAnimation = AnimationUtils.loadLayoutAnimation(
                    this@LiveDarshanActivity,
                    R.anim.layout_animation
                )
                rvCommon.layoutAnimation = layoutAnimation
                rvCommon.scheduleLayoutAnimation()
            } else {
                toggleGiftsPanel()
            }
            rvCommon.adapter =
                GiftAdapter(selectedListData, selectedGiftLive, recyclerViewIntLiveNew, paymentSymbol)
        }
    }

    /**
     * Category lists filled by handleLiveGifts and passed to refreshGifts by the toggle functions.
     */
    private val listThalis = ArrayList<DataItemLiveDarshan>()
    private val listFlowers = ArrayList<DataItemLiveDarshan>()
    private val listCoins = ArrayList<DataItemLiveDarshan>()
    private val listPrashad = ArrayList<DataItemLiveDarshan>()

    /**
     * True from the start of the looping thali path animation and aarti sound until
     * stopThaliAnimation.
     */
    private var isPlayingThaliAnimation = false

    /**
     * Resets the thali, stops and releases the aarti player, and removes any pending
     * updateRunnable post. Each step is null-safe, so a second call, as in onDestroy, does no
     * harm.
     */
    fun stopThaliAnimation() {
        binding.apply {
            isPlayingThaliAnimation = false
            AnimationHelper.returnToInitialPosition(ivCenterThali)
            mediaPlayerAarti?.stop()
            mediaPlayerAarti?.release()
            mediaPlayerAarti = null
            handler.removeCallbacks(updateRunnable)
        }
    }

    /**
     * Derived flags: only updateGiftButtons sets them, from selectedGiftLive.
     */
    private var isThaliOpen = false
    private var isFlowerOpen = false
    private var isCoinOpen = false
    private var isPrashadOpen = false

    /**
     * selectedGiftLive holds one value, so at most one flag and one button become active. NOTHING
     * makes all four inactive. Call this after every change to selectedGiftLive so the toggles
     * read the right state.
     */
    fun updateGiftButtons() {
        binding.apply {
            isThaliOpen = selectedGiftLive == GiftType.THALI_GIFT
            isFlowerOpen = selectedGiftLive == GiftType.FLOWERS_GIFT
            isCoinOpen = selectedGiftLive == GiftType.COINS_GIFT
            isPrashadOpen = selectedGiftLive == GiftType.PARSHAD_GIFT
            fabThali.background = ContextCompat.getDrawable(
                this@LiveDarshanActivity,
                if (isThaliOpen) R.drawable.active_button else R.drawable.inactive_button
            )
            fabFlower.background = ContextCompat.getDrawable(
                this@LiveDarshanActivity,
                if (isFlowerOpen) R.drawable.active_button else R.drawable.inactive_button
            )
            fabCoins.background = ContextCompat.getDrawable(
                this@LiveDarshanActivity,
                if (isCoinOpen) R.drawable.active_button else R.drawable.inactive_button
            )
            fabPrashad.background = ContextCompat.getDrawable(
                this@LiveDarshanActivity,
                if (isPrashadOpen) R.drawable.active_button else R.drawable.inactive_button
            )
        }
    }

    /**
     * Created in onCreate with musicInt; null before that, which showMusicSheet tolerates.
     */
    private var bottomSheetMusic: MusicAartiBottomSheet? = null
    fun getBottomSheetMusic() = bottomSheetMusic
    fun getLiveMandirViewModel() = liveMandirViewModel
    fun getIsAlreadyExit() = isAlreadyExit
    /**
     * Sets the flag one way only; nothing shown resets it.
     */
    fun setAlreadyExit() { isAlreadyExit = true }

    private var mediaPlayerBell: MediaPlayer? = null

    /**
     * stopMusic and onDestroy only check whether this is non-null; the sound itself is released
     * through MusicPlayer's static player.
     */
    private var musicAartiPlayer: MusicPlayer? = null

    /**
     * Nulling the field after release makes later calls no-ops. Calling stop on a MediaPlayer that
     * was already released would throw IllegalStateException.
     */
    fun stopBellSound() {
        mediaPlayerBell?.let { mediaPlayer ->
            mediaPlayer.stop()
            mediaPlayer.release()
        }
        mediaPlayerBell = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_live_darshan, null, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each lookup throws with the resource name if the id is absent, so a layout change that
        // removes a view fails here.
        val chadhawaMessageTv = findRequiredView<TextView>(R.id.chadhawa_message_tv)
        val clWallet = findRequiredView<ConstraintLayout>(R.id.clWallet)
        val cvFaceView = findRequiredView<CardView>(R.id.cvFaceView)
        val fabCoins = findRequiredView<ImageView>(R.id.fabCoins)
        val fabFlower = findRequiredView<ImageView>(R.id.fabFlower)
        val fabMusic = findRequiredView<ImageView>(R.id.fabMusic)
        val fabPrashad = findRequiredView<ImageView>(R.id.fabPrashad)
        val fabThali = findRequiredView<ImageView>(R.id.fabThali)
        val hsHeadline = findRequiredView<HorizontalScrollView>(R.id.hsHeadline)
        val ivBack = findRequiredView<ImageView>(R.id.ivBack)
        val ivBellLeft = findRequiredView<ImageView>(R.id.ivBellLeft)
        val ivBellLeftt = findRequiredView<ImageView>(R.id.ivBellLeftt)
        val ivBellRight = findRequiredView<ImageView>(R.id.ivBellRight)
        val ivCenterKheer = findRequiredView<ImageView>(R.id.ivCenterKheer)
        val ivCenterThali = findRequiredView<LottieAnimationView>(R.id.ivCenterThali)
        val ivCoin = findRequiredView<ImageView>(R.id.ivCoin)
        val ivDonationBox = findRequiredView<ImageView>(R.id.ivDonationBox)
        val ivDonationBoxFront = findRequiredView<ImageView>(R.id.ivDonationBoxFront)
        val ivGods = findRequiredView<ImageView>(R.id.ivGods)
        val ivImageLoader = findRequiredView<ImageView>(R.id.ivImageLoader)
        val ivMusic = findRequiredView<RelativeLayout>(R.id.ivMusic)
        val ivStopMusic = findRequiredView<ImageView>(R.id.ivStopMusic)
        val ivTempleTop = findRequiredView<ImageView>(R.id.ivTempleTop)
        val ivToolbarWallet = findRequiredView<LottieAnimationView>(R.id.iv_toolbar_wallet)
        val laGate = findRequiredView<LottieAnimationView>(R.id.laGate)
        val llGifts = findRequiredView<LinearLayout>(R.id.llGifts)
        val llMusic = findRequiredView<RelativeLayout>(R.id.llMusic)
        val llWallet = findRequiredView<RelativeLayout>(R.id.llWallet)
        val progressBarGods = findRequiredView<ProgressBar>(R.id.progressBarGods)
        val rlGods = findRequiredView<RelativeLayout>(R.id.rlGods)
        val rvCommon = findRequiredView<RecyclerView>(R.id.rvCommon)
        val rvGodsBack = findRequiredView<ViewPager2>(R.id.rvGodsBack)
        val rvGodsTwo = findRequiredView<RecyclerView>(R.id.rvGodsTwo)
        val showCustomViews = findRequiredView<KonfettiView>(R.id.showCustomViews)
        val showForPooja = findRequiredView<KonfettiView>(R.id.showForPooja)
        val tvChadava = findRequiredView<TextView>(R.id.tvChadava)
        val tvCreditBy = findRequiredView<TextView>(R.id.tvCreditBy)
        val tvFlowers = findRequiredView<TextView>(R.id.tvFlowers)
        val tvGiftName = findRequiredView<TextView>(R.id.tvGiftName)
        val tvGodName = findRequiredView<TextView>(R.id.tvGodName)
        val tvHeadline = findRequiredView<TextView>(R.id.tvHeadline)
        val tvMusic = findRequiredView<TextView>(R.id.tvMusic)
        val tvMusicName = findRequiredView<TextView>(R.id.tvMusicName)
        val tvPrashad = findRequiredView<TextView>(R.id.tvPrashad)
        val tvThali = findRequiredView<TextView>(R.id.tvThali)
        val tvToolbarWallet = findRequiredView<TextView>(R.id.tv_toolbar_wallet)
        // The constructor takes the views by position. Adding or reordering a view means matching
        // TempleBinding's parameter order exactly.
        binding = TempleBinding(
            view as RelativeLayout,
            chadhawaMessageTv, clWallet, cvFaceView, fabCoins, fabFlower,
            fabMusic, fabPrashad, fabThali, hsHeadline, ivBack,
            ivBellLeft, ivBellLeftt, ivBellRight, ivCenterKheer, ivCenterThali,
            ivCoin, ivDonationBox, ivDonationBoxFront, ivGods, ivImageLoader,
            ivMusic, ivStopMusic, ivTempleTop, ivToolbarWallet, laGate,
            llGifts, llMusic, llWallet, progressBarGods, rlGods,
            rvCommon, rvGodsBack, rvGodsTwo, showCustomViews, showForPooja,
            tvChadava, tvCreditBy, tvFlowers, tvGiftName, tvGodName,
            tvHeadline, tvMusic, tvMusicName, tvPrashad, tvThali,
            tvToolbarWallet
        )
        this.setContentView(binding.root)
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        liveMandirViewModel = ViewModelProvider(this)[LiveDarshanViewModel::class.java]
        binding.laGate.visibility = View.VISIBLE
        paymentSymbol = AppUtils.getCurrencySymbol(this)
        currentScreen = intent.getIntExtra("currentScreen", 0)

        // Registered with the activity as lifecycle owner: results are delivered only while it is
        // started, and the observers are removed on destroy.
        liveMandirViewModel.apply {
            liveGiftsData.observe(this@LiveDarshanActivity, FunctionObserver(GiftSentHandler(this@LiveDarshanActivity)))
            userWalletBal.observe(this@LiveDarshanActivity, FunctionObserver(WalletBalanceHandler(this@LiveDarshanActivity)))
            sendGiftData.observe(this@LiveDarshanActivity, FunctionObserver(TransactionResultHandler(this@LiveDarshanActivity)))
            getBhagwanData.observe(this@LiveDarshanActivity, FunctionObserver(BhagwanImagesHandler(this@LiveDarshanActivity)))
            dataAartiMusic.observe(this@LiveDarshanActivity, FunctionObserver(AartiMusicHandler(this@LiveDarshanActivity)))
        }

        binding.apply {
            fabThali.apply {
                // The integer selects the action inside ActionClickListener: fabCoins 0, fabThali
                // 1, fabPrashad 2, ivDonationBox 3, fabFlower 4.
                setOnClickListener(ActionClickListener(this@LiveDarshanActivity, binding, 1))
            }

            fabFlower.apply {
                setOnClickListener(ActionClickListener(this@LiveDarshanActivity, binding, 4))
            }

            fabCoins.apply {
                setOnClickListener(ActionClickListener(this@LiveDarshanActivity, binding, 0))
            }

            fabPrashad.apply {
                setOnClickListener(ActionClickListener(this@LiveDarshanActivity, binding, 2))
            }

            ivBellRight.apply {
                // DarshanControlClickListener codes used here: ivBack 0, fabMusic 1, ivStopMusic
                // 2, clWallet 3, ivBellRight 4, ivBellLeft 5.
                setOnClickListener(DarshanControlClickListener(this@LiveDarshanActivity, 4))
            }

            ivBellLeft.apply {
                setOnClickListener(DarshanControlClickListener(this@LiveDarshanActivity, 5))
            }

            // Runs both bell listeners once on open, exactly as taps would.
            ivBellRight.performClick()
            ivBellLeft.performClick()

            // Posted on a new main-looper Handler rather than the handler field, so onDestroy's
            // removeCallbacks does not cover it.
            Handler(Looper.getMainLooper()).postDelayed(ActivityActionRunnable(this@LiveDarshanActivity, 1), 1000)

            // The whole asset is read on the main thread and parsed as a JSON array. The ticker's
            // messages.random() throws NoSuchElementException if the array is empty.
            val messagesJson = assets.open("mandir_chadhawa.json").bufferedReader().use { it.readText() }
            messages = Gson().fromJson(messagesJson, Array<MandirChadhawaData>::class.java).toList()

            // The loop is tied to lifecycleScope, so it is cancelled on destroy. Each round takes
            // the first name, the message and the minutes from three independent random entries.
            lifecycleScope.launch {
                while (isActive) {
                    chadhawaMessageTv.apply {
                        post {
                            val displayWidth = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 86f, resources.displayMetrics
                            )
                            val text = "${messages.random().firstName} ${messages.random().message} ${getString(
                                R.string.chadhawa_toast)} (${messages.random().minutesAgo} ${getString(R.string.minute_ago)})"
                            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                                typeface =
                                    ResourcesCompat.getFont(this@LiveDarshanActivity, R.font.font_style)
                            }
                            // Layout width is the screen width minus 86 dp. If the text needs more
                            // than two lines, its words are split into two halves. For example, 9
                            // words give a chunk size of (9+1)/2 = 5, so one line of 5 words and
                            // one of 4.
                            val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, (resources.displayMetrics.widthPixels - displayWidth).toInt()).build()
                            val lineCount = staticLayout.lineCount
                            if (lineCount > 2) {
                                setText(
                                    text.split("\\s+".toRegex()).chunked((text.split("\\s+".toRegex()).size + 1) / 2)
                                        .map { it.joinToString(" ") }.joinToString("\n")
                                )
                            } else {
                                setText(text)
                            }

                            startAnimation(
                                AnimationUtils.loadAnimation(
                                    this@LiveDarshanActivity,
                                    R.anim.fade_out_after_delay
                                )
                            )
                        }
                    }
                    // IntRange.random includes both ends, so a new message appears every 5000 to
                    // 6000 ms.
                    delay((5000..6000).random().toLong())
                }
            }

            // musicInt is a property initializer, so it already exists when onCreate runs, even
            // though it is declared later in the class.
            bottomSheetMusic = MusicAartiBottomSheet(musicInt)

            laGate.apply {
                playAnimation()
                // Halves the gate animation's playback speed.
                speed = 0.5f
            }

            ivCenterThali.setOnTouchListener(ThaliTouchListener())

            ivDonationBox.setOnClickListener(ActionClickListener(this@LiveDarshanActivity, binding, 3))

            ivBack.apply {
                setOnClickListener(DarshanControlClickListener(this@LiveDarshanActivity, 0))
            }

            fabMusic.setOnClickListener(DarshanControlClickListener(this@LiveDarshanActivity, 1))

            ivStopMusic.setOnClickListener(DarshanControlClickListener(this@LiveDarshanActivity, 2))

            clWallet.setOnClickListener(DarshanControlClickListener(this@LiveDarshanActivity, 3))
        }

        // The tour shows only while the stored count is below 1. showInstructions raises the count
        // before the first step, so later opens skip the tour even if this one is abandoned. The
        // last number in each entry is the highlight radius.
        if (sharedPreferenceUtil.getInt("instructionCount", 0) < 1) {
            val instructions = listOf<Quadruple<View, String, String, Int>>(
                Quadruple(binding.fabThali, getString(R.string.apni_shardha_anusar_bhet_chadaye), getString(R.string.apni_shardha_anusar_bhet_chadaye_description), 30),
                Quadruple(binding.ivBellLeft, getString(R.string.ghanti_bjane_ke_liye), getString(R.string.ghanti_bjane_ke_liye_description), 50),
                Quadruple(binding.ivCenterThali, getString(R.string.aarti_ki_thali_ghumane_ke), getString(R.string.aarti_ki_thali_ghumane_ke_description), 60),
                Quadruple(binding.cvFaceView, getString(R.string.bhagwan_ki_images_change), getString(R.string.bhagwan_ki_images_change_description), 30)
            )
            try {
                showInstructions(instructions)
            } catch (e: Exception) {
                AndroidHelpers.logConcatenated("LiveDarshanActivity ->>> ", e.message, LogHolder.Companion)
            }
        }

        // Registered with the activity as lifecycle owner, so it is active only while the activity
        // is and takes over the system back action.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))

        // Logs an open event with the stored user id to both analytics calls. Failures are
        // swallowed so opening continues.
        try {
            val userId = sharedPreferenceUtil.getString("user_id", "") ?: ""
            val bundle = Bundle().apply {
                putString("user_id", userId)
            }
            app.logAnalyticsEvent(bundle, "OpenLiveMandirCount")
            app.logCustomEvent(bundle, "OpenLiveMandirCount")
        } catch (e: Exception) {
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerAarti?.let { mediaPlayer ->
            mediaPlayer.stop()
            mediaPlayer.release()
        }
        mediaPlayerAarti = null
        handler.removeCallbacks(updateRunnable)
        (binding.tvHeadline.getTag(R.id.tvHeadline) as? ValueAnimator)?.cancel()
        binding.tvHeadline.setTag(R.id.tvHeadline, null)
        stopBellSound()
        stopThaliAnimation()
        if (musicAartiPlayer != null) {
            MusicPlayer.getMediaPlayer()?.release()
            MusicPlayer.clearMediaPlayer()
        }
    }

    /**
     * Passed to MusicAartiBottomSheet in onCreate to receive the user's music choice.
     */
    private val musicInt = AartiMusicSelectListener(this)

    /**
     * Main-thread handler used only for updateRunnable, which onGiftSelected posts and
     * stopThaliAnimation and onDestroy remove.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateRunnable = ConfettiRepeatRunnable(this)

    /**
     * Aarti sound for the thali effect: created looping in onGiftSelected and released by
     * stopThaliAnimation and onDestroy.
     */
    private var mediaPlayerAarti: MediaPlayer? = null

    /**
     * Set by onBackClicked just before dispatching back, and readable through the companion
     * accessors.
     */
    private var doubleBackToExitPressedOnce = false

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        try {
            if (NetworkState.isNetworkAvailable(this)) {
                // The gift fetch runs on the IO dispatcher in its own CoroutineScope, separate
                // from lifecycleScope.
                CoroutineScope(Dispatchers.IO).launch { fetchMandirGiftsCoroutine(this@LiveDarshanActivity) }
                fetchUserData()
                // The spinner stays until showGods hides it when the deity list arrives.
                binding.progressBarGods.visibility = View.VISIBLE
                liveMandirViewModel.getBhagwanImages()
                checkTextVersion()
            } else {
                AppDialogs.showNoInternetDialog(this@LiveDarshanActivity)
            }
        } catch (e: Exception) {
            AndroidHelpers.logConcatenated("LiveDarshanActivity ->>> ", e.message, LogHolder.Companion)
            if (!isAlreadyExit) {
                isAlreadyExit = true
                showToast("Something went wrong, Please try again after sometime", false)
                finish()
            }
        }
    }

    /**
     * Posted 5 s after each ring by ringRightBell and ringLeftBell, and removed and reposted on
     * every new ring.
     */
    private val bellRightRunnable = ActivityActionRunnable(this, 0)
    private val bellLeftRunnable = ActivityActionRunnable(this, 3)

    /**
     * Click target handed to every GiftAdapter that refreshGifts creates.
     */
    private val recyclerViewIntLiveNew = GiftItemClickListener(this)

    /**
     * Click target handed to the GodsAdapter built in showGods.
     */
    private val recyclerViewIntLive = GodSelectListener(this)

    /**
     * An empty list returns before the count is touched. Otherwise the persisted count goes up
     * before the first step, and preference errors are ignored so the tour still runs. The fresh
     * IntRef starts at 0, so the tour begins at the first entry.
     */
    fun showInstructions(targetViews: List<Quadruple<View, String, String, Int>>) {
        if (targetViews.isEmpty()) return

        try {
            val currentCount = sharedPreferenceUtil.getInt("instructionCount", 0) + 1
            sharedPreferenceUtil.putInt("instructionCount", currentCount)
            sharedPreferenceUtil.save()
        } catch (e: Exception) {
        }

        val interationCounter = Ref.IntRef()

        binding.cvFaceView.visibility = View.VISIBLE

        showTapTarget(interationCounter, targetViews, this)
    }

    /**
     * Keeps deities that are enabled and have at least one image. Images are filtered for isEnable
     * only later, in showGodImages, so a deity whose images are all disabled passes here and shows
     * an empty pager. On an exception, ActivityActionRunnable code 2 runs on the UI thread.
     */
    fun handleGodsList(list: List<LiveDarshanResponseModel>) {
        try {
            val activeGods = ArrayList<LiveDarshanResponseModel>()
            for (model in list) {
                if (model.isEnable && model.images.isNotEmpty()) {
                    activeGods.add(model)
                }
            }
            runOnUiThread { showGods(this, activeGods) }
        } catch (e: Exception) {
            AndroidHelpers.logConcatenated("LiveDarshanActivity ->>> ", e.message, LogHolder.Companion)
            runOnUiThread(ActivityActionRunnable(this, 2))
        }
    }

    fun handleApiError(result: NetworkResult) {
        // Only NetworkError shows a toast; other NetworkResult types pass silently.
        if (result is NetworkError) {
            showToast(result.exception.message.toString(), false)
        }
    }

    private fun onGiftSelected(darshan: DataItemLiveDarshan, position: Int) {
        // Plays the local effect for the current category; NOTHING and any other value do nothing.
        when (selectedGiftLive) {
            GiftType.THALI_GIFT -> {
                // Trace: tapping thali position 2 sets alreadyPlaying true and starts the looping
                // path, aarti sound and updateRunnable. Tapping 2 again sets it false, and the
                // running animation is stopped. Tapping 3 while 2 plays keeps the aarti and swaps
                // only the Lottie file. The Lottie animation is loaded and played in every case.
                if (selectedThali == position) {
                    selectedThali = -1
                    alreadyPlaying = false
                } else {
                    alreadyPlaying = true
                    selectedThali = position
                }
                binding.ivCenterThali.setAnimationFromUrl(darshan.imageUrl.toString())
                binding.ivCenterThali.playAnimation()
                if (isPlayingThaliAnimation) {
                    if (!alreadyPlaying) {
                        stopThaliAnimation()
                    }
                } else {
                    if (!isPlayingThaliAnimation) {
                        AnimationHelper.startPathAnimation(binding.ivCenterThali, true)
                    }
                    isPlayingThaliAnimation = true
                    AnimationHelper.getPathAnimator()?.repeatCount = ValueAnimator.INFINITE
                    val player = MediaPlayer.create(this, R.raw.temple_aarti_sound)
                    mediaPlayerAarti = player
                    if (player != null) {
                        player.start()
                        player.isLooping = true
                    }
                    // updateRunnable is posted only when the aarti player could be created.
                    if (mediaPlayerAarti != null) {
                        handler.post(updateRunnable)
                    }
                }
            }

            GiftType.FLOWERS_GIFT -> {
                val name = darshan.name
                // Lowercasing first makes the "bel" test case-insensitive; a null name counts as
                // false. The image loads into ivImageLoader, and the load listener receives the
                // flag.
                val isBel = name?.lowercase(Locale.ROOT)?.contains("bel", false) ?: false
                Glide.with(this).load(darshan.imageUrl)
                    .listener(KonfettiImageLoadListener(this, isBel))
                    .into(binding.ivImageLoader)
            }

            GiftType.COINS_GIFT -> {
                // A tap is ignored while a coin animation runs. Without a running thali, the path
                // animation plays once (repeatCount 0) instead of looping.
                if (AnimationHelper.isAnimating()) {
                    return
                }
                if (!isPlayingThaliAnimation) {
                    AnimationHelper.startPathAnimation(binding.ivCenterThali, false)
                    AnimationHelper.getPathAnimator()?.repeatCount = 0
                }
                // Coins priced at 5 or less are drawn upright, and costlier ones rotated 90°. For
                // example, a 5-coin gift shows at 0° and a 10-coin gift at 90°.
                val rotation = if (darshan.priceInCoins!! <= 5) 0f else 90f
                Glide.with(this).load(darshan.imageUrl)
                    .transform(RotateTransformation(rotation))
                    .into(binding.ivCoin)
                AnimationHelper.animateCoinToTarget(binding.ivCoin, binding.ivDonationBox)
                binding.ivBellRight.performClick()
                binding.ivBellLeft.performClick()
            }

            GiftType.PARSHAD_GIFT -> {
                // A tap is ignored while the prashad animation runs. Image load errors are
                // swallowed, so the bells still ring.
                if (!AnimationHelper.isPrashadAnimate()) {
                    AnimationHelper.animatePrashad(binding.ivCenterKheer)
                    try {
                        Glide.with(this).load(darshan.imageUrl).into(binding.ivCenterKheer)
                    } catch (e: Exception) {
                    }
                    binding.ivBellRight.performClick()
                    binding.ivBellLeft.performClick()
                }
            }

            else -> {}
        }
    }

    private fun sendGift(darshan: DataItemLiveDarshan, position: Int) {
        // Offline, only the no-internet dialog shows and nothing is sent. Online, the send runs on
        // the IO dispatcher with the stored user id.
        val userId = sharedPreferenceUtil.getString("user_id", "").toString()
        if (NetworkState.isNetworkAvailable(this)) {
            CoroutineScope(Dispatchers.IO).launch {
                sendLiveGiftCoroutine(this@LiveDarshanActivity, userId, darshan, position)
            }
            return
        }
        AppDialogs.showNoInternetDialog(this)
    }

    @SuppressLint("SetTextI18n")
    fun handleLiveGifts(list: ArrayList<DataItemLiveDarshan>) {
        // Groups gifts by mandirGiftType, which is compared with the GiftType ordinal as a string.
        // If THALI_GIFT were declared second, its key would be "1". Reordering GiftType therefore
        // changes which items land in each list, and types matching no category are dropped. After
        // filling the lists, clicking fabThali opens thalis first. An empty response leaves the
        // old lists and shows a toast.
        if (list.isNotEmpty()) {
            val groupedList = list.groupBy { it.mandirGiftType }
            val thaliList = groupedList[GiftType.THALI_GIFT.ordinal.toString()] ?: emptyList()
            val flowersList = groupedList[GiftType.FLOWERS_GIFT.ordinal.toString()] ?: emptyList()
            val coinsList = groupedList[GiftType.COINS_GIFT.ordinal.toString()] ?: emptyList()
            val prashadList = groupedList[GiftType.PARSHAD_GIFT.ordinal.toString()] ?: emptyList()

            listThalis.clear()
            listFlowers.clear()
            listCoins.clear()
            listPrashad.clear()

            listThalis.addAll(thaliList)
            listFlowers.addAll(flowersList)
            listCoins.addAll(coinsList)
            listPrashad.addAll(prashadList)

            binding.fabThali.performClick()
            return
        }
        showToast("Try again after sometime", false)
    }

    fun handleWalletBalance(balance: UserWalletBalance) {
        // Needs a non-null balance and the success string "true"; otherwise the label is left
        // untouched. A null pcCoins counts as 0. For example, 100 + 50 gives 150.0, and
        // Double.toString shows "150.0", not "150.00".
        if (balance.balance != null && balance.success == "true") {
            val total = (balance.balance ?: 0.0) + (balance.pcCoins ?: 0.0)
            totalBalance = AppUtils.formatTwoDecimals(total).toDouble()
            binding.tvToolbarWallet.text =
                getString(R.string.user_wallet_live, paymentSymbol, totalBalance.toString())
            binding.tvToolbarWallet.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun fetchUserData() {
        val userId = sharedPreferenceUtil.getString("user_id", "")
        // Skips the wallet fetch when no user_id is stored; otherwise it runs on the IO
        // dispatcher.
        if (userId.toString() != "") {
            CoroutineScope(Dispatchers.IO).launch { userWalletBalanceCoroutine(this@LiveDarshanActivity) }
        }
    }

    private fun checkTextVersion() {
        // Reads the liveDarshan/updateTextVersion document once. On success, ChangeVersionHandler
        // receives the snapshot along with the stored "savedDailyVersion" (default 0) and the
        // preferences. On failure, false goes straight to the same result handler it was given.
        val resultHandler = IgnoreBooleanHandler
        val savedDailyVersion = sharedPreferenceUtil.getInt("savedDailyVersion", 0)
        val task = FirebaseFirestore.getInstance().collection("liveDarshan").document("updateTextVersion").get()
        val versionHandler = ChangeVersionHandler(savedDailyVersion, sharedPreferenceUtil, resultHandler)
        task.addOnSuccessListener(OnSuccessListener { versionHandler(it) })
            .addOnFailureListener(OnFailureListener { resultHandler(false) })
    }
}
