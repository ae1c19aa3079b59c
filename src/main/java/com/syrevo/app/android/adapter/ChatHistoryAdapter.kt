/*
 * Backs a paged list of past chats in a RecyclerView, where each SendBirdChatData entry becomes a
 * row with a name, a picture and a connect-again label. A trailing blank entry stands in as the
 * loading footer. The caller appends that footer with addLoadingFooter before fetching the next
 * page and takes it off with removeLoadingFooter once the page arrives. It calls showError to
 * switch the footer to a retry message. getItemViewType treats the last position as the footer
 * only while isLoadingAdded is set, so the flag and the blank entry must always be added and
 * removed together. The three action callbacks are not used here; each row holder receives them.
 */
package com.syrevo.app.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.MyChatsActivity
import com.syrevo.app.android.activities.MyChatsItemAction
import com.syrevo.app.android.activities.MyChatsConnectAgainAction
import com.syrevo.app.android.activities.MyChatsPositionAction
import com.syrevo.app.android.databinding.AstroConnectBinding
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.model.SendBirdChatData
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

/**
 * The list is shared with the caller and changed in place, and every notify call uses indices into
 * it, so the caller must not change it without a matching notification.
 */
class ChatHistoryAdapter(
    private val context: MyChatsActivity,
    val mCallback: LoadListener,
    private val chatHistoryList: ArrayList<SendBirdChatData>,
    private val function: (MyChatsItemAction),
    private val itemClick: (MyChatsPositionAction),
    private val connectAgain: (MyChatsConnectAgainAction)

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    companion object {
        const val ITEM = 0
        const val LOADING = 1
    }

    /**
     * True while the last list entry is the blank footer row rather than a chat.
     */
    private var isLoadingAdded = false
    /**
     * When true, the footer shows the error layout instead of the progress bar.
     */
    private var retryPageLoad = false
    /**
     * Last non-empty message given to showError; an empty message keeps the previous one, and the
     * footer falls back to a generic string if none was ever stored.
     */
    private var errorMsg = ""

    /**
     * Adds a blank entry as the last row and marks it as the footer, as removeLoadingFooter expects.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        chatHistoryList.add(SendBirdChatData())
        notifyItemInserted(chatHistoryList.size - 1)
    }

    /**
     * Removes the last entry, which is expected to be the footer added by addLoadingFooter. The
     * flag is cleared so that position is no longer reported as LOADING.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position: Int = chatHistoryList.size - 1
        val item = chatHistoryList[position]
        chatHistoryList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Only the last row, the footer, is rebound, and that bind reads the flags set here; with 10
     * entries, position 9 is refreshed.
     */
    fun showError(errorMsg: String, retryPageLoad: Boolean) {
        this.retryPageLoad = retryPageLoad
        if (chatHistoryList.size > 0) {
            notifyItemChanged(chatHistoryList.size - 1)
        }
        if (errorMsg.isNotEmpty())
            this.errorMsg = errorMsg
    }

    override fun getItemCount(): Int {
        return chatHistoryList.size
    }
    /**
     * Only the final position, and only while a footer is present, counts as LOADING; with 6
     * entries and a footer, positions 0 to 4 are ITEM and 5 is LOADING.
     */
    override fun getItemViewType(i: Int): Int {
        return if (i == chatHistoryList.size - 1 && isLoadingAdded)
            LOADING
        else
            ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (getItemViewType(i)) {
            ITEM -> {
                val viewHolder = holder as AstrologerViewHolder
                val data = chatHistoryList[i]
                // Upper-cases just the first character using the device locale, so "alpha" shows
                // as "Alpha" and the rest is left as is.
                viewHolder.tvAstroName.setText(data.astroName?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                })
                val imageUrl = data.astroImageUrl

                // A null or empty URL falls back to the bundled default picture.
                if (imageUrl != "" && imageUrl != null) {
                    ViewUtils.loadImage(
                        viewHolder.ivAstroImage,
                        imageUrl.toString(),
                        context.applicationContext
                    )
                } else {
                    ViewUtils.loadImageWithDefault(
                        viewHolder.ivAstroImage,
                        R.drawable.ic_default_astro_pic,
                        context.applicationContext
                    )
                }

                // isConnecting is nullable, so only an explicit true picks the connecting label;
                // null behaves like false.
                if (data.isConnecting == true) {
                    viewHolder.tvConnectAgain.text = context.getString(R.string.connecting)
                } else {
                    viewHolder.tvConnectAgain.text = context.getString(R.string.connect_again)
                }

                // Only an explicit true for chat gives full opacity; otherwise the label is dimmed
                // to 60%.
                if (data.chat == true) {
                    viewHolder.tvConnectAgain.alpha = 1F
                } else {
                    viewHolder.tvConnectAgain.alpha = 0.6F
                }

                // Cycles the circle background through four drawables by position; row 6 gives 6 %
                // 4 = 2, the third one. Each branch returns because this is the last binding step.
                when (i % 4) {
                    0 -> {
                        viewHolder.ivAstroImage.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.background_astro_profile_one_circle
                        )
                        return
                    }

                    1 -> {
                        viewHolder.ivAstroImage.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.background_astro_profile_two_circle
                        )
                        return
                    }

                    2 -> {
                        viewHolder.ivAstroImage.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.background_astro_profile_three_circle
                        )
                        return
                    }

                    3 -> {
                        viewHolder.ivAstroImage.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.background_astro_profile_four_circle
                        )
                        return
                    }

                }
            }

            LOADING -> {
                val loadMoreFooterHolder: LoadMoreFooterHolder =
                    holder as LoadMoreFooterHolder
                // In the error state the spinner is hidden and the stored message is shown, or the
                // generic unknown-error text if none was stored.
                if (retryPageLoad) {
                    loadMoreFooterHolder.progressBar.gone()
                    loadMoreFooterHolder.errorLayout.visible()
                    loadMoreFooterHolder.errorTxt.text =
                        if (errorMsg.isNotEmpty()) errorMsg else context.getString(R.string.error_msg_unknown)

                } else {
                    loadMoreFooterHolder.progressBar.visible()
                    loadMoreFooterHolder.errorLayout.gone()

                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            ITEM -> {
                val itemView: View =
                    inflater.inflate(R.layout.item_chat_history, parent, false)

                // The cast throws if the inflated layout's root is not a ConstraintLayout.
                val rootView = itemView as ConstraintLayout
                // Each required child view must be present, otherwise binding fails
                val ivAstroImage = itemView.findViewById<CircleImageView>(R.id.iv_astro_image)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.iv_astro_image))
                val tvAstroName = itemView.findViewById<TextView>(R.id.tv_astro_name)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_astro_name))
                val tvConnectAgain = itemView.findViewById<TextView>(R.id.tvConnectAgain)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvConnectAgain))
                val view = itemView.findViewById<View>(R.id.view)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.view))
                val binding = AstroConnectBinding(
                    rootView,
                    rootView,
                    ivAstroImage, tvAstroName, tvConnectAgain, view
                )
                // The three action callbacks go to the row holder; this adapter never invokes them
                // itself.
                return AstrologerViewHolder(binding, function, itemClick, connectAgain)
            }

            LOADING -> {
                val binding = LoadMoreBinding.inflate(inflater, parent)
                return LoadMoreFooterHolder(this, binding)

            }
            else -> {}
        }
        // RecyclerView needs a holder for every view type, so an unknown one fails here.
        throw IllegalArgumentException("Unknown view type $viewType")
    }

}
