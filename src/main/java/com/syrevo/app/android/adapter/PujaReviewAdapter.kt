/*
 * Fills a fixed list of five review rows that all show the same user name, date and review text;
 * no data is passed in.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syrevo.app.android.databinding.ItemPujaReviewBinding

class PujaReviewAdapter(private val context: Context?):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemPujaReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Sets only the three text views. ratingBar and ivUserProfile keep whatever the layout gives
     * them.
     */
    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = mHolder as ViewHolder

        holder.tvUserName.text="Jhonny"
        holder.tvDate.text="12 May"
        holder.tvReview.text="Feeling good"
    }


    /**
     * The row count is fixed at five, whatever the data.
     */
    override fun getItemCount(): Int {
        return 5
    }

    /**
     * A nested class rather than an inner one, since it uses nothing from the adapter instance.
     */
    class ViewHolder(itemPujaReviewBinding: ItemPujaReviewBinding) : RecyclerView.ViewHolder(itemPujaReviewBinding.root) {
        val tvUserName: TextView=itemPujaReviewBinding.tvUserName
        val tvReview: TextView=itemPujaReviewBinding.tvReview
        val tvDate: TextView=itemPujaReviewBinding.tvDate
        val ratingBar: RatingBar=itemPujaReviewBinding.ratingBar
        val ivUserProfile: ImageView=itemPujaReviewBinding.ivUserProfile
    }
}
