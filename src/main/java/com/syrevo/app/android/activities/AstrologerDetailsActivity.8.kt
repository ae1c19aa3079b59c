package com.syrevo.app.android.activities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.BlockUserBinding
import com.syrevo.app.android.interfaces.PositionListener
import com.syrevo.app.android.model.AstrologerDetailsModel
import com.syrevo.app.android.model.AstrologerPhotosModel
import com.syrevo.app.android.model.AstrologerStatus
import com.syrevo.app.android.model.FollowUnfollowModel
import com.syrevo.app.android.model.NextAvailableModel
import com.syrevo.app.android.model.PostData
import com.syrevo.app.android.model.PostListModel
import com.syrevo.app.android.model.ReviewModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.NetworkState
import retrofit2.Call

class AstrologerDetailsActivity : BaseActivity(), PositionListener, LoadListener {

    private var miBlock: MenuItem? = null
    private var isAstroBlocked: Boolean = false
    private var tempIncremental: Int = 0
    private var astrologerId: String = ""

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.astrologer_profile_menu, menu)
        miBlock = menu.findItem(R.id.mi_block)
        return true
    }


    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.mi_report -> {
                // An empty stored user_id sends the user to login instead of reporting.
                if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    // astrologerId must hold a numeric id by now. toInt() throws on its initial
                    // empty string.
                    val post = PostData("", "", false, 0, "", "", false, 0, "", "", astrologerId.toInt())
                    showReportDialog(post, "Astrologer")
                } else {
                    launchLogin()
                }
            }

            R.id.mi_block -> {
                if (sharedPreferenceUtil.getString("user_id", "") != "") {
                    // An already-blocked astrologer goes straight to blockAstrologerWithMessage
                    // with an empty message and false. No sheet or network check happens on this
                    // path.
                    if (isAstroBlocked) {
                        blockAstrologerWithMessage("", false)
                    } else {
                        // Network is checked before the sheet opens, so the block request is only
                        // offered when it can be sent.
                        if (NetworkState.isNetworkAvailable(contextBase)) {
                            val bottomSheetDialog =
                                BottomSheetDialog(contextBase, R.style.CustomBottomSheetDialogTheme)
                            val view = layoutInflater.inflate(R.layout.bottom_sheet_block_astrologer, null, false)
                            // Looks up a required child of the bottom sheet, failing with its resource name
                            fun findRequiredView(id: Int): View =
                                com.google.common.util.concurrent.o.f(id, view)
                                    ?: throw NullPointerException(
                                        "Missing required view with ID: " + view.resources.getResourceName(id)
                                    )
                            val blockButton = findRequiredView(R.id.block_button) as TextView
                            val etBlockMessage = findRequiredView(R.id.et_block_message) as EditText
                            val tvBlockDesc = findRequiredView(R.id.tv_block_desc) as TextView
                            val tvBlockNote = findRequiredView(R.id.tv_block_note) as TextView
                            val tvBlockTitle = findRequiredView(R.id.tv_block_title) as TextView
                            // The binding is assembled by hand from the inflated view. The layout
                            // root must be a ConstraintLayout or the cast throws.
                            val bottomSheet = BlockUserBinding(
                                view as ConstraintLayout,
                                blockButton,
                                etBlockMessage,
                                tvBlockDesc,
                                tvBlockNote,
                                tvBlockTitle
                            )
                            bottomSheetDialog.setContentView(bottomSheet.root)
                            // A transparent window lets only the sheet layout's own background
                            // show.
                            bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            bottomSheet.etBlockMessage.imeOptions = EditorInfo.IME_ACTION_DONE
                            // The raw input type lets the keyboard show the Done action without
                            // changing how the field lays out its text.
                            bottomSheet.etBlockMessage.setRawInputType(InputType.TYPE_CLASS_TEXT)
                            bottomSheet.blockButton.setOnClickListener {
                                blockAstrologerWithMessage(
                                    bottomSheet.etBlockMessage.text.toString(),
                                    true
                                )
                                bottomSheetDialog.dismiss()
                            }
                            bottomSheetDialog.show()
                        } else {
                            AppDialogs.showNoInternetDialog(this)
                        }
                    }
                } else {
                    launchLogin()
                }
            }

            else -> {
                return super.onOptionsItemSelected(menuItem)
            }
        }
        // Both handled items consume the event, including the login redirect.
        return true
    }

    private var astrologerPostCall: Call<PostListModel>? = null
    private var astrologerDetailsCall: Call<AstrologerDetailsModel>? = null
    private var astrologerReviewsCall: Call<ReviewModel>? = null
    private var astrologerPhotosCall: Call<AstrologerPhotosModel>? = null
    private var postLikeUnlikeCall: Call<FollowUnfollowModel>? = null
    private var followUnfollowCall: Call<FollowUnfollowModel>? = null
    private var astrologerStatusCall: Call<AstrologerStatus>? = null
    private var nextAvailableAstroTime: Call<NextAvailableModel>? = null

    override fun onResume() {
        super.onResume()
        // The first resume is skipped. Only from the second resume on (coming back to this screen)
        // are the details reloaded with (false, true).
        tempIncremental += 1
        if (tempIncremental > 1) loadAstrologerDetails(false, true)
    }

    /**
     * Every pending request is cancelled before the screen stops, so no response is delivered to a
     * stopped activity. A later onResume refetches the details.
     */
    override fun onStop() {
        astrologerStatusCall?.cancel()
        astrologerDetailsCall?.cancel()
        astrologerReviewsCall?.cancel()
        astrologerPhotosCall?.cancel()
        astrologerPostCall?.cancel()
        postLikeUnlikeCall?.cancel()
        followUnfollowCall?.cancel()
        nextAvailableAstroTime?.cancel()
        super.onStop()

    }



}
