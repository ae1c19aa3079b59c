/*
 * Loads pages of astrologers for Paging 3. Each load asks the repository for one page through
 * SafeApiRequest, using the filter values fixed at construction. It turns the reply into a page
 * keyed by page number. Keys start at 0 and step by one. A failed or unsuccessful reply gives an
 * empty last page, and a thrown exception becomes an error result.
 */
package com.syrevo.app.android.ui.fragment.consult

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.network.ApiSuccess
import com.syrevo.app.android.network.SafeApiRequest
import com.syrevo.app.android.reposistory.AstrologerRepository
import java.util.Collections

class AstrologerPagingSource(private val astrologersListReposistory: AstrologerRepository,
                             private val orderType:String,private val search:String,
                             private val skill:String,private val sort:String,private val order:String,
                             private val online:String, private val language: ArrayList<Int>,
                             private val specialities:ArrayList<Int>,
                             private val context: Context,
                             private val paymentSymbol:String,
                             private val filtersApplied: Boolean,private val consultShuffled:Boolean) :
    PagingSource<Int, AstrologerData>() {

    private val safeApiRequest = SafeApiRequest()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AstrologerData> {
        return try {
            // A null key means the first load, so it maps to page 0.
            val nextPageNumber = params.key ?: 0
            val response = safeApiRequest.apiRequestTestResponse {
                astrologersListReposistory.fetchAstrologerList(orderType,nextPageNumber,params.loadSize,search,skill,sort,order,online,language,specialities,context)
            }
            // The data is cast only after the ApiSuccess check. A success flag that is false or
            // null falls through to the empty page below.
            if (response is ApiSuccess<*> && (response.data as AstrologerListModel).success == true) {
                // A null list becomes empty, so the size check sees 0 and gives no next key.
                var data = (response.data as AstrologerListModel).data ?: emptyList()
                // For example, with loadSize 20, page 0 with 20 items gives keys (null, 1), while
                // page 3 with 12 items gives (2, null).
                val prevKey = if (nextPageNumber > 0) nextPageNumber - 1 else null
                // A full page means there may be more to load
                val nextKey =
                    if (data.size == params.loadSize) nextPageNumber + 1 else null
                // Only the first page is shuffled, and only when no filters are applied, the
                // payment symbol is "₹" and the shuffle flag is set. Later pages keep server
                // order, and shuffling keeps the size, so the keys above stay valid.
                if (nextPageNumber == 0 && !filtersApplied && paymentSymbol == "₹" && consultShuffled){
                    data = data.toMutableList().apply { Collections.shuffle(this)  }
                }
                LoadResult.Page(data, prevKey, nextKey)
            } else {
                // Both keys are null, so paging stops and a failed reply shows as an empty list
                // rather than an error state.
                LoadResult.Page(emptyList(), null, null)
            }
        } catch (e: Exception) {
            // Exceptions from the request or the casts above reach the adapter as an error load
            // state, which its retry() can repeat.
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh (swipe, retry after an invalidation) starts again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, AstrologerData>): Int? = null

}
