package com.syrevo.app.android.utilities

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The pull-to-refresh container of the following, blocked-astrologer and order-history lists
 * (named in their layouts and binding classes); it refreshes as a plain SwipeRefreshLayout.
 */
class CustomSwipeToRefresh @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs)
