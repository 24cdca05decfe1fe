/*
 * Shows the date range list in a modal bottom sheet and returns the chosen DateRangeType, along
 * with resultKey, to the listener given at construction, then closes itself. onCreateView inflates
 * the binding. onViewCreated then sets up BottomSheetBehavior on the sheet's parent view and
 * connects the adapter, so binding and behavior are usable only after those two calls. Report
 * handling is delegated to BaseReportHandlerImpl.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import vn.pelrevex.common.models.DateRangeType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalDateRangePickerBinding
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl

class DateRangePickerModalBottomSheet(listener: DateRangePickerDialogListener? = null, resultKey: String? = null) : BaseBottomSheetDialogFragment(),
    BaseReportHandler by BaseReportHandlerImpl(), DateRangePickerAdapter.DateRangePickerListener {

    private lateinit var binding: BottomSheetModalDateRangePickerBinding
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * A null resultKey is stored as an empty string, so the callback always receives a non-null
     * String.
     */
    private var resultKey: String = resultKey ?: ""
    /**
     * The listener lives only in this field. When it is null, a selection just dismisses the
     * sheet.
     */
    private var mListener: DateRangePickerDialogListener? = listener
    private val adapter = DateRangePickerAdapter()

    override fun getTheme() = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalDateRangePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    interface DateRangePickerDialogListener {
        fun onDateRangeSelected(item: DateRangeType, resultKey: String)
    }

    private fun setupViews(view: View) {
        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The layout root's parent is the sheet container. BottomSheetBehavior.from throws if that
        // container's layout params carry no BottomSheetBehavior.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        behavior.isDraggable = true

        // The sheet opens at its peek height rather than fully expanded. Because it is hideable,
        // dragging it down can close it.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter

        adapter.setListener(this)
    }

    /**
     * The listener is called before dismiss(). The resultKey is passed along so one listener can
     * tell apart selections from different pickers.
     */
    override fun onDateRangeSelected(item: DateRangeType) {
        mListener?.onDateRangeSelected(item, resultKey)
        dismiss()
    }

    companion object {
        const val TAG = "DateRangePickerBottomSheetFragment"
    }
}
