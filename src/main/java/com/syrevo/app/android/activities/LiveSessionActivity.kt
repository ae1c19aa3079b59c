/*
 * Shows two lists of live sessions, current and upcoming, each fetched with Retrofit on a
 * background call and handled in callbacks on this activity. onCreate starts the current-session
 * request, and only a successful reply to it starts the upcoming request, so the screen always
 * fills in that order. The fields hold the two lists and the two Call objects, which onStop
 * cancels and onRestart uses to decide whether to reload. Tapping a row opens a detail screen with
 * that row's object as an intent extra, and the upcoming adapter can ask for rows to be removed
 * through UpcomingRemover.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.CurrentLiveAdapter
import com.syrevo.app.android.adapter.UpcomingLiveAdapter
import com.syrevo.app.android.model.AstrologerTokenListModel
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.model.LiveSession
import com.syrevo.app.android.model.LiveSessionModel
import com.syrevo.app.android.network.RetrofitClient
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.ConnectivityUtil
import com.syrevo.app.android.utilities.ErrorUtils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.visible

import java.net.SocketTimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveSessionActivity : BaseActivity() {

    /**
     * Current sessions from the last successful token-list reply; null until then, and indexed by
     * adapter position in liveSessionOnClick.
     */
    var liveSessionList: ArrayList<Data>? = null
    /**
     * Today's sessions followed by tomorrow's, built in getUpcomingLives; removeItem shrinks it
     * when a row leaves the list.
     */
    var upComingSessionList: ArrayList<LiveSession>? = null
    /**
     * Non-null once any token-list request has been made; onStop cancels it and onRestart treats
     * it as the sign that a reload is due.
     */
    var astrologerTokenListCall: Call<AstrologerTokenListModel>? = null
    var upcomingLiveListCall: Call<LiveSessionModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_session)

        val live = getString(R.string.live)
        setToolbars(live)

        // Pull to refresh passes true, so the refresh spinner is the only progress shown and
        // stopHideProgress clears that spinner instead of a dialog.
        findViewById<SwipeRefreshLayout>(R.id.live_swipe_main)!!.setOnRefreshListener {
            astrologerTokenList(true)
        }
        // The first load passes false and shows the progress dialog.
        astrologerTokenList(false)
    }

    /**
     *set toolbars
     * @param title
     * set title and left side image to display toolbars
     */
    fun setToolbars(title : String) {
        // Only on Android N and above, the start inset next to the navigation icon is set to zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<Toolbar>(R.id.toolbar_common)!!.contentInsetStartWithNavigation = 0
        }
        //img arrow image
        val imgLeftArrow = findViewById<Toolbar>(R.id.toolbar_common)!!.findViewById<ImageView>(R.id.ic_left_arrow_com)!!
        //title
        val titleView = findViewById<Toolbar>(R.id.toolbar_common)!!.findViewById<TextView>(R.id.title_common)!!
        //view
        val viewToolbars = findViewById<Toolbar>(R.id.toolbar_common)
        // The toolbar must become the support action bar before supportActionBar is read below, or
        // that value would stay null.
        setSupportActionBar(viewToolbars)

        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            // Show home icon
            actionBar.setDisplayShowHomeEnabled(true)
            // Hide actionbar title.
            actionBar.title = ""
        }

        //set title
        titleView.text = title
        // The custom arrow goes through the onBackPressed override below, so it closes the task
        // when this is the root screen.
        imgLeftArrow.setOnClickListener{
            onBackPressed()
        }
    }


    /**
     * liveSessionOnClick These method using Current Live adapter user  Item click event
     * @param position
     * Item click event using intent pass data to next screen
     */
    fun liveSessionOnClick(position: Int) {
        // Position comes from CurrentLiveAdapter and indexes liveSessionList, which was set before
        // that adapter was created.
        val intent = Intent(getContextBase(), com.syrevo.app.android.live.activities.MainActivity::class.java)
        intent.putExtra("pojo_data", liveSessionList!![position])

        (getContextBase() as BaseActivity).sharedPreferenceUtil.setString("access_token",
            liveSessionList!![position]?.astrologerAgoraToken.toString())
        // The token is saved before startActivity so the next screen can read it; if the item or
        // its token is null, toString() stores the text "null".
        sharedPreferenceUtil.save()

        startActivity(intent)

    }

    /**
     * upcomingSessionOnClick method using upcoming adapter user item click event
     * @param position
     * Item click event using intent pass data to next screen
     */
    fun upcomingSessionOnClick(position: Int) {
        val intent = Intent(getContextBase(), UpComingSessionDetails::class.java)
        // Position indexes the combined list, so with 2 sessions today, position 2 is the first
        // session of tomorrow.
        intent.putExtra("upcoming_session_data", upComingSessionList!![position])
        startActivity(intent)
    }


    /**
     * astrologerTokenList method (api call)
     * This using errors handler call in base activity
     */
    private fun astrologerTokenList(isSwipeRefresh: Boolean) {
        //swipe refresh
        if (ConnectivityUtil.checkInternetConnection(getContextBase())){
            // A swipe refresh already shows its own spinner, so the dialog appears only on a
            // normal load.
            if (!isSwipeRefresh) {
                showProgressDialog()
            }
            // The call is kept in a field so onStop can cancel it.
            astrologerTokenListCall = RetrofitClient.getClient.astrologerTokenList()
            astrologerTokenListCall?.enqueue(object : Callback<AstrologerTokenListModel> {
                override fun onResponse(
                    call: Call<AstrologerTokenListModel>,
                    response: Response<AstrologerTokenListModel>
                ) {
                    // Only HTTP 200 counts as a reply with data; any other code has its error body
                    // parsed for a message.
                    if (response.code() == 200) {
                        if (!isFinishing) {
                            // The success flag is compared as the string "true", not as a boolean.
                            if (response.body()?.success == "true") {
                                // Set before the upcoming request is chained, because that
                                // request's empty-screen check reads this list.
                                liveSessionList = response.body()?.data
                                if (liveSessionList?.size!! > 0) {
                                    findViewById<RecyclerView>(R.id.rv_current_live)!!.adapter =
                                        CurrentLiveAdapter(
                                            getContextBase(),
                                            liveSessionList
                                        ) { position ->
                                            liveSessionOnClick(position)
                                        }
                                    findViewById<ConstraintLayout>(R.id.cl_current_live)!!.visible()
                                } else {
                                    findViewById<ConstraintLayout>(R.id.cl_current_live)!!.gone()
                                }
                                //upcomingLiveList call using two list
                                getUpcomingLives()
                            } else {
                                showMessage("")
                            }
                        }else{
                            showMessage("")
                        }
                    } else {
                        if (!isFinishing) {
                            val error = response.errorBody()
                            // The raw error body is read to text and parsed by
                            // ErrorUtils.apiError, and its message field is shown.
                            val result = ErrorUtils.apiError(error?.string().toString())
                            showMessage(result.message.toString())
                        }
                    }
                    // Runs after every response branch; stopHideProgress itself skips work once
                    // the activity is finishing.
                    stopHideProgress(isSwipeRefresh)
                }

                override fun onFailure(call: Call<AstrologerTokenListModel>, t: Throwable) {
                    // Cancelling from onStop also lands here, so the progress is cleared; only a
                    // socket timeout shows a dialog, and other failures are silent.
                    stopHideProgress(isSwipeRefresh)
                    if (t is SocketTimeoutException){
                        if (!isFinishing){
                            DialogBoxError.AuthFailedDialog(
                                getContextBase(),
                                false,
                                getString(R.string.time_out_exception_occurred)
                            )
                        }
                    }
                }
            })
        }
        else{
            // No progress dialog was shown on this path, so only the refresh spinner needs
            // clearing.
            findViewById<SwipeRefreshLayout>(R.id.live_swipe_main)!!.isRefreshing = false
            DialogBoxError.noInternetDialogShow(getContextBase())
        }
    }
    /**
     * UpcomingLiveList method (api call)
     *  This using errors handler call in base activity
     */

    private fun getUpcomingLives(){
        if (ConnectivityUtil.checkInternetConnection(getContextBase())){
            // Kept so onStop can cancel it; onRestart does not call this directly but reaches it
            // through the token-list success path.
            upcomingLiveListCall = RetrofitClient.getClient.liveSessions()
            upcomingLiveListCall?.enqueue(object : Callback<LiveSessionModel> {
                override fun onResponse(
                    call: Call<LiveSessionModel>,
                    response: Response<LiveSessionModel>
                ) {
                    // A 401 opens the auth-failed dialog with true, and unlike the other branches
                    // it does not check isFinishing first.
                    if (response.code() == 401){
                        DialogBoxError.AuthFailedDialog(getContextBase(), true,
                            getString(R.string.unauthorized)
                        )
                    }else{
                        if (response.code() == 200) {
                            if (!isFinishing) {
                                //field check
                                if (response.body()?.success == "true") {
                                    // Today's list becomes the base. If it has items, tomorrow's
                                    // items are appended to that same list, so 2 today and 3
                                    // tomorrow give 5 rows. If it is empty or null, tomorrow's
                                    // list is used as it is.
                                    upComingSessionList = response.body()?.data!!.today
                                    // Today's sessions followed by tomorrow's, or only tomorrow's
                                    if (upComingSessionList != null && upComingSessionList!!.size > 0) {
                                        upComingSessionList!!.addAll(response.body()?.data!!.tomorrow)
                                    } else {
                                        upComingSessionList = response.body()?.data!!.tomorrow
                                    }
                                    //check null value or not -->
                                    if (upComingSessionList!=null){
                                        // The adapter receives an UpcomingRemover, so it can
                                        // report rows that should leave the list.
                                        if (upComingSessionList!!.isNotEmpty()){
                                            //item call method
                                            findViewById<RecyclerView>(R.id.rv_upcoming_live)!!.adapter = UpcomingLiveAdapter(
                                                getContextBase(), upComingSessionList!!, UpcomingRemover()
                                            ) {
                                                //call back
                                                    position, _ ->
                                                upcomingSessionOnClick(position)
                                            }
                                            findViewById<RecyclerView>(R.id.rv_upcoming_live)!!.isNestedScrollingEnabled = false
                                            findViewById<ConstraintLayout>(R.id.cl_upcoming_live)!!.visible()
                                        }else{
                                            findViewById<ConstraintLayout>(R.id.cl_upcoming_live)!!.gone()
                                        }
                                    }else{
                                        findViewById<ConstraintLayout>(R.id.cl_upcoming_live)!!.gone()
                                    }
                                } else {
                                    showMessage("")
                                }
                                // Runs after any 200 reply, even when success is not "true". With
                                // no current sessions and nothing today or tomorrow, both sections
                                // hide and the no-data panel shows; a null list counts as size 0.
                                if (liveSessionList?.size?:0 == 0 && upComingSessionList?.size?:0 == 0){
                                    findViewById<ConstraintLayout>(R.id.cl_current_live)!!.gone()
                                    findViewById<ConstraintLayout>(R.id.cl_upcoming_live)!!.gone()
                                    findViewById<ConstraintLayout>(R.id.cl_no_data)!!.visible()
                                } else {
                                    findViewById<ConstraintLayout>(R.id.cl_no_data)!!.gone()
                                }
                            }
                        } else {
                            if (!isFinishing) {
                                val error = response.errorBody()
                                val result = ErrorUtils.apiError(error?.string().toString())
                                showMessage(result.message.toString())
                            }
                        }
                    }

                }

                // Progress was already cleared by the first request's callback, so this failure
                // path only reports timeouts.
                override fun onFailure(call: Call<LiveSessionModel>, t: Throwable) {
                    if (t is SocketTimeoutException)run {
                        if (!isFinishing) {
                            DialogBoxError.AuthFailedDialog(
                                getContextBase(), false,
                                getString(R.string.time_out_exception_occurred)
                            )
                        }
                    }
                }
            })
        }
        else{
            findViewById<SwipeRefreshLayout>(R.id.live_swipe_main)!!.isRefreshing = false
            DialogBoxError.noInternetDialogShow(getContextBase())
        }
    }

    /** A session whose countdown ended leaves the upcoming list. */
    inner class UpcomingRemover : UpcomingLiveAdapter.EventListener {
        override fun removeItem(position: Int) {
            // Out-of-range positions are ignored. With 3 rows only 0 to 2 pass, and a null list
            // gives an empty range, so every position returns.
            if (isFinishing || position !in 0 until (upComingSessionList?.size ?: 0)) return
            upComingSessionList!!.removeAt(position)
            // The adapter on rv_upcoming_live is told that this position is gone, so the row
            // disappears without a full reload.
            findViewById<RecyclerView>(R.id.rv_upcoming_live)!!.adapter?.notifyItemRemoved(position)
        }
    }

    /**
     * stopHideProgress (Progress Hide)
     * @param swipe_refresh
     */
    fun stopHideProgress(swipe_refresh : Boolean){
        // Network callbacks can arrive after finish(), so no view or dialog is touched then.
        if (!isFinishing){
            if (swipe_refresh){
                // This must match the isSwipeRefresh value passed to astrologerTokenList, or a
                // dialog or spinner would be left showing.
                findViewById<SwipeRefreshLayout>(R.id.live_swipe_main)!!.isRefreshing = false
            }else{
                dismissProgressDialog()
            }
        }
    }

    /**
     * When the user presses back, the task is finished if this is the root screen,
     * otherwise the previous screen comes back and the upcoming live adapter is detached
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When nothing sits below this screen in the task, the task is finished and also removed
        // from recents.
        if (isTaskRoot) {
            finishAndRemoveTask()
        } else {
            // After the normal back handling, the upcoming list's adapter is cleared.
            super.onBackPressed()
            //Detach the upcoming live adapter
            findViewById<RecyclerView>(R.id.rv_upcoming_live)!!.adapter = null
        }
    }

    /**
     * Requests cancelled in onStop are sent again when the screen comes back
     */
    override fun onRestart() {
        super.onRestart()
        // If no request was ever made, for example when there was no connection at launch, a
        // restart does not reload; otherwise it reloads with the progress dialog.
        if (astrologerTokenListCall != null) {
            astrologerTokenList(false)
        }
    }

    /**
     * onStop method stop the all Api call using upcoming and current api call
     */
    override fun onStop() {
        // Retrofit reports a cancelled call through onFailure, so the token-list callback still
        // clears its progress indicator.
        if (astrologerTokenListCall != null) {
            astrologerTokenListCall?.cancel()
        }
        if (upcomingLiveListCall != null) {
            upcomingLiveListCall?.cancel()
        }
        super.onStop()
    }
}
