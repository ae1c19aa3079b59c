package com.syrevo.app.android.utilities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.SkillsLanguagesAdapter
import com.syrevo.app.android.databinding.BottomSheetAstroLanguagesBinding
import com.syrevo.app.android.databinding.BottomSheetAstroSkillsBinding
import com.syrevo.app.android.databinding.BottomSheetRechargePopupBinding
import com.syrevo.app.android.databinding.BottomSheetSortingByOptionsBinding
import com.syrevo.app.android.databinding.DialogFollowLeaveBinding
import com.syrevo.app.android.model.CheckBoxModel

/**
 * Part of the DialogUtil object: the bottom sheets for sorting, language and
 * expertise selection, the insufficient-balance popup and the recharge sheet.
 *
 * Members used here and declared in other parts:
 *   var expertiseAdapter: SkillsLanguagesAdapter
 *   var languageAdapter: SkillsLanguagesAdapter
 *   fun showNoInternetDialog(context: Context)
 */
object DialogUtil {

    /**
     * Shared by the language and expertise sheets; each sheet recomputes it when it opens, so only
     * the most recently opened sheet's state is valid.
     */
    private var isSelectAll = false
    private var dialogE: Dialog? = null

    /**
     * Shows the sort sheet preselected from sort/order and reports the choice as 0 = price
     * low-high, 1 = price high-low, 2 = rating low-high, 3 = rating high-low.
     */
    fun bottomSheetSortOptions(
        mContext: Context,
        sort: String,
        order: String,
        function: (Int) -> Unit
    ) {
        BottomSheetDialog(mContext).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val bindingBottomSheetSortingByOptionsBinding =
                BottomSheetSortingByOptionsBinding.inflate(LayoutInflater.from(mContext))
            setContentView(bindingBottomSheetSortingByOptionsBinding.root)

            // Only "price" or "rating" with order "0" or "1" preselects an option; anything else,
            // including an empty sort, gets the same fallback as the else branch.
            if (sort.isNotEmpty()) {
                when {
                    sort == "price" && order == "0" -> {
                        bindingBottomSheetSortingByOptionsBinding.rgSort.check(R.id.rb_low_to_high_price)
                    }
                    sort == "price" && order == "1" -> {
                        bindingBottomSheetSortingByOptionsBinding.rgSort.check(R.id.rb_high_to_low_price)
                    }
                    sort == "rating" && order == "0" -> {
                        bindingBottomSheetSortingByOptionsBinding.rgSort.check(R.id.rb_low_to_high_rating)
                    }
                    sort == "rating" && order == "1" -> {
                        bindingBottomSheetSortingByOptionsBinding.rgSort.check(R.id.rb_high_to_low_rating)
                    }
                    else -> {
                        bindingBottomSheetSortingByOptionsBinding.rgSort.check(0)
                    }
                }
            } else {
                bindingBottomSheetSortingByOptionsBinding.rgSort.check(0)
            }

            bindingBottomSheetSortingByOptionsBinding.tvApplySort.setOnClickListener {
                // If no option is checked, function is not called, but the sheet is still
                // dismissed.
                when (bindingBottomSheetSortingByOptionsBinding.rgSort.checkedRadioButtonId) {
                    R.id.rb_low_to_high_price -> function(0)
                    R.id.rb_high_to_low_price -> function(1)
                    R.id.rb_low_to_high_rating -> function(2)
                    R.id.rb_high_to_low_rating -> function(3)
                }
                dismiss()
            }
            show()
        }
    }

    private var dialogShowing = false
    private var dialog: Dialog? = null
    fun showInsufficientBalPopUp(
        context: Context?,
        msg: String?
    ) {
        // A popup that is still showing makes the next call return below, so at most one
        // insufficient-balance popup is visible at a time.
        if (dialogShowing && dialogE != null) {
            dialogE?.dismiss()
        }

        if (dialogE != null && dialogE!!.isShowing) return

        // A null context throws here.
        dialogE = Dialog(context!!)
        dialogE?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogE!!.setCancelable(false)
        dialogE!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val b =
            DialogFollowLeaveBinding.inflate(LayoutInflater.from(context))
        dialogE!!.setContentView(b.root)

        // Width is 90% of the screen, e.g. 1080 px wide gives 972 px; height follows the content.
        val width = (context.resources.displayMetrics.widthPixels * 0.90).toInt()


        dialogE!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        b.tvMessage.text = msg
        // btnFollowLeave is reused as the plain OK button and btnLeave as the recharge button.
        b.btnFollowLeave.text = context.resources.getString(R.string.ok)
        b.btnLeave.text = context.resources.getString(R.string.recharge)

        b.btnFollowLeave.setOnClickListener {
            dialogE!!.dismiss()
        }
        b.btnLeave.setOnClickListener {
            dialogE!!.dismiss()
            Utils.openRechargeActivity(context, Intent())
        }
        dialogE!!.show()
    }

    /**
     * Marks each entry checked if its id is in selectedLangList; selectedLangList is edited in
     * place and function() is called after apply.
     */
    fun bottomSheetLanguageOptions(
        mContext: Context,
        languagesList: ArrayList<CheckBoxModel>,
        selectedLangList: ArrayList<Int>,
        function: () -> Unit,
    ) {

        BottomSheetDialog(mContext).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val bindingAstroLanguagesBinding =
                BottomSheetAstroLanguagesBinding.inflate(LayoutInflater.from(mContext))
            setContentView(bindingAstroLanguagesBinding.root)

            bindingAstroLanguagesBinding.languageRvDialog.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            bindingAstroLanguagesBinding.languageRvDialog.isNestedScrollingEnabled = false

            // The "select all" box starts ticked only when every entry is already selected; an
            // empty list also counts as all selected.
            isSelectAll = true
            languagesList.indices.forEach { i ->
                languagesList[i].isChecked = selectedLangList.contains(languagesList[i].id)
                if (!languagesList[i].isChecked) {
                    isSelectAll = false
                }
            }
            if (isSelectAll) {
                bindingAstroLanguagesBinding.selectIvLang.isChecked = true
            }

            // The toggle and select-all helpers notify through this shared adapter, so it must be
            // assigned before any click can reach them.
            languageAdapter = SkillsLanguagesAdapter(
                mContext, 1,
                languagesList
            ) { position: Int -> updateLanguageData(languagesList, selectedLangList, position) }
            bindingAstroLanguagesBinding.languageRvDialog.adapter = languageAdapter

            bindingAstroLanguagesBinding.selectAllLang.setOnClickListener {
                if (isSelectAll) {
                    selectAllLanguages(false, languagesList, selectedLangList)
                    isSelectAll = false
                    bindingAstroLanguagesBinding.selectIvLang.isChecked = false
                } else {
                    selectAllLanguages(true, languagesList, selectedLangList)
                    isSelectAll = true
                    bindingAstroLanguagesBinding.selectIvLang.isChecked = true
                }
            }

            // Apply only adds checked ids that are missing; removals already happened when entries
            // were unticked, so closing without apply keeps removals but drops new ticks.
            bindingAstroLanguagesBinding.applybuttonLang.setOnClickListener {
                languagesList.indices.forEach { index ->
                    if (languagesList[index].isChecked && !selectedLangList.contains(
                            languagesList[index].id
                        )
                    ) {
                        selectedLangList.add(languagesList[index].id)
                    }
                }
                function()
                dismiss()
            }
            show()
        }
    }

    /**
     * Same flow as the language sheet; the dialog is returned so the caller can dismiss it.
     */
    fun bottomSheetExpertiseOptions(
        mContext: Context,
        expertiseList: ArrayList<CheckBoxModel>,
        selectedExpertList: ArrayList<Int>,
        function: () -> Unit,
    ): Dialog {

        val dialog = BottomSheetDialog(mContext)

        dialog.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val bindingAstroSkillsBinding =
                BottomSheetAstroSkillsBinding.inflate(LayoutInflater.from(mContext))
            setContentView(bindingAstroSkillsBinding.root)

            bindingAstroSkillsBinding.expertiseRvDialog.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            bindingAstroSkillsBinding.expertiseRvDialog.isNestedScrollingEnabled = false

            isSelectAll = true
            expertiseList.indices.forEach { i ->
                expertiseList[i].isChecked = selectedExpertList.contains(expertiseList[i].id)
                if (!expertiseList[i].isChecked) {
                    isSelectAll = false
                }
            }
            if (isSelectAll) {
                bindingAstroSkillsBinding.selectIvSkill.isChecked = true
            }

            expertiseAdapter = SkillsLanguagesAdapter(
                mContext, 2,
                expertiseList
            ) { position: Int -> updateExpertData(expertiseList, selectedExpertList, position) }
            bindingAstroSkillsBinding.expertiseRvDialog.adapter = expertiseAdapter

            bindingAstroSkillsBinding.selectSkillCl.setOnClickListener {
                if (isSelectAll) {
                    selectAllExpertise(false, expertiseList, selectedExpertList)
                    isSelectAll = false
                    bindingAstroSkillsBinding.selectIvSkill.isChecked = false
                } else {
                    selectAllExpertise(true, expertiseList, selectedExpertList)
                    isSelectAll = true
                    bindingAstroSkillsBinding.selectIvSkill.isChecked = true
                }
            }

            // Adds checked ids not yet present, so no id appears twice.
            bindingAstroSkillsBinding.applybuttonSkill.setOnClickListener {
                expertiseList.indices.forEach { index ->
                    if (expertiseList[index].isChecked && !selectedExpertList.contains(
                            expertiseList[index].id
                        )
                    ) {
                        selectedExpertList.add(expertiseList[index].id)
                    }
                }
                function()
                dismiss()
            }
            show()
        }
        return dialog
    }

    private fun updateLanguageData(
        languagesList: ArrayList<CheckBoxModel>?, selectedLangList: ArrayList<Int>?, position: Int
    ) {
        // Unchecking removes the id at once; checking adds it only on apply.
        languagesList!![position].isChecked = !languagesList[position].isChecked
        languageAdapter.notifyItemChanged(position)

        if (!languagesList[position].isChecked) {
            selectedLangList!!.remove(languagesList[position].id)
        }
    }

    private fun updateExpertData(
        expertiseList: ArrayList<CheckBoxModel>?,
        selectedExpertList: ArrayList<Int>?,
        position: Int
    ) {
        // A negative position, such as a view no longer bound, is ignored.
        if (expertiseList != null && selectedExpertList != null && position >= 0) {
            expertiseList[position].isChecked = !expertiseList[position].isChecked
            expertiseAdapter.notifyItemChanged(position)

            if (!expertiseList[position].isChecked) {
                selectedExpertList.remove(expertiseList[position].id)
            }
        }
    }

    private fun selectAllExpertise(
        isChecked: Boolean,
        expertiseList: ArrayList<CheckBoxModel>?,
        selectedExpertList: ArrayList<Int>?
    ) {
        (0 until (expertiseList?.size ?: 0)).forEach { i ->
            expertiseList?.get(i)?.isChecked = isChecked
            if (isChecked) {
                // Select all adds ids immediately, skipping ones already present so none are
                // duplicated.
                if (!selectedExpertList!!.contains(expertiseList!![i].id)) {
                    selectedExpertList.add(expertiseList[i].id)
                }
            } else {
                // Removes only the first occurrence, which is enough because adds never create
                // duplicates.
                selectedExpertList!!.remove(expertiseList!![i].id)
            }
        }
        expertiseAdapter.notifyDataSetChanged()
    }

    private fun selectAllLanguages(
        isChecked: Boolean, languagesList: ArrayList<CheckBoxModel>,
        selectedLangList: ArrayList<Int>
    ) {
        languagesList.indices.forEach { i ->
            languagesList[i].isChecked = isChecked
            if (isChecked) {
                if (!selectedLangList.contains(languagesList[i].id)) {
                    selectedLangList.add(languagesList[i].id)
                }
            } else {
                selectedLangList.remove(languagesList[i].id)
            }
        }
        languageAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the recharge prompt when online; offline it shows the no-internet dialog instead.
     */
    fun rechargeBottomSheet(context: Context, state: String) {
        if (ConnectivityUtil.checkInternetConnection(context)) {
            val bottomSheetDialog = BottomSheetDialog(context)
            val b1 =
                BottomSheetRechargePopupBinding.inflate(LayoutInflater.from(context))
            bottomSheetDialog.setContentView(b1.root)

            b1.rechargeButton.setOnClickListener {
                bottomSheetDialog.dismiss()
                Utils.openRechargeActivity(context, Intent())
            }

            // Only "videocallPC" and "callPC" get the required-balance text; every other state
            // gets the three-minute minimum-balance text.
            if (state == "videocallPC" || state == "callPC") {
                b1.warningTxt.text = context.getString(R.string.warning_you_don_t_have_required_balance)
            } else {
                b1.warningTxt.text =
                    context.getString(R.string.warning_you_don_t_have_minimum_balance_to_talk_3_minutes)
            }

            bottomSheetDialog.setCancelable(true)
            // The sheet is shown only from a BaseActivity that is not finishing; showing a dialog
            // on a finishing activity's window can fail with a bad window token, and for any other
            // context nothing is shown.
            if (context is BaseActivity) {
                if (!context.isFinishing) bottomSheetDialog.show()
            }
        } else {
            showNoInternetDialog(context)
        }

    }

}
