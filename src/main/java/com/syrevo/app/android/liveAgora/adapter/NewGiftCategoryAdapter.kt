/*
 * Splits a flat list of gifts into pager pages of six, each shown as a three-column grid in its
 * own RecyclerView backed by a NewGiftListAdapter. instantiateItem inflates a page, stores its
 * RecyclerView in rv_category and calls setData. setData can re-mark which gift is checked, then
 * slices the list for that page. getViewPagerPosition repeats the marking and slicing, pushes the
 * slice into the most recently built adapter and asks the pager to rebuild. Both methods share
 * rv_category, giftListAdapter and the slice bounds i1 and i2, so both depend on instantiateItem
 * having run first.
 */
package com.syrevo.app.android.liveAgora.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syrevo.app.android.R
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.model.SendGiftModel
import com.syrevo.app.android.utilities.Constants
import kotlin.math.roundToInt

/**
 * categoryDataList is the caller's own list, not a copy: when the marking pass runs, its elements
 * are replaced in place, so the caller sees the new objects too. sendGift and paymentSymbol are
 * passed unchanged to every page's adapter.
 */
class NewGiftCategoryAdapter(
    private val context: Context,
    private val categoryDataList: ArrayList<GiftsModel.Data>,
    private val sendGift: (SendGiftModel) -> Unit,
    private val paymentSymbol: String
) : PagerAdapter() {

    /**
     * Holds the RecyclerView of whichever page instantiateItem inflated last; setData reads it
     * through !!, so it has to be assigned just before setData runs.
     */
    private var rv_category: RecyclerView? = null
    /**
     * The adapter built for the most recently instantiated page; it is replaced on every
     * instantiateItem call, and getViewPagerPosition updates this one whatever position it is
     * given.
     */
    private var giftListAdapter: NewGiftListAdapter? = null

    /**
     * i1 and i2 are the inclusive start and exclusive end of the last slice taken; page p uses 6p
     * up to 6p+6, cut down to the list size.
     */
    var i1=0
    var i2=0

    /**
     * The quotient is rounded up to a whole number. For example, 9 gifts give 1.5, which
     * rounds to 2 pages.
     */
    override fun getCount(): Int {
        // Return the number of views available, six gifts per page.
        return (categoryDataList.size + 5) / 6
    }

    /**
     * instantiateItem returns the page view itself as the key object, so an identity comparison is
     * enough to match them.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // attachToRoot is false because the view is attached by addView below; attaching it here
        // as well would give it a parent twice and fail.
        val view = inflater.inflate(R.layout.item_gift_category, container, false)

        rv_category = view.findViewById(R.id.rv_category)

        // Three columns, so a full page of six gifts fills two rows.
        rv_category?.layoutManager = GridLayoutManager(context, 3)
        // rv_category has to be set before this call because setData configures it directly.
        setData(position)

        (container as ViewPager).addView(view, 0)

        // The returned key is the same view just added, which isViewFromObject and destroyItem
        // both rely on.
        return view
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page reports as gone, so each notifyDataSetChanged runs instantiateItem, and with
        // it setData, again for the pages the pager keeps.
        return POSITION_NONE
    }

    /**
     * The object is the view returned by instantiateItem, so the cast to View holds for every page
     * this adapter created.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    /**
     * Builds the grid adapter for one page: optionally refreshes isCheck on every gift, then takes
     * the six-item window for position and installs it on rv_category.
     */
    private fun setData(position: Int) {

        // The string comparison means the marking pass runs only when isClick() returns exactly
        // "true"; any other value keeps the existing isCheck flags.
        if (Constants.isClick() == "true") {
            for (i in 0 until categoryDataList.size) {
                // Each element is replaced by a fresh copy rather than changed in place, so
                // anything still holding the old object keeps its old isCheck value.
                val data = GiftsModel.Data()

                data.also {
                    it.id = categoryDataList[i].id
                    it.displayOrder = categoryDataList[i].displayOrder
                    it.priceInCoins = categoryDataList[i].priceInCoins
                    it.available = categoryDataList[i].available
                    it.deleted = categoryDataList[i].deleted
                    it.createdDate = categoryDataList[i].createdDate
                    it.updatedDate = categoryDataList[i].updatedDate
                    it.imageUrl = categoryDataList[i].imageUrl
                    it.name = categoryDataList[i].name
                    it.isCheck = categoryDataList[i].isCheck
                }

                // Only an item whose id, as a string, equals Constants.category_ref ends up
                // checked, and all others are cleared. Example: ids 4, 7, 9 with category_ref "7"
                // leave only the second item checked; duplicate ids would all be checked.
                data.isCheck = categoryDataList[i].id.toString() == Constants.category_ref
                // Removing and re-adding at the same index keeps size and order unchanged, so the
                // loop index stays valid.
                categoryDataList.removeAt(i)
                categoryDataList.add(i, data)

            }
        }

        // Each branch reads only one of these shallow copies. The subList views below look into a
        // copy, so later changes to categoryDataList do not shift a page's slice, while the gift
        // objects themselves stay shared.
        var newlist = ArrayList(categoryDataList)
        var newlist1 = ArrayList(categoryDataList)
        var newlist2 = ArrayList(categoryDataList)
        var newlist3 = ArrayList(categoryDataList)
        var newlist4 = ArrayList(categoryDataList)
        var newlist5 = ArrayList(categoryDataList)
        var newlist6 = ArrayList(categoryDataList)
        var newlist7 = ArrayList(categoryDataList)
        var newlist8 = ArrayList(categoryDataList)

        // Branches exist for positions 0 to 8 only, covering 54 gifts; a larger position leaves
        // the page's RecyclerView without an adapter and leaves i1 and i2 unchanged.
        when (position) {
            0 -> {
                i1=0
                i2=6
                // Clamping keeps subList's end in range. Example: with 9 gifts, page 0 keeps 0 to
                // 6, while page 1 gets 6 to 12 cut to 9, giving three items.
                if(i2>=newlist.size){
                    i2=newlist.size
                }

                // Only a full page switches the grid width to WRAP_CONTENT; shorter pages keep the
                // width from the inflated layout.
                if(newlist.subList(i1,i2).size==6){
                    val layoutParams = rv_category!!.getLayoutParams()
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.setLayoutParams(layoutParams)
                }

                // The adapter receives the subList view itself, not a copy of it.
                giftListAdapter = NewGiftListAdapter(
                    context,
                    newlist.subList(i1, i2),  // toIndex exclusive

                    sendGift,
                    paymentSymbol
                )
                rv_category!!.adapter = giftListAdapter
            }
            1 -> {
                // Same steps as page 0, with the window shifted by six for each page.
                i1=6
                i2=12
                if(i2>=newlist1.size){
                    i2=newlist1.size
                }

                if(newlist1.subList(i1,i2).size==6){
                    val layoutParams = rv_category!!.getLayoutParams()
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.setLayoutParams(layoutParams)
                }

                giftListAdapter = NewGiftListAdapter(
                    context,
                    newlist1.subList(i1, i2),
                    sendGift,
                    paymentSymbol
                )
                rv_category!!.adapter = giftListAdapter
            }
            2 -> {
                i1=12
                i2=18
                if(i2>=newlist2.size){
                    i2=newlist2.size
                }

                if(newlist2.subList(i1,i2).size==6){
                    val layoutParams = rv_category!!.getLayoutParams()
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.setLayoutParams(layoutParams)
                }

                giftListAdapter = NewGiftListAdapter(
                    context,
                    newlist2.subList(i1, i2),
                    sendGift,
                    paymentSymbol
                )
                rv_category!!.adapter = giftListAdapter

            }
            3 -> {
                i1=18
                i2=24
                if(i2>=newlist3.size){
                    i2=newlist3.size
                }

                if(newlist3.subList(i1,i2).size==6){
                    val layoutParams = rv_category!!.getLayoutParams()
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.setLayoutParams(layoutParams)
                }

                giftListAdapter = NewGiftListAdapter(
                    context,
                    newlist3.subList(i1, i2),
                    sendGift,
                    paymentSymbol
                )
                rv_category!!.adapter = giftListAdapter

            }
            4 -> {
                i1=24
                i2=30
                if(i2>=newlist4.size){
                    i2=newlist4.size
                }

                if(newlist4.subList(i1,i2).size==6){
                    val layoutParams = rv_category!!.getLayoutParams()
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.setLayoutParams(layoutParams)
                }

                giftListAdapter = NewGiftListAdapter(
                    context,
                    newlist4.subList(i1, i2),
                    sendGift,
                    paymentSymbol
                )
                rv_category!!.adapter = giftListAdapter

            }
            5 -> {
                i1=30
                i2=36
                if(i2>=newlist5.size){
                    i2=newlist5.size
                }

                if(newlist5.subList(i1,i2).size==6){
                    val layoutParams = rv_category!!.getLayoutParams()
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.setLayoutParams(layoutParams)
                }

                giftListAdapter = NewGiftListAdapter(
                    context,
                    newlist5.subList(i1, i2),
                    sendGift,
                    paymentSymbol
                )
                rv_category!!.adapter = giftListAdapter

            }
            6 -> {
                i1=36
                i2=42
                if(i2>=newlist6.size){
                    i2=newlist6.size
                }
                if(newlist6.subList(i1,i2).size==6){
                    val layoutParams = rv_category!!.getLayoutParams()
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.setLayoutParams(layoutParams)
                }

                giftListAdapter = NewGiftListAdapter(
                    context,
                    newlist6.subList(i1, i2),
                    sendGift,
                    paymentSymbol
                )
                rv_category!!.adapter = giftListAdapter

            }
            7 -> {
                i1=42
                i2=48
                if(i2>=newlist7.size){
                    i2=newlist7.size
                }

                if(newlist7.subList(i1,i2).size==6){
                    val layoutParams = rv_category!!.getLayoutParams()
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.setLayoutParams(layoutParams)
                }

                giftListAdapter = NewGiftListAdapter(
                    context,
                    newlist7.subList(i1, i2) ,
                    sendGift,
                    paymentSymbol
                )
                rv_category!!.adapter = giftListAdapter

            }
            8 -> {
                i1=48
                i2=54
                if(i2>=newlist8.size){
                    i2=newlist8.size
                }

                if(newlist5.subList(i1,i2).size==6){
                    val layoutParams = rv_category!!.getLayoutParams()
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.setLayoutParams(layoutParams)
                }

                giftListAdapter = NewGiftListAdapter(
                    context,
                    newlist8.subList(i1, i2),
                    sendGift,
                    paymentSymbol
                )
                rv_category!!.adapter = giftListAdapter

            }

        }

        // The branches already clamp i2, so this only changes it when no branch ran and i2 still
        // holds a bound from an earlier, longer list.
        if(i2 >= categoryDataList.size) {
            i2 = categoryDataList.size
        }
    }

    /**
     * Refreshes gift state after a selection: re-applies the isCheck marking as setData does,
     * hands the slice for position to giftListAdapter, then calls notifyDataSetChanged.
     * giftListAdapter is dereferenced with !!, so this throws if no page has been instantiated
     * yet.
     */
    fun getViewPagerPosition(position:Int) {
        // Logs the current list size at error level, with the expression text as the tag.
        Log.e("categoryDataList.size()",""+categoryDataList.size)

        // Same in-place replacement as in setData, so the list passed to the constructor changes
        // here as well.
        if (Constants.isClick() == "true") {
            for (i in 0 until categoryDataList.size) {
                val data = GiftsModel.Data()

                data.also {
                    it.id = categoryDataList[i].id
                    it.displayOrder = categoryDataList[i].displayOrder
                    it.priceInCoins = categoryDataList[i].priceInCoins
                    it.available = categoryDataList[i].available
                    it.deleted = categoryDataList[i].deleted
                    it.createdDate = categoryDataList[i].createdDate
                    it.updatedDate = categoryDataList[i].updatedDate
                    it.imageUrl = categoryDataList[i].imageUrl
                    it.name = categoryDataList[i].name
                    it.isCheck = categoryDataList[i].isCheck
                }
                data.isCheck = categoryDataList[i].id.toString() == Constants.category_ref

                categoryDataList.removeAt(i)
                categoryDataList.add(i, data)

            }
        }

        // Shallow copies again, one per branch; each slice is a view into its own copy.
        var newlist = ArrayList(categoryDataList)
        var newlist1 = ArrayList(categoryDataList)
        var newlist2 = ArrayList(categoryDataList)
        var newlist3 = ArrayList(categoryDataList)
        var newlist4 = ArrayList(categoryDataList)
        var newlist5 = ArrayList(categoryDataList)
        var newlist6 = ArrayList(categoryDataList)
        var newlist7 = ArrayList(categoryDataList)
        var newlist8 = ArrayList(categoryDataList)

        // The slicing matches setData. Every position also calls notifyDataSetChanged, which,
        // because of POSITION_NONE, rebuilds every page.
        when (position) {
            0 -> {
                i1=0
                i2=6

                if(i2>=newlist.size){
                    i2=newlist.size
                }

                // giftListAdapter belongs to whichever page instantiateItem built last, so that
                // adapter is the one that receives this slice.
                giftListAdapter!!.setNotify(
                    newlist.subList(i1, i2)
                )
                // Runs after setNotify, so pages rebuilt by setData read the list that the marking
                // pass has already updated.
                notifyDataSetChanged()
            }
            1 -> {
                i1=6
                i2=12
                if(i2>=newlist1.size){
                    i2=newlist1.size
                }

                giftListAdapter!!.setNotify(
                    newlist1.subList(i1, i2)
                )
                notifyDataSetChanged()
            }
            2 -> {
                i1=12
                i2=18
                if(i2>=newlist2.size){
                    i2=newlist2.size
                }

                giftListAdapter!!.setNotify(
                    newlist2.subList(i1, i2)

                )
                notifyDataSetChanged()

            }
            3 -> {
                i1=18
                i2=24


                if(i2>=newlist3.size){
                    i2=newlist3.size
                }

                giftListAdapter!!.setNotify(
                    newlist3.subList(i1, i2)
                )
                notifyDataSetChanged()

            }
            4 -> {
                i1=24
                i2=30
                if(i2>=newlist4.size){
                    i2=newlist4.size
                }

                giftListAdapter!!.setNotify(
                    newlist4.subList(i1, i2)

                )
                notifyDataSetChanged()


            }
            5 -> {
                i1=30
                i2=36
                if(i2>=newlist5.size){
                    i2=newlist5.size
                }

                giftListAdapter!!.setNotify(
                    newlist5.subList(i1, i2)
                )
                notifyDataSetChanged()

            }
            6 -> {
                i1=36
                i2=42
                if(i2>=newlist6.size){
                    i2=newlist6.size
                }

                giftListAdapter!!.setNotify(
                    newlist6.subList(i1, i2)

                )
                notifyDataSetChanged()

            }
            7 -> {
                i1=42
                i2=48
                if(i2>=newlist7.size){
                    i2=newlist7.size
                }

                giftListAdapter!!.setNotify(
                    newlist7.subList(i1, i2)
                )
                notifyDataSetChanged()

            }
            8 -> {
                i1=48
                i2=54
                if(i2>=newlist8.size){
                    i2=newlist8.size
                }

                giftListAdapter!!.setNotify(
                    newlist8.subList(i1, i2)
                )
                notifyDataSetChanged()

            }

        }

        // As at the end of setData, this only matters when position matched no branch.
        if(i2 >= categoryDataList.size) {
            i2 = categoryDataList.size
        }
    }
}
