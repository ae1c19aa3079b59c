/*
 * Runs one chat order screen: onCreate either closes out an order that was left and ended by its
 * timer and returns at once, or builds the screen for a new or a past chat. For a new chat it
 * registers two local broadcast receivers, writes a start marker for the order to the Realtime
 * Database "chat" node, attaches the Firebase listener and wires the input controls; a past chat
 * gets a read-only layout. Both kinds then connect the chat on the main coroutine launcher, and
 * three seconds later may show the Remote Config agreement. showChatEnded switches the screen into
 * its ended state, and onDestroy and onStop release the receivers and the Sendbird connection
 * handler.
 */
package com.syrevo.app.android.chat.activity

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.sendbird.android.SendbirdChat
import com.singular.sdk.Singular
import com.syrevo.app.android.R
import com.syrevo.app.android.chat.adapter.ChatMessageAdapter
import com.syrevo.app.android.chat.adapter.ChatScrollObserver
import com.syrevo.app.android.databinding.ChatScreenBinding
import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.services.ChatEndService
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.BackgroundLauncher
import com.syrevo.app.android.utilities.ViewUtils

import java.util.HashMap

import org.json.JSONObject

/**
 * Passes itself to most helpers (adapter callbacks, swipe callback, text watchers, click
 * listeners), so those helpers act through this activity's members.
 */
class NewChatActivity : NewChatBaseActivity(), ChatActionListener, ChatEventListener {

    /**
     * Created eagerly with this activity and added to the list in setupChatRecycler.
     */
    private var onScrollListener = ChatScrollListener(this)
    /**
     * Main-thread handler used only to post the delayed hide of the date tag.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the pending hide so a newer showDateTag or onCreate can cancel it before it fires.
     */
    private var hideDateTagRunnable: Runnable? = null
    lateinit var mLayoutManager: LinearLayoutManager

    fun setupChatRecycler() {
        mChatAdapter =
            ChatMessageAdapter(
                MessageDeliveredCheck(this),
                MessageReadCheck(this),
                ResendOrDeleteDialog(this),
                ImagePreviewDialog(this),
                AudioPlaybackAction(this),
                OpenRechargeScreenAction(this),
                this)

        mLayoutManager = LinearLayoutManager(this)
        // With reverseLayout false, adapter position 0 sits at the top and later messages appear
        // below it.
        mLayoutManager.reverseLayout = false
        binding.recyclerGroupChat.layoutManager = mLayoutManager
        binding.recyclerGroupChat.adapter = mChatAdapter

        // Registered on the adapter so it is told of every data change in the list.
        mChatAdapterObserver =
            ChatScrollObserver(binding.recyclerGroupChat, mChatAdapter)
        mChatAdapter.registerAdapterDataObserver(mChatAdapterObserver)

        // The touch helper is attached only for a new chat
        val touchHelper =
            ItemTouchHelper(ChatSwipeCallback(this))

        if (isNewChat()) {
            touchHelper.attachToRecyclerView(binding.recyclerGroupChat)
        }

        // Unlike the swipe helper, the scroll listener is added for new and past chats alike.
        binding.recyclerGroupChat.addOnScrollListener(onScrollListener)
    }

    /**
     * The tag is shown, any earlier hide is cancelled and a new hide is posted for 2000 ms later.
     * Calls at 0 ms and 1500 ms therefore leave the tag visible until 3500 ms, not 2000 ms.
     */
    fun showDateTag(millis: Long) {
        binding.dateTagChat.setMillisecond(millis, true)
        hideDateTagRunnable?.let { handler.removeCallbacks(it) }
        val runnable = Runnable {
            binding.dateTagChat.setMillisecond(millis, false)
        }
        hideDateTagRunnable = runnable
        handler.postDelayed(runnable, 2000L)
    }

