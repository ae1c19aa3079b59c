/*
 * Lists paying users in rank order. The top two are marked by images and the rest by their rank
 * number. Each row also shows a masked name and the amount paid, prefixed by paymentSymbol. A null
 * data list is shown as empty.
 */
package com.syrevo.app.android.liveAgora.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.invisible
import com.library.extensions.loadImageUrl
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.UserRankItemBinding
import com.syrevo.app.android.liveAgora.activities.NewRtcBaseActivity
import com.syrevo.app.android.liveAgora.pojo.UsersData
import com.syrevo.app.android.utilities.loadImg
import java.util.Locale

class RankingAdapter(
    private val context: NewRtcBaseActivity,
    private val data: ArrayList<UsersData>?,
    private val paymentSymbol: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        with(holder as UserRankViewHolder) {
            // Positions 0 and 1 show ic_ranking and ic_trophy in place of a number. From position
            // 2 onward the text is position + 1, so position 2 shows "3". Each branch sets the
            // visibility of both views because holders are recycled across ranks.
            when (position) {
                0 -> {
                    posTv.invisible()
                    ivposi.visible()
                    ivposi.loadImg(
                        R.drawable.ic_ranking,
                        context.applicationContext
                    )
                }
                1 -> {
                    posTv.invisible()
                    ivposi.visible()
                    ivposi.loadImg(
                        R.drawable.ic_trophy,
                        context.applicationContext
                    )
                }
                else -> {
                    ivposi.invisible()
                    posTv.visible()
                    posTv.text = (position + 1).toString()
                }
            }
            // A null list, item or userName falls back to "Unknown".
            val name: String = data?.get(position)?.userName ?: "Unknown".replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            // Only the first three characters are shown, so "Rahul" becomes "Rah****"; a name of
            // three or fewer characters appears whole before the stars.
            val new_name =
                name.take(3) + "****"
            tvUserName.text = new_name
            tvAmount.text = paymentSymbol + data?.get(position)?.paidPriceInCoin
            // A null userImage is passed as "", with ic_profile as the placeholder resource.
            ivUserPic.loadImageUrl(
                data!![position].userImage ?: "",
                R.drawable.ic_profile,
                0.5F,
                200,
                200,
                ivUserPic.context
            )
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            UserRankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserRankViewHolder(binding)
    }

}
