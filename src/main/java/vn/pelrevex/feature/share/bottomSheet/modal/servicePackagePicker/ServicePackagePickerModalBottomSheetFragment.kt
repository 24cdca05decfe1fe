/*
 * Shows a bottom sheet that lists every service package type except UNKNOWN. Tapping an item
 * passes it, together with the result key given at construction, to the listener and then closes
 * the sheet. The listener is held only in a constructor field, so an instance built without one
 * closes itself in onCreateView. Setup runs in onViewCreated: it expands the sheet's behaviour,
 * attaches the adapter and registers the fragment for item clicks.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.servicePackagePicker

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalLicenseRankPickerBinding

/**
 * mResultKey is passed back unchanged with every selection, so a single listener can tell apart
 * the calls coming from different pickers.
 */
class ServicePackagePickerModalBottomSheetFragment(listener: ServicePackageDialogListener? = null, private var mResultKey: String = ""): BaseBottomSheetDialogFragment(),
    ServicePackageListAdapter.ServicePackageEventListener {
    private var mListener: ServicePackageDialogListener? = listener

    interface ServicePackageDialogListener {
        fun onSelectServicePackage(item: ServicePackageType, resultKey: String)
    }

    companion object {
        const val TAG = "ServicePackageModalBottomSheetFragment"
    }

    private lateinit var binding: BottomSheetModalLicenseRankPickerBinding
    private lateinit var behavior: BottomSheetBehavior<View>
    private val adapter = ServicePackageListAdapter()

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null means no view is created, so onViewCreated and setupViews are skipped and
        // binding is never initialized.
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

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The fragment's root view sits inside the dialog's bottom sheet container, and
        // BottomSheetBehavior is looked up from that container.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The minimum height equals the full screen height in raw pixels from the system display
        // metrics, for example 2400 on a 2400-pixel-tall screen.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        binding.itemList.visibility = View.VISIBLE

        adapter.setListener(this)

        //set data for adapter
        val list = ServicePackageType.entries.toMutableList()
        // UNKNOWN is not a valid choice, so it is removed before the list is submitted.
        list.remove(ServicePackageType.UNKNOWN)
        adapter.submitList(list.sortedBy { it.ordinal })
    }

    /**
     * The position is not used. The listener receives the item and the key before the sheet is
     * dismissed.
     */
    override fun onServicePackageItemClicked(item: ServicePackageType, position: Int) {
        mListener?.onSelectServicePackage(item, mResultKey)
        dismiss()
    }
}