    /**
     * On a recharge-done broadcast it refetches the wallet, but only while the chat history group
     * is visible and the activity is not finishing.
     */
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "ACTION_CHAT_RECHARGE_DONE" && !isFinishing) {
              if (binding.chatHistoryGp.visibility == View.VISIBLE) {
                  fetchWalletBalance()
              }
            }
        }
    }

    /**
     * After the wallet is fetched, recharge time is added only when astrologerPrice is nonzero.
     */
    private val walletFetched = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "WALLET_FETCHED_DONE" && !isFinishing) {
               if(astrologerPrice != 0) {
                   addRechargeTime()
               }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // O_MR1 is API 27, so API 28 and above get the drawable background and older devices get a
        // flat grey.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            binding.chatRootCl.setBackgroundResource(R.drawable.bg_chat)
        } else {
            binding.chatRootCl.setBackgroundColor(ContextCompat.getColor(this, R.color.light_grey))
        }
        // The send button starts disabled.
        binding.chatChatBoxSendBtn.isEnabled = false

        // Clears the free_order flag and saves it before anything else reads preferences.
        sharedPreferenceUtil.putBoolean("free_order", false)
         sharedPreferenceUtil.save()
        // True when the stored chat_channel_left_order_id string contains this orderId as text;
        // the default is "0".
        val channelLeftList =
            sharedPreferenceUtil.getString("chat_channel_left_order_id", "0").contains(orderId.toString())

        // This path settles a chat that was left and ended by the timer: it refreshes the wallet,
        // reads time_consumed (0 when absent), marks the chat killed, cancels the timer, sends the
        // deduction and stops ChatEndService. The return skips every view setup below, including
        // the receivers and the chat connection.
        if (channelLeftList && sharedPreferenceUtil.getBoolean("chat_ended_by_timer",false) == true) {
            AppUtils.refreshWalletState(this)
            timeConsumed = intent?.extras?.getInt("time_consumed", 0) ?: 0
            astroId = sharedPreferenceUtil.getString("chat_astrologer_id","0").toString()
            dbReference =
                FirebaseDatabase.getInstance("https://realtime-db.example/")
                    .getReference("chat")
            timerStarted = true
            markChatKilled()
            cancelTimer()
            sendDeductRequest()
            stopService(Intent(this, ChatEndService::class.java))
            return
        } else {
            // The progress dialog stays up until something dismisses it, for example
            // showChatEnded.
            showProgressDialog(true)
        }

        binding.chatNameTv.text = astrologerName.orEmpty()
        ViewUtils.loadImageWithDefaultPic(
            binding.ivAstroProfile,
            astroImage.toString(),
            this
        )

        if (isNewChat()) {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                closeReceiver,
                IntentFilter("ACTION_CHAT_RECHARGE_DONE")
            )
            LocalBroadcastManager.getInstance(this).registerReceiver(
                walletFetched,
                IntentFilter("WALLET_FETCHED_DONE")
            )
            // MAX_MINUTES falls back to 0 and FIRST_CHAT_CONTENT to an empty string when they were
            // never stored.
            setMaxMinutes(sharedPreferenceUtil.getInt("MAX_MINUTES",0))
            setFirstChatContent(sharedPreferenceUtil.getString("FIRST_CHAT_CONTENT","").toString())
            astroId = sharedPreferenceUtil.getString("chat_astrologer_id","0").toString()

            try {
                // Clears every notification of the app; a failure is only printed, so setup goes
                // on.
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancelAll()
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }

            setDefaultOfferText()
            fetchRechargePlans()
            sharedPreferenceUtil.putString("current_activity", "chat_activity")
            sharedPreferenceUtil.save()
            dbReference =
                FirebaseDatabase.getInstance("https://realtime-db.example/")
                    .getReference("chat")
            (applicationContext as ApplicationClass).trackScreen("chatScreen")
            // setValue replaces whatever sits at chat/<orderId> with exactly these two entries,
            // and only then is the Firebase listener attached.
            val map: HashMap<String, String> = HashMap()
            map["orderId"] = "$orderId"
            map["chat"] = "start"
            dbReference?.child(orderId.toString())?.setValue(map)
            attachFirebaseListener()
            viewUpdateListener = this

            binding.chatChatBoxMessageEt.addTextChangedListener(SendButtonTextWatcher(this))
            // Keeps the text selection menu from opening
            binding.chatChatBoxMessageEt.customSelectionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                override fun onDestroyActionMode(mode: ActionMode?) {
                }
            }

            // Long presses are consumed so nothing can be pasted
            binding.chatChatBoxMessageEt.setOnLongClickListener {
                true
            }
            // One click listener class serves all controls; the integer picks the action, 0 to 3
            // here and 4 to 7 below.
            binding.messageToReplyCrossIv.setOnClickListener(ChatActionClickListener(this, 0))
            binding.chatChatBoxMessageEt.setOnClickListener(ChatActionClickListener(this, 1))
            binding.chatChatBoxSendBtn.setOnClickListener(ChatActionClickListener(this, 2))
            binding.chatChatBoxUploadIv.setOnClickListener(ChatActionClickListener(this, 3))
            binding.chatChatBoxMessageEt.addTextChangedListener(ChatInputTextWatcher(this))

        } else {
            binding.chatBackIv.visible()
            binding.chatInfoIv.invisible()
            binding.chatHistoryGp.gone()
        }

        // This runs for both new and past chats.
        BackgroundLauncher.launchMain { connectChatCoroutine() }


        // The date tag starts hidden at the current time, and any pending hide is dropped so it
        // cannot fire later.
        val timestamp = System.currentTimeMillis()
        hideDateTagRunnable?.let { handler.removeCallbacks(it) }
        binding.dateTagChat.setMillisecond(timestamp, false)
        binding.chatReviewLl.setOnClickListener(ChatActionClickListener(this, 4))
        binding.chatInfoIv.setOnClickListener(ChatActionClickListener(this, 5))
        binding.chatEndTv.setOnClickListener(ChatActionClickListener(this, 6))
        binding.chatBackIv.setOnClickListener(ChatActionClickListener(this, 7))
        // A separate main-looper handler is used here, so cancelling the date-tag runnable never
        // cancels this 3000 ms call.
        Handler(Looper.getMainLooper()).postDelayed({
            getChatAgreementFromRemote()
        }, 3000)

    }

    /**
     * Both receivers are unregistered here, although only a new chat registers them.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(walletFetched)

    }

    /**
     * Disables the chat, logs the same spend_virtual_currency event with user_id and spend_type
     * through both app loggers and Singular, then swaps the input area for the end message and the
     * review button. The local astroId holds the stored user_id and shadows the field of the same
     * name.
     */
    fun showChatEnded(message: String) {
        disableNewChat()
        val astroId = sharedPreferenceUtil.getString("user_id","")
        val bundle = Bundle()
        bundle.putString("user_id", astroId)
        bundle.putString("spend_type", "Chat Order")
        app.logEvent(bundle,"spend_virtual_currency")
        app.logAppEvent(bundle, "spend_virtual_currency")

        val eventValues = JSONObject()
        eventValues.put("user_id", astroId)
        eventValues.put("spend_type", "Chat Order")
        Singular.eventJSON(
            "spend_virtual_currency",
            eventValues
        )
        // Clearing swipedMessage together with hiding messageToReplyCl drops any reply in
        // progress.
        swipedMessage = null
        binding.chatEndMessage.text =
            "This is an automated message. $message For any issue, contact our customer support."
        binding.messageToReplyCl.gone()
        binding.chatEndMessage.visible()
        binding.chatBackIv.visible()
        binding.chatInfoIv.invisible()
        binding.chatHistoryGp.gone()
        binding.chatReviewLl.visible()
        dismissProgressDialog()
    }

    /**
     * The handler is removed only when Sendbird is initialized and a handler id is set, and this
     * happens before super.onStop().
     */
    override fun onStop() {
         if (SendbirdChat.isInitialized() && CONNECTION_HANDLER_ID.isNotEmpty()) {
            SendbirdChat.requireChatMain(true).removeConnectionHandler(CONNECTION_HANDLER_ID)
        }
        super.onStop()
    }

    /**
     * Shows the chat agreement the app's Remote Config holds under "chat_agreement", if any.
     */
    private fun getChatAgreementFromRemote() {
        val agreement = FirebaseRemoteConfig.getInstance().get("chat_agreement").asString()
        // The agreement shows only when Remote Config holds a non-empty value and the activity is
        // not finishing, since this call arrives three seconds after onCreate.
        if (agreement.isNotEmpty() && !isFinishing) {
            AppDialogs.showSimpleMessageDialog(this, agreement)
        }
    }
}
