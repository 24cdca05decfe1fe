/*
 * Shows a bottom sheet that lists the values of one EnumPickerType. When a value is tapped, it
 * passes that value and the result key to an EnumPickerDialogListener, then closes. The caller
 * fills the list with setItems, which sends the entries to the adapter this fragment owns.
 * setupListView then attaches that adapter and registers the fragment for taps. A tap goes from
 * the adapter to onEnumPickerItemClicked and then to the dialog listener.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.enumPicker

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerAble
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerType
import vn.pelrevex.feature.share.databinding.BottomSheetModalLicenseRankPickerBinding

class EnumPickerModalBottomSheetFragment(
    private var mListener: EnumPickerDialogListener?,
    private var mResultKey: String,
) : BaseBottomSheetDialogFragment(),
    EnumPickerListAdapter.EnumPickerEventListener {

    /**
     * These forms leave the result key empty, and the no-argument form also leaves the listener
     * null, so that sheet closes in onCreateView.
     */
    constructor() : this(null, "")
    constructor(listener: EnumPickerDialogListener?) : this(listener, "")

    private lateinit var behavior: BottomSheetBehavior<View>

    private lateinit var binding: BottomSheetModalLicenseRankPickerBinding
    /**
     * It is created with the fragment, so setItems can submit entries before the view exists.
     */
    private val adapter = EnumPickerListAdapter()

    companion object {
        const val TAG = "EnumPickerModalBottomSheetFragment"
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returning null means onViewCreated does not run, so binding and behavior are never set.
        if (mListener == null) {
            dismiss()
            return null
        }
        binding = BottomSheetModalLicenseRankPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    fun setItems(type: EnumPickerType) {
        val entries = type.getEntries()
        adapter.submitList(entries)
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(
            callerClass = this::class.java,
            message = "setupView"
        )

        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The behavior is taken from the dialog's sheet container, which is the parent of this
        // fragment's root view.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)

        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Let the sheet content span at least the full screen height
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        binding.itemList.visibility = View.VISIBLE
        adapter.setListener(this)
    }

    override fun onEnumPickerItemClicked(item: EnumPickerAble, position: Int) {
        // The result key is passed back unchanged, so one listener can tell pickers apart.
        mListener?.onSelectEnumPickerItem(item, mResultKey)
        dismiss()
    }

    interface EnumPickerDialogListener {
        fun onSelectEnumPickerItem(item: EnumPickerAble, resultKey: String)
    }
}
