/*
 * Feeds a home-screen RecyclerView with a shuffled list of astrologer rows. Placeholder entries
 * are spliced into that list at fixed indexes so that section rows appear between the astrologers:
 * a refer-and-earn banner, a testimony carousel, a news and blogs carousel and a loading footer.
 * getItemViewType picks each row's kind from its position and from whether the testimony and blog
 * lists are empty, so the indexes used by updateAstrologers, setTestimonyList and
 * setNewsAndBlogsList must stay in step with it. Order and timer values are stored here, and the
 * view holders, which receive the adapter itself, read them back through the getters and use the
 * background and price helpers.
 */
package com.syrevo.app.android.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.extensions.errorLog
import com.library.extensions.gone
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.DiffCallback
import com.syrevo.app.android.databinding.ItemRecommendedAstrologerTestNewBinding
import com.syrevo.app.android.databinding.NewsBlogSectionBinding
import com.syrevo.app.android.databinding.TestimonyBinding
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.databinding.ReferAndEarnImageBinding
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.YoutubeVideoModel
import com.syrevo.app.android.roomDatabase.NewsAndBlogsModelData
import com.syrevo.app.android.roomDatabase.TestimonialModelsData
import com.syrevo.app.android.ui.fragment.home.AstrologerItemClickHandler
import com.syrevo.app.android.ui.fragment.home.OptionSelectionHandler
import com.syrevo.app.android.ui.fragment.home.ProgressStopAction
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.HomeItemType
import com.syrevo.app.android.utilities.StatusType

/**
 * Items are typed Any, but every shown submitList call passes a copy of astrologersList, so each
 * item is an AstrologerData. Section rows are placeholders whose content comes from the adapter's
 * own lists, not from the item.
 */
