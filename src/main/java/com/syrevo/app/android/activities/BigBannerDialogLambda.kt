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
import androidx.recyclerview.widget.v0
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.BannerAdapter
import com.syrevo.app.android.databinding.BannerListBinding
import com.syrevo.app.android.model.ResponseBigPopupModel
import com.syrevo.app.android.utilities.DismissDialogAction
import com.syrevo.app.android.utilities.HorizontalSpacingDecoration
import com.syrevo.app.android.utilities.RecyclerShakeRunnable
import com.syrevo.app.android.utilities.ShowMostValuableDialog
import com.syrevo.app.android.utilities.SnapPageScrollListener
import com.syrevo.app.android.utilities.SnapSelectionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the big banner popup as a horizontal snapping carousel. A null or empty list shows nothing
 * and throws nothing.
 */
class BigBannerDialogLambda(private val activity: MainActivity) :
    (ResponseBigPopupModel) -> Unit {
    override fun invoke(response: ResponseBigPopupModel) {
        val data = response.data
        if(data != null && data.isNotEmpty()){
            // This copy is shared by the adapter and the snap handler.
            val selections = ArrayList(data)
            val redirectHandler = PopUpRedirectHandler(activity)
            val dialog = Dialog(activity)
            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_big_banner_rec, null, false)
            // Both child views are required; the first missing one is reported
            var missingId = R.id.ivCloseBanner
            val ivCloseBanner = com.google.common.util.concurrent.o.f(R.id.ivCloseBanner, view) as ImageView?
            if (ivCloseBanner != null) {
                missingId = R.id.rv_pic
                val rvPic = com.google.common.util.concurrent.o.f(R.id.rv_pic, view) as RecyclerView?
                if (rvPic != null) {
                    val binding = BannerListBinding(view as RelativeLayout, ivCloseBanner, rvPic)
                    dialog.setContentView(binding.root)
                    dialog.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val layoutManager = LinearLayoutManager(
                        activity,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    val snapHelper = v0()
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
                    binding.rvPic.j(HorizontalSpacingDecoration())
                    binding.rvPic.visible()
                    binding.ivCloseBanner.setOnClickListener {
                        dialog.dismiss()
                    }
                    // The layout manager and adapter are set before snapHelper is given the list.
                    binding.rvPic.layoutManager = layoutManager
                    binding.rvPic.adapter = adapter
                    snapHelper.a(binding.rvPic)
                    binding.rvPic.m(
                        SnapPageScrollListener(
                            snapHelper,
                            layoutManager,
                            adapter
                        )
                    )
                    // Starts 700 ms after setup, on the main looper.
                    val shakeHandler = Handler(Looper.getMainLooper())
                    val shakeCount = kotlin.jvm.internal.A()
                    shakeHandler.postDelayed(
                        RecyclerShakeRunnable(
                            shakeCount,
                            binding.rvPic,
                            shakeHandler
                        ), 700
                    )
                    // Posting to the view defers this until the view has been attached.
                    binding.rvPic.post(
                        androidx.emoji2.text.u(
                            snapHelper,
                            layoutManager,
                            binding,
                            adapter
                        )
                    )
                    // Launched on Main in the activity's lifecycle scope, so it is dropped if the
                    // activity is destroyed first.
                    activity.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = ShowMostValuableDialog(activity, dialog)
                    )
                    // Success returns here. Falling through means a required view was missing.
                    return
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            // A layout lacking either view fails at once instead of showing a partial dialog.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
