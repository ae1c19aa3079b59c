/*
 * Shows the banners from a popup response in a dialog as a horizontal list that snaps one page at
 * a time. Null entries are dropped, and a null or empty data list shows nothing. If either
 * required child view is missing from the inflated layout, the method throws. The snap helper, the
 * layout manager and the filtered list are shared by the adapter's SnapSelectionHandler, the
 * SnapPageScrollListener and the post-layout highlight, so all of them resolve the same current
 * page. After setup, a shake runnable is scheduled 700 ms ahead and the dialog is handed to
 * ShowMostValuableDialog on the main dispatcher.
 */
package com.syrevo.app.android.activities

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBindings
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.BannerAdapter
import com.syrevo.app.android.databinding.BannerListBinding
import com.syrevo.app.android.model.ResponseBigPopupModel
import com.syrevo.app.android.utilities.DialogHelper
import com.syrevo.app.android.utilities.DismissDialogAction
import com.syrevo.app.android.utilities.HorizontalSpacingDecoration
import com.syrevo.app.android.utilities.RecyclerShakeRunnable
import com.syrevo.app.android.utilities.ShowMostValuableDialog
import com.syrevo.app.android.utilities.SnapPageScrollListener
import com.syrevo.app.android.utilities.SnapSelectionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class BigBannerDialogLambda(private val activity: MainActivity) :
    (ResponseBigPopupModel) -> Unit {
    override fun invoke(response: ResponseBigPopupModel) {
        val data = response.data
        if(data != null && data.isNotEmpty()){
            // The same ArrayList instance goes to both the adapter and SnapSelectionHandler, so an
            // index from the snapped position refers to the same banner in both.
            val selections = ArrayList(data.filterNotNull())
            val redirectHandler = PopUpRedirectHandler(activity)
            val dialog = Dialog(activity)
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
            // The view is inflated with no parent, so the root's layout params are not applied;
            // the window size is set explicitly once the content view is in place.
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_big_banner_rec, null, false)
            // Both child views are required; the first missing one is reported
            var missingId = R.id.ivCloseBanner
            val ivCloseBanner = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCloseBanner)
            if (ivCloseBanner != null) {
                // missingId is moved forward before each lookup. If the close button is found but
                // the list is not, the exception at the end names rv_pic.
                missingId = R.id.rv_pic
                val rvPic = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_pic)
                if (rvPic != null) {
                    // The layout's root must be a RelativeLayout; any other root type fails this
                    // cast.
                    val binding = BannerListBinding(view as RelativeLayout, ivCloseBanner, rvPic)
                    dialog.setContentView(binding.root)
                    // This is called after setContentView, which gives the dialog full width and a
                    // height that wraps the banner list.
                    dialog.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val layoutManager = LinearLayoutManager(
                        activity,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    // PagerSnapHelper settles on exactly one item per fling, and findSnapView
                    // later reports that item's view for this same layout manager.
                    val snapHelper = PagerSnapHelper()
                    val adapter = BannerAdapter(
                        selections, SnapSelectionHandler(
                            snapHelper,
                            layoutManager,
                            redirectHandler,
                            selections,
                            dialog
                        ),
                        DismissDialogAction(dialog)
                    )
                    binding.rvPic.addItemDecoration(HorizontalSpacingDecoration())
                    binding.rvPic.visible()
                    binding.ivCloseBanner.setOnClickListener {
                        dialog.dismiss()
                    }
                    binding.rvPic.layoutManager = layoutManager
                    binding.rvPic.adapter = adapter
                    // The snap helper is attached only after the layout manager and adapter are
                    // set, so it works against the horizontal manager.
                    snapHelper.attachToRecyclerView(binding.rvPic)
                    binding.rvPic.addOnScrollListener(
                        SnapPageScrollListener(
                            snapHelper,
                            layoutManager,
                            adapter
                        )
                    )
                    // The counter starts at 0 and is handed over together with the main-thread
                    // handler, so the runnable can keep state between runs outside itself.
                    val shakeHandler = Handler(Looper.getMainLooper())
                    val shakeCount = Ref.IntRef()
                    shakeHandler.postDelayed(
                        RecyclerShakeRunnable(
                            shakeCount,
                            binding.rvPic,
                            shakeHandler
                        ), 700
                    )
                    // post defers this until after the setup above has run, when the list can have
                    // laid-out children. If no view is snapped, nothing is highlighted.
                    binding.rvPic.post {
                        // The banner the list settles on first is highlighted, as after a scroll.
                        val snapped = snapHelper.findSnapView(layoutManager)
                        if (snapped != null) {
                            DialogHelper.highlightSelectedItem(layoutManager.getPosition(snapped), binding.rvPic)
                        }
                    }
                    // The coroutine runs on Main because it works with the dialog and the
                    // activity.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        ShowMostValuableDialog(activity, dialog).run()
                    }
                    // The return skips the missing-view exception below.
                    return
                }
            }
            // getResourceName yields the full "package:type/entry" name, so the message identifies
            // the missing view.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
