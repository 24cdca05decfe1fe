/*
 * Base class for fragments in the main activity. It exposes two view models scoped to the hosting
 * activity and shows a date-time range picker dialog. The dialog builder is only created in
 * onViewCreated, so the picker can only be shown once the view exists. Before that, the builder
 * calls are skipped through the null-safe calls.
 */
package vn.pelrevex.common.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import vn.pelrevex.common.R
import vn.pelrevex.common.views.form.DateTimeRangePickerDialogFormView
import vn.pelrevex.domain.models.datetime.CalendarRange

abstract class BaseMainFragment<VB : ViewBinding> : BaseFragment<VB>() {
    protected val activityViewModel: CommonViewModel by activityViewModels()

    /**
     * One builder is reused for every picker call, and each call replaces its view and both
     * buttons before showing it.
     */
    private var dialogBuilder: MaterialAlertDialogBuilder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogBuilder = MaterialAlertDialogBuilder(requireContext())
    }

    override fun showBottomNavigation() {}
    override fun hideBottomNavigation() {}

    protected fun showDateTimePickerMaterialDialog(
        currentRange: CalendarRange, callback: (CalendarRange) -> Unit,
    ) {
        val dialogView = DateTimeRangePickerDialogFormView(
            requireContext(), childFragmentManager
        )
        // The picker starts at currentRange. OK passes the range as edited in the view to
        // callback, while Cancel dismisses without calling it.
        dialogView.calendarRange = currentRange
        dialogBuilder?.setView(dialogView)
        dialogBuilder?.setPositiveButton(R.string.common_ok) { _, _ ->
            dialogView.calendarRange?.let(callback)
        }
        dialogBuilder?.setNegativeButton(R.string.common_cancel) { dialog, _ ->
            dialog.dismiss()
        }
        dialogBuilder?.show()
    }
}
