/*
 * Pages through live sessions two at a time in a ViewPager. Each page inflates a slider layout
 * whose RecyclerView gets a SyrevoLiveAdapterNew over a copied slice of liveSessionList. Tapping a
 * row builds a Data object from that slice's session, saves its voice call token in shared
 * preferences and starts MainActivity with the Data under "pojo_data". The page count comes from
 * totalPages, not from the list size.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.syrevo.app.android.databinding.LayoutSyrevoLiveSliderBinding
import com.syrevo.app.android.liveAgora.activities.MainActivity
import com.syrevo.app.android.model.Data
import com.syrevo.app.android.model.LiveSession
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import java.io.Serializable

class SyrevoLivePagerAdapter(
    private val mContext: Context,
    private val liveSessionList: ArrayList<LiveSession>,
    private val totalPages: Int
) : PagerAdapter() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    private var notifType: String = ""

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = LayoutSyrevoLiveSliderBinding.inflate(layoutInflater)
        // Each page shows the two sessions at its own position in liveSessionList.
        val from = position * 2
        // Example: with 5 sessions, page 2 gives from = 4 and end min(6, 5) = 5, so it holds one
        // session; the slice is copied into a new ArrayList rather than kept as a subList view.
        setAdapter(binding.rvLiveSession, ArrayList(liveSessionList.subList(from, minOf(from + 2, liveSessionList.size))), position)
        container.addView(binding.root)
        // The same root view is added to the container and returned as the page key, which lets
        // isViewFromObject match the two by equality.
        return binding.root
    }

    private fun setAdapter(rv_live_session: RecyclerView, filterList: ArrayList<LiveSession>, currentPage: Int) {
        rv_live_session.adapter = SyrevoLiveAdapterNew(
            mContext, filterList, currentPage
        ) {
            // The position is an index into this page's filterList, not into the full
            // liveSessionList.
            liveAdapterOnClick(it, filterList)
        }
    }

    private fun liveAdapterOnClick(position: Int, filterList: ArrayList<LiveSession>) {
        // An empty page list skips the tap entirely, so no Data is built and no activity starts.
        if (filterList.size > 0) {
            var data = Data(
                filterList[position].astroImageUrl ?: "",
                filterList[position].astrogyanName,
                filterList[position].astrologerAgoraToken,
                filterList[position].astrologerId,
                filterList[position].channelName,
                filterList[position].liveStreamSessonId,
                filterList[position].liveTitle,
                "",
                "",
                filterList[position].liveStreamSessonCreatedDate
            )
            if (notifType == "from_deep_linking")
                data.typeDeepLink = notifType
            val intentMessage = Intent(
                mContext, MainActivity::class.java
            )
            intentMessage.putExtra("pojo_data", data as Serializable)
            val sharedPreferenceUtil = SharedPreferenceUtil(mContext)
            // The token is written and saved before startActivity is called.
            sharedPreferenceUtil.setString("agora_voice_call_token", filterList[position].agoraVoiceCallToken)
            sharedPreferenceUtil.save()
            mContext.startActivity(intentMessage)
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return totalPages
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // Removes the root view that instantiateItem added for this page.
        container.removeView(view as View)
    }
}
