/*
 * Splits a list of gift categories into ViewPager pages of six, and each page shows its slice in a
 * three-column RecyclerView grid backed by a GiftListAdapter. instantiateItem inflates the page
 * view, stores its grid in rv_category and calls setData, which picks the slice for the page
 * position and records the bounds in i1 and i2. getViewPagerPosition works out the same slice,
 * passes it to the most recently created GiftListAdapter through setNotify and then calls
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, that call makes the
 * ViewPager drop and re-create its pages, so setData runs again. When Constants.isClick() returns
 * "true", both methods first replace each list entry with a copy whose isCheck is true only if the
 * id matches Constants.category_ref.
 */
package com.syrevo.app.android.live.adapter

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
import com.syrevo.app.android.live.fragment.NewChatFragment
import com.syrevo.app.android.model.GiftsModel
import com.syrevo.app.android.utilities.Constants
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * categoryDataList is shared with the caller and changed in place when isClick is "true", so the
 * caller's list ends up holding the replaced entries. chatFragment is passed unchanged to every
 * GiftListAdapter this class creates.
 */
class GiftCategoryAdapter(
    private val context: Context,
    private val categoryDataList: ArrayList<GiftsModel.Data>,
    private val chatFragment: NewChatFragment
) : PagerAdapter() {

    /**
     * Holds the adapter from the most recent setData call. getViewPagerPosition dereferences it
     * with !!, so that method throws NullPointerException if no page has been instantiated yet.
     */
    private var giftListAdapter: GiftListAdapter? = null
    /**
     * i1 is the inclusive start and i2 the exclusive end of the slice that setData or
     * getViewPagerPosition handled last. Every branch keeps i2 no larger than the list size.
     */
    var i1 = 0
    var i2 = 0
    /**
     * Holds the grid of the page instantiated last. Each instantiateItem call overwrites it, and
     * setData writes to whichever grid it holds at that moment.
     */
    private var rv_category: RecyclerView? = null
    /**
     * Six gifts make one page. The page count is the list size divided by 6, rounded up: 12
     * items give 2 pages, 13 items give 2.17, which rounds to 3, and 15 items give 2.5, which
     * rounds to 3. An empty list gives 0 pages.
     */
    override fun getCount(): Int {
        val size = categoryDataList.size.toFloat()
        val angle = ceil(size / 6).roundToInt()
        return angle.toFloat().roundToInt()
    }

    /**
     * instantiateItem returns the page's root view as its key, so comparing by identity is enough
     * to match a view to its page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Builds one page: it inflates the layout, sets up the grid, fills it through setData,
     * attaches the view and returns that view as the page key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mLayoutInflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because addView below attaches the view. Attaching it here as well
        // would give the view a parent twice.
        val itemView: View = mLayoutInflater.inflate(R.layout.item_gift_category, container, false)

        rv_category = itemView.findViewById(R.id.rv_category)
        // A span count of 3 means a full page of six gifts fills two rows of three.
        rv_category?.layoutManager = GridLayoutManager(context, 3)
        // Must run after rv_category is assigned above, because setData reads rv_category with !!.
        setData(position)
        (container as ViewPager).addView(itemView, 0)

        // This returned view is the object that ViewPager later passes back to isViewFromObject
        // and destroyItem.
        return itemView
    }

    /**
     * Removes the view that instantiateItem returned. The RecyclerView and its GiftListAdapter
     * leave the pager together with it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    /**
     * Fills rv_category with the six gifts for this page: items [position*6, position*6+6), with
     * the end cut to the list size. For example, page 1 of a 10-item list shows items 6 to 9. The
     * start is not clamped, so a page whose start is past the list size makes subList throw
     * IndexOutOfBoundsException. A position above 8 is sliced the same way by the else
     * branch.
     */
    fun setData(position: Int) {
        // isClick() is compared with the string "true". Any other value leaves the entries and
        // their isCheck flags as they are.
        if (Constants.isClick() == "true") {
            for (index in categoryDataList.indices) {
                // Builds a new object from the entry's fields instead of changing the existing
                // entry. Page lists copied earlier still point to the old objects.
                val data = GiftsModel.Data()
                data.id = categoryDataList[index].id
                data.displayOrder = categoryDataList[index].displayOrder
                data.priceInCoins = categoryDataList[index].priceInCoins
                data.available = categoryDataList[index].available
                data.deleted = categoryDataList[index].deleted
                data.createdDate = categoryDataList[index].createdDate
                data.updatedDate = categoryDataList[index].updatedDate
                data.imageUrl = categoryDataList[index].imageUrl
                data.name = categoryDataList[index].name
                data.isCheck = categoryDataList[index].isCheck
                // Every entry whose id string equals category_ref gets isCheck true, and all
                // others get false, which replaces the value copied just above. For example, with
                // category_ref "5", only items with id 5 end up checked.
                if (categoryDataList[index].id.toString() == Constants.category_ref) {
                    data.isCheck = true
                }else{
                    data.isCheck = false
                }
                // Removing and then re-adding at the same index keeps the size and order
                // unchanged, so the loop over indices visits each entry exactly once.
                categoryDataList.removeAt(index)
                categoryDataList.add(index, data)
            }
        }
        // ArrayList(categoryDataList) makes a shallow copy: the list is new, but the
        // GiftsModel.Data objects are shared. The subList views below are backed by these copies,
        // so later replacements in categoryDataList do not reach a page that already exists.
        val categoryList0: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList1: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList2: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList3: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)
        val categoryList4: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList5: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList6: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList7: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)
        val categoryList8: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        // Pages 0 to 8 use fixed bounds from 6*position to 6*position+6. For example, position 3
        // with 20 items gives i1 = 18, and i2 is cut from 24 to 20, so the page shows two gifts.
        when (position) {
            0 -> {
                // Every page stores its adapter in
                // giftListAdapter.
                i1 = 0
                i2 = 6
                if (i2 >= categoryList0.size) i2 = categoryList0.size
                // Only a full page of six gets width WRAP_CONTENT. A page with fewer items keeps
                // the width set in item_gift_category. For example, page 1 of a 10-item list holds
                // 4 items and keeps that width.
                if (categoryList0.subList(i1, i2).size == 6) {
                    val params = rv_category!!.layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.layoutParams = params
                }
                // GiftListAdapter receives a subList view and not a new list, so it reads straight
                // from categoryList0 between i1 and i2.
                giftListAdapter = GiftListAdapter(
                    context, categoryList0.subList(
                        i1,
                        i2
                    ),  chatFragment
                )
                // Setting the adapter on this page's grid is what makes the slice appear. Before
                // this line the grid is empty.
                rv_category!!.adapter = giftListAdapter
            }
            1 -> {
                i1 = 6
                i2 = 12
                if (i2 >= categoryList1.size) i2 = categoryList1.size
                if (categoryList1.subList(i1, i2).size == 6) {
                    val params = rv_category!!.layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.layoutParams = params
                }
                giftListAdapter = GiftListAdapter(
                    context, categoryList1.subList(
                        i1,
                        i2
                    ),  chatFragment
                )
                rv_category!!.adapter = giftListAdapter
            }
            2 -> {
                i1 = 12
                i2 = 18
                if (i2 >= categoryList2.size) i2 = categoryList2.size
                if (categoryList2.subList(
                        i1,
                        i2
                    ).size == 6
                ) {
                    val params = rv_category!!.layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.layoutParams = params
                }
                giftListAdapter = GiftListAdapter(
                    context, categoryList2.subList(
                        i1,
                        i2
                    ), chatFragment
                )
                rv_category!!.adapter = giftListAdapter
            }
            3 -> {
                i1 = 18
                i2 = 24
                if (i2 >= categoryList3.size) i2 = categoryList3.size
                if (categoryList3.subList(
                        i1,
                        i2
                    ).size == 6
                ) {
                    val params = rv_category!!.layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.layoutParams = params
                }
                giftListAdapter = GiftListAdapter(
                    context, categoryList3.subList(
                        i1,
                        i2
                    ),  chatFragment
                )
                rv_category!!.adapter = giftListAdapter
            }
            4 -> {
                i1 = 24
                i2 = 30
                if (i2 >= categoryList4.size) i2 = categoryList4.size
                if (categoryList4.subList(
                        i1,
                        i2
                    ).size == 6
                ) {
                    val params = rv_category!!.layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.layoutParams = params
                }
                giftListAdapter = GiftListAdapter(
                    context, categoryList4.subList(
                        i1,
                        i2
                    ),  chatFragment
                )
                rv_category!!.adapter = giftListAdapter
            }
            5 -> {
                i1 = 30
                i2 = 36
                if (i2 >= categoryList5.size) i2 = categoryList5.size
                if (categoryList5.subList(
                        i1,
                        i2
                    ).size == 6
                ) {
                    val params = rv_category!!.layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.layoutParams = params
                }
                giftListAdapter = GiftListAdapter(
                    context, categoryList5.subList(
                        i1,
                        i2
                    ),  chatFragment
                )
                rv_category!!.adapter = giftListAdapter
            }
            6 -> {
                i1 = 36
                i2 = 42
                if (i2 >= categoryList6.size) i2 = categoryList6.size
                if (categoryList6.subList(
                        i1,
                        i2
                    ).size == 6
                ) {
                    val params = rv_category!!.layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.layoutParams = params
                }
                giftListAdapter = GiftListAdapter(
                    context, categoryList6.subList(
                        i1,
                        i2
                    ),  chatFragment
                )
                rv_category!!.adapter = giftListAdapter
            }
            7 -> {
                i1 = 42
                i2 = 48
                if (i2 >= categoryList7.size) i2 = categoryList7.size
                if (categoryList7.subList(
                        i1,
                        i2
                    ).size == 6
                ) {
                    val params = rv_category!!.layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.layoutParams = params
                }
                giftListAdapter = GiftListAdapter(
                    context, categoryList7.subList(
                        i1,
                        i2
                    ), chatFragment
                )
                rv_category!!.adapter = giftListAdapter
            }
            8 -> {
                i1 = 48
                i2 = 54
                if (i2 >= categoryList8.size) i2 = categoryList8.size
                if (categoryList5.subList(
                        i1,
                        i2
                    ).size == 6
                ) {
                    val params = rv_category!!.layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.layoutParams = params
                }
                giftListAdapter = GiftListAdapter(
                    context, categoryList8.subList(
                        i1,
                        i2
                    ),  chatFragment
                )
                rv_category!!.adapter = giftListAdapter
            }
            else -> {
                // Works the same way for any later page. For example, position 9 gives i1 = 54 and
                // i2 = 60 before the cut to the list size.
                i1 = position * 6
                i2 = i1 + 6
                // A fresh shallow copy, like the numbered copies above, keeps the slice separate
                // from later changes to categoryDataList.
                val categoryList: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)
                if (i2 >= categoryList.size) i2 = categoryList.size
                // Uses the same width rule as the fixed branches: WRAP_CONTENT only when the slice
                // holds exactly six gifts.
                if (categoryList.subList(i1, i2).size == 6) {
                    val params = rv_category!!.layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    rv_category!!.layoutParams = params
                }
                giftListAdapter = GiftListAdapter(
                    context, categoryList.subList(i1, i2), chatFragment
                )
                rv_category!!.adapter = giftListAdapter
            }
        }

        if (i2 >= categoryDataList.size) i2 = categoryDataList.size
    }

    /**
     * Refreshes the gifts for a page position. It applies the same isCheck update and slice bounds
     * as setData, but passes the slice to the existing giftListAdapter through setNotify instead
     * of building a new adapter. As with setData, a start index past the list size makes subList
     * throw IndexOutOfBoundsException.
     */
    fun getViewPagerPosition(position: Int) {
        // Logs the list size at error level on every call.
        Log.e("categoryDataList.size()", "" + categoryDataList.size)
        // Uses the same isCheck update as setData, so the checked state is refreshed before the
        // slice is taken.
        if (Constants.isClick() == "true") {
            for (index in categoryDataList.indices) {
                val data = GiftsModel.Data()
                data.id = categoryDataList[index].id
                data.displayOrder = categoryDataList[index].displayOrder
                data.priceInCoins = categoryDataList[index].priceInCoins
                data.available = categoryDataList[index].available
                data.deleted = categoryDataList[index].deleted
                data.createdDate = categoryDataList[index].createdDate
                data.updatedDate = categoryDataList[index].updatedDate
                data.imageUrl = categoryDataList[index].imageUrl
                data.name = categoryDataList[index].name
                data.isCheck = categoryDataList[index].isCheck
                if (categoryDataList[index].id.toString() == Constants.category_ref) {
                    data.isCheck = true
                }else{
                    data.isCheck = false
                }
                categoryDataList.removeAt(index)
                categoryDataList.add(index, data)
            }
        }

        // These are shallow copies again, so each subList passed to setNotify is a view over a
        // list that later changes to categoryDataList do not affect.
        val categoryList0: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        var categoryList1: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList2: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList3: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList4: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList5: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList6: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList7: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        val categoryList8: ArrayList<GiftsModel.Data> = ArrayList(categoryDataList)

        // The slice bounds match setData's. For example, 14 items at position 2 give i1 = 12 and
        // i2 = 14, which is two gifts.
        when (position) {
            0 -> {
                i1 = 0
                i2 = 6
                if (i2 >= categoryList0.size) i2 = categoryList0.size
                // setNotify goes to the adapter created by the most recent setData call. A null
                // value there throws NullPointerException through the !!.
                giftListAdapter!!.setNotify(
                    categoryList0.subList(
                        i1,
                        i2
                    )
                )
                // Together with POSITION_NONE in getItemPosition, this makes the ViewPager destroy
                // and re-create its pages, and each page runs setData again.
                notifyDataSetChanged()
            }
            1 -> {
                i1 = 6
                i2 = 12
                if (i2 >= categoryList1.size) i2 = categoryList1.size
                giftListAdapter!!.setNotify(
                    categoryList1.subList(
                        i1,
                        i2
                    )
                )
                notifyDataSetChanged()
            }
            2 -> {
                i1 = 12
                i2 = 18
                if (i2 >= categoryList2.size) i2 = categoryList2.size
                giftListAdapter!!.setNotify(
                    categoryList2.subList(
                        i1,
                        i2
                    )
                )
                notifyDataSetChanged()
            }
            3 -> {
                i1 = 18
                i2 = 24
                if (i2 >= categoryList3.size) i2 = categoryList3.size
                giftListAdapter!!.setNotify(
                    categoryList3.subList(
                        i1,
                        i2
                    )
                )
                notifyDataSetChanged()
            }
            4 -> {
                i1 = 24
                i2 = 30
                if (i2 >= categoryList4.size) i2 = categoryList4.size
                giftListAdapter!!.setNotify(
                    categoryList4.subList(
                        i1,
                        i2
                    )
                )
                notifyDataSetChanged()
            }
            5 -> {
                i1 = 30
                i2 = 36
                if (i2 >= categoryList5.size) i2 = categoryList5.size
                giftListAdapter!!.setNotify(
                    categoryList5.subList(
                        i1,
                        i2
                    )
                )
                notifyDataSetChanged()
            }
            6 -> {
                i1 = 36
                i2 = 42
                if (i2 >= categoryList6.size) i2 = categoryList6.size
                giftListAdapter!!.setNotify(
                    categoryList6.subList(
                        i1,
                        i2
                    )
                )
                notifyDataSetChanged()
            }
            7 -> {
                i1 = 42
                i2 = 48
                if (i2 >= categoryList7.size) i2 = categoryList7.size
                giftListAdapter!!.setNotify(
                    categoryList7.subList(
                        i1,
                        i2
                    )
                )
                notifyDataSetChanged()
            }
            8 -> {
                i1 = 48
                i2 = 54
                if (i2 >= categoryList8.size) i2 = categoryList8.size
                giftListAdapter!!.setNotify(
                    categoryList8.subList(
                        i1,
                        i2
                    )
                )
                notifyDataSetChanged()
            }
            // Pages past 8 are rebuilt by setData's else branch.
            else -> notifyDataSetChanged()
        }
        // Limits the public i2 to the current list size after any branch, including the else
        // branch, which does not set it.
        if (i2 >= categoryDataList.size) i2 = categoryDataList.size
    }

    /**
     * Returning POSITION_NONE for every page tells the ViewPager, on notifyDataSetChanged, that no
     * existing page view is still valid. It then calls destroyItem and instantiateItem, so setData
     * re-slices using the current isCheck values.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
