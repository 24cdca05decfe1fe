/*
 * Implemented by the business screens that ask for a last confirmation in a bottom sheet: the
 * sheet lists what the form will do (accounts with their balances, device, package, fee, new
 * expiry) and its confirm button hands the same form back through onConfirm.
 */
package vn.pelrevex.feature.account.ui.business

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.BottomSheetBusinessConfirmBinding

interface BusinessConfirmController<T> {
    fun onConfirm(formData: T)
}

/**
 * Opens the confirm sheet for formData and returns it, so the screen can close it when it goes
 * away. Confirming closes the sheet and calls onConfirm with formData; the toolbar's navigation
 * button only closes it.
 */
fun <T, F> F.showConfirmDialog(formData: T): BottomSheetDialog
        where T : BusinessTransactionFormData, F : Fragment, F : BusinessConfirmController<T> {
    val context = requireContext()
    val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
    val dialogBinding = BottomSheetBusinessConfirmBinding.inflate(LayoutInflater.from(context))
    dialog.setContentView(dialogBinding.root)

    // Opened fully expanded, so the whole summary and the confirm button are visible at once.
    (dialogBinding.root.parent as? FrameLayout)?.let { parent ->
        parent.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        BottomSheetBehavior.from(parent).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    dialogBinding.topAppBar.setTitle(R.string.common_confirm)
    dialogBinding.topAppBar.setNavigationOnClickListener { dialog.dismiss() }
    dialogBinding.partitionListView.partitions = formData.getDataForRenderView(context)
    dialogBinding.btnConfirm.setOnClickListener {
        dialog.dismiss()
        onConfirm(formData)
    }
    dialog.show()
    return dialog
}