class AstrologerAdapter(
    val context: Context,
    val paymentSymbol: String,
    private val recommendedItemClick: AstrologerItemClickHandler,
    private val secondaryItemClick: OptionSelectionHandler,
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback(2)) {
    val colors = arrayOf(
        R.color.lite_pink,
        R.color.listing_blue,
        R.color.lite_peach,
        R.color.lite_purple
    )

    /**
     * These three fields drive the footer: isLoadingAdded turns the last row into the loading row,
     * and retryPageLoad with errorMsg choose between a spinner and an error text in
     * onBindViewHolder.
     */
    private var isLoadingAdded: Boolean = false
    private var retryPageLoad: Boolean = false
    private var errorMsg: String = ""

    private var videosList: ArrayList<YoutubeVideoModel> = ArrayList()
    /**
     * This one instance lives as long as the adapter and is changed in place. The submitted lists
     * are shallow copies, so they share its AstrologerData objects, which clearStatus relies on.
     */
    private val astrologersList: ArrayList<AstrologerData> = ArrayList()
    private var testimonyList: ArrayList<TestimonialModelsData> = ArrayList()
    private var newsAndBlogsList: ArrayList<NewsAndBlogsModelData> = ArrayList()
    private var firstOrder = false
    private var userId = ""
    private var specialOfferPrice = 0
    private var currentServerTime: String = ""
    private var timerStart = false
    /**
     * Flips on every updateAstrologers and updateServerTimeAndTimer call and is stamped into each
     * new placeholder, so one batch of placeholders differs in currentStatus from the batch before
     * it.
     */
    private var temporaryStatus = false
    private var secondOrder = false
    private var secondOrderPriceChat = 0
    private var secondOrderPriceCall = 0
    private var secondOrderPriceVideoCall = 0
    val remoteConf = FirebaseRemoteConfig.getInstance()
    private var countDownTimer: CountDownTimer? = null


    /**
     * The loading check comes first, so the last row is the footer even if its index is a section
     * slot. Slots: 4 is always refer-and-earn; with testimonies, 9 is testimony and 16 is blogs;
     * with blogs only, 14 is blogs. The size compared is that of astrologersList, not of the
     * submitted copy.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == astrologersList.size - 1 && isLoadingAdded) {
            HomeItemType.LOADING.type
        } else if (position == 4) {
            HomeItemType.REFER_AND_EARN.type
        } else if (position == 9 && testimonyList.isNotEmpty()) {
            HomeItemType.TESTIMONY.type
        } else if (position == 14 && newsAndBlogsList.isNotEmpty() && testimonyList.isEmpty()) {
            HomeItemType.BLOG_NEWS.type
        } else if (position == 16 && newsAndBlogsList.isNotEmpty() && testimonyList.isNotEmpty()) {
            HomeItemType.BLOG_NEWS.type
        } else {
            HomeItemType.RECOMMENDED_ITEM.type
        }
    }


    /**
     * Each call rebuilds the whole list in a new random order, so rows can change position on
     * every refresh. Example with 20 astrologers, testimonies and blogs: the placeholder at 4
     * makes 21 entries, at 9 makes 22 and at 16 makes 23.
     */
    fun updateAstrologers(list: List<AstrologerData>, call: ProgressStopAction) {
        astrologersList.clear()
        astrologersList.addAll(list)
        astrologersList.shuffle()
        temporaryStatus = !temporaryStatus
        // Placeholder items reserve the slots of the refer-and-earn, testimony and blog sections
        if (astrologersList.size > 4) {
            astrologersList.add(
                4,
                AstrologerData(currentStatus = temporaryStatus)
            )
        }
        // Each size check sees the size after the earlier inserts, so index 9 already counts the
        // refer placeholder at 4. Ten astrologers give 11 entries after the first insert, which is
        // enough for this slot.
        if (testimonyList.isNotEmpty() && astrologersList.size > 9) {
            astrologersList.add(
                9,
                AstrologerData(currentStatus = temporaryStatus)
            )
        }
        // This branch and the next exclude each other through testimonyList.isEmpty(), so at most
        // one blog placeholder is added per call.
        if (newsAndBlogsList.isNotEmpty() && testimonyList.isEmpty() && astrologersList.size > 14) {
            astrologersList.add(
                14,
                AstrologerData(currentStatus = temporaryStatus)
            )
        }
        if (newsAndBlogsList.isNotEmpty() && testimonyList.isNotEmpty() && astrologersList.size > 16) {
            astrologersList.add(
                16,
                AstrologerData(currentStatus = temporaryStatus)
            )
        }

        // A fresh copy is submitted because ListAdapter ignores a resubmitted list that is the
        // same instance. call runs only after the diff is applied.
        submitList(ArrayList<Any>(astrologersList)) {
            call()
        }

    }

    /**
     * A placeholder is inserted only when blogs go from empty to non-empty, so repeated calls with
     * blogs don't stack extra slots. The slot is 16 when testimonies are present and 14 otherwise,
     * as in getItemViewType.
     */
    fun setNewsAndBlogsList(it: ArrayList<NewsAndBlogsModelData>) {
        val hadBlogs = newsAndBlogsList.isNotEmpty()
        newsAndBlogsList = it
        val blogIndex = if (testimonyList.isEmpty()) 14 else 16
        if (!hadBlogs && it.isNotEmpty() && astrologersList.size > blogIndex) {
            astrologersList.add(blogIndex, AstrologerData(currentStatus = temporaryStatus))
        }
        errorLog("addBlogsAndNews")
        // This resubmits the current rows with the blog slot reserved, so the section slots
        // match the indexes getItemViewType expects.
        submitList(ArrayList<Any>(astrologersList))
    }

    /**
     * On the first non-empty testimony list, a slot is inserted at 9. That moves an existing blog
     * placeholder from 14 to 15. It is taken out and put back at 16, where getItemViewType expects
     * it once testimonies exist. Example with 22 entries: the insert makes 23, the removal makes
     * 22 and the re-insert at 16 makes 23 again. If 16 or fewer entries remain after the removal,
     * the blog placeholder is not put back.
     */
    fun setTestimonyList(it: ArrayList<TestimonialModelsData>) {
        val hadTestimony = testimonyList.isNotEmpty()
        testimonyList = it
        if (!hadTestimony && it.isNotEmpty() && astrologersList.size > 9) {
            astrologersList.add(9, AstrologerData(currentStatus = temporaryStatus))
            if (newsAndBlogsList.isNotEmpty() && astrologersList.size > 15) {
                val blogPlaceholder = astrologersList.removeAt(15)
                if (astrologersList.size > 16) {
                    astrologersList.add(16, blogPlaceholder)
                }
            }
        }
        errorLog("addTestimony")
        submitList(ArrayList<Any>(astrologersList))
    }


    /**
     * Only stores the values. With no submitList or notify, rows already bound keep showing the
     * old order state until they are bound again.
     */
    fun updateOrderInfo(
        userId: String,
        firstOrder: Boolean,
        specialOfferPrice: Int,
        secondOrder: Boolean,
        secondOrderPriceChat: Int,
        secondOrderPriceCall: Int,
        secondOrderPriceVideoCall: Int,
    ) {
        this.userId = userId
        this.firstOrder = firstOrder
        this.specialOfferPrice = specialOfferPrice
        this.secondOrder = secondOrder
        this.secondOrderPriceChat = secondOrderPriceChat
        this.secondOrderPriceCall = secondOrderPriceCall
        this.secondOrderPriceVideoCall = secondOrderPriceVideoCall
    }

    fun isFirstOrder(): Boolean {
        return firstOrder
    }

    fun isSecondOrder(): Boolean {
        return secondOrder
    }

    fun getSecondOrderPriceCall(): Int {
        return secondOrderPriceCall
    }

    fun getSecondOrderPriceChat(): Int {
        return secondOrderPriceChat
    }

    /**
     * The view type is worked out again from the position. Section holders get the whole testimony
     * or blog list and ignore the placeholder item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            HomeItemType.RECOMMENDED_ITEM.type -> {
                val data = getItem(position) as AstrologerData
                (holder as RecommendedViewHolder).bind(data)

            }

            HomeItemType.TESTIMONY.type -> {
                (holder as TestimonyViewHolder).setTestimonies(testimonyList)
            }

            HomeItemType.BLOG_NEWS.type -> {
                (holder as NewsAndBlogsViewHolder).setNewsAndBlogs(newsAndBlogsList)
            }

            HomeItemType.REFER_AND_EARN.type -> {
                (holder as ReferAndEarnViewHolder).bindReferAndEarn()
            }

            HomeItemType.LOADING.type -> {
                val loadingViewHolder = holder as LoadMoreViewHolder

                // An empty errorMsg falls back to the generic unknown-error string.
                if (retryPageLoad) {
                    loadingViewHolder.progressBar.gone()
                    loadingViewHolder.errorLayout.visible()
                    loadingViewHolder.errorTxt.text =
                        if (errorMsg.isNotEmpty()) errorMsg else context.getString(R.string.error_msg_unknown)
                } else {
                    loadingViewHolder.progressBar.visible()
                    loadingViewHolder.errorLayout.gone()
                }
            }
        }
    }


    /**
     * The view type comes from getItemViewType. The recommended and refer-and-earn holders get the
     * adapter itself, so they can call its getters and helpers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder?
        when (viewType) {
            HomeItemType.RECOMMENDED_ITEM.type -> {
                val view =
                    inflater.inflate(
                        R.layout.item_recommended_astrologer_test_new,
                        parent,
                        false
                    )
                val binding = ItemRecommendedAstrologerTestNewBinding.bind(view)
                viewHolder = RecommendedViewHolder(this, binding, recommendedItemClick)
            }

            HomeItemType.TESTIMONY.type -> {
                val view =
                    inflater.inflate(
                        R.layout.item_testimony_nested_rv,
                        parent,
                        false
                    )
                val binding = TestimonyBinding.bind(view)
                viewHolder = TestimonyViewHolder(binding)
            }

            HomeItemType.BLOG_NEWS.type -> {
                val view =
                    inflater.inflate(
                        R.layout.item_new_blog_nested_rv,
                        parent,
                        false
                    )
                val binding = NewsBlogSectionBinding.bind(view)
                viewHolder = NewsAndBlogsViewHolder(binding, secondaryItemClick)
            }

            HomeItemType.REFER_AND_EARN.type -> {
                val view =
                    inflater.inflate(
                        R.layout.refer_and_earn_banner,
                        parent,
                        false
                    )
                val binding = ReferAndEarnImageBinding.bind(view)
                viewHolder = ReferAndEarnViewHolder(this, binding, secondaryItemClick)
            }

            HomeItemType.LOADING.type -> {
                val binding = LoadMoreBinding.inflate(inflater, parent)
                viewHolder = LoadMoreViewHolder(this, binding)
            }
            else -> viewHolder = null
        }
        // A view type outside the five handled cases leaves viewHolder null, so this throws a
        // NullPointerException.
        return viewHolder!!
    }

    /**
     * Acts only when hideStatus is true. On false or null the drawable is left as it was, so a
     * reused view keeps its previous color. The cast throws if the background isn't a
     * GradientDrawable.
     */
    fun applyGreenBackground(hideStatus: Boolean?, layout: RelativeLayout) {
        if (hideStatus == true) {
            val drawable: GradientDrawable = layout.background as GradientDrawable
            drawable.setColor(
                ContextCompat.getColor(context, R.color.green)
            )
        }
    }

    /**
     * true gives red, while false or null both give the green color resource.
     */
    fun applyRedOrGreenBackground(
        currentTypeAvailable: Boolean?,
        layout: RelativeLayout,
    ) {
        if (currentTypeAvailable == true) {
            val drawable: GradientDrawable = layout.background as GradientDrawable
            drawable.setColor(
                Color.RED
            )

        } else {
            val drawable: GradientDrawable = layout.background as GradientDrawable
            drawable.setColor(
                ContextCompat.getColor(context, R.color.green)
            )
        }
    }

    // Shows the discount tag when discounted and hands over the formatted chat and call prices
    fun applyDiscountAndPrices(
        data: AstrologerData,
        binding: ItemRecommendedAstrologerTestNewBinding,
        onPricesReady: (CharSequence, CharSequence) -> Unit,
    ) {
        // The tag text is the percentage cut to a whole number followed by the "off" string, e.g.
        // 25.7 gives "25" plus that text. Both prices are built from the pre-discount and current
        // amounts. The early return makes sure onPricesReady runs once.
        if (data.onDiscount == true) {
            binding.discountTagMtv.text =
                "${data.discountPercent?.toInt()}${context.getString(R.string.off_text)}"
            binding.discountTagIv.visible()
            binding.discountTagMtv.visible()
            onPricesReady(
                AppUtils.buildCoinsSpannable(
                    data.beforeDiscountChatPrice,
                    data.price,
                    paymentSymbol,
                    context
                ),
                AppUtils.buildCoinsSpannable(
                    data.beforeDiscountCallPrice,
                    data.callPrice,
                    paymentSymbol,
                    context
                )
            )
            return
        }
        // Without a discount, the tag views are not touched here and only plain coin labels are
        // handed over.
        onPricesReady(
            AppUtils.buildCoinsLabel(data.price, paymentSymbol, context),
            AppUtils.buildCoinsLabel(data.callPrice, paymentSymbol, context)
        )
    }


    /**
     * Returns the specialOfferPrice stored by updateOrderInfo.
     */
    fun getPaymentSymbolValue(): Int {
        return specialOfferPrice
    }

    fun getUserId(): String {
        return userId
    }

    /**
     * Stores the server time and timer flag, then forces a new refer-and-earn placeholder so that
     * slot carries the flipped status.
     */
    fun updateServerTimeAndTimer(currentServerTime: String, gameTimerStart: Boolean) {
        this.currentServerTime = currentServerTime
        this.timerStart = gameTimerStart
        temporaryStatus = !temporaryStatus
        // Replaces the entry at 4 rather than inserting one, so the list length is unchanged. This
        // holds only if updateAstrologers already put a placeholder there, which it does whenever
        // more than four astrologers were given.
        if (astrologersList.size > 4) {
            astrologersList[4] =
                AstrologerData(currentStatus = temporaryStatus)
        }
        errorLog("setGameTimer")
        submitList(ArrayList<Any>(astrologersList))
    }

    /**
     * Edits the shared AstrologerData in place, so the adapter's current list sees the change
     * without a new submit. The position must index astrologersList, placeholders included, or an
     * IndexOutOfBoundsException is thrown.
     */
    fun clearStatus(position: Int, type: StatusType) {
        when (type) {
            StatusType.CURRENT_STATUS -> {
                astrologersList[position].currentStatus = false
            }

            StatusType.CALL_STATUS -> {
                astrologersList[position].call = false
            }

            StatusType.CHAT_STATUS -> {
                astrologersList[position].chat = false
            }

            StatusType.VIDEO_STATUS -> {
                astrologersList[position].videoCall = false
            }
        }
        // Because the item object itself was changed, no submitList call runs here, so this call
        // is what rebinds the row.
        notifyItemChanged(position)
    }

}
