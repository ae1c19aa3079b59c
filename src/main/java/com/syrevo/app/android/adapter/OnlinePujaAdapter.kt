/*
 * Shows a fixed list of online pujas, each as a banner image with its name. Taps on the banner are
 * reported to the positionClicked lambda by adapter position. The list is given once at
 * construction, and this class offers no way to change it.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syrevo.app.android.databinding.ItemPujaBannerBinding
import com.syrevo.app.android.roomDatabase.OnlinePuja
import com.syrevo.app.android.utilities.loadAppImg

class OnlinePujaAdapter(
    private val context: Context,
    private val positionClicked: (Int) -> Unit,
    private val pujasList: List<OnlinePuja>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemPujaBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, positionClicked)
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = mHolder as ViewHolder
        var puja = pujasList[position]
        holder.tvName.text = puja.name
        // A null banner_url_list throws at the !!.
        holder.ivBanner.loadAppImg(
            puja.banner_url_list!!,
            context
        )
    }

    override fun getItemCount(): Int {
        return pujasList.size
    }

    inner class ViewHolder(
        itemPujaBannerBinding: ItemPujaBannerBinding,
        val positionClicked: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(itemPujaBannerBinding.root) {
        val ivBanner: ImageView = itemPujaBannerBinding.ivBanner
        val tvName: TextView = itemPujaBannerBinding.tvName

        init {
            ivBanner.setOnClickListener {
                // The listener is set once but reads bindingAdapterPosition at click time, so it
                // stays right after recycling; a negative value (no position, for example during
                // removal) skips the callback.
                if (bindingAdapterPosition >= 0) positionClicked.invoke(bindingAdapterPosition)
            }
        }
    }
}
