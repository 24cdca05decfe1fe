/*
 * Shows a list of GovProvince entries in a bottom sheet dialog and reports the one the user taps.
 * The listener, the result key and the items are passed to the constructor and stored in fields.
 * onViewCreated sets up the sheet, attaches the adapter with this fragment as its event listener,
 * then submits the items sorted by name. A tap reaches onItemClicked, which passes the province
 * and the stored key to the listener and closes the dialog.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.govProvice

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.deviceConfig.GovProvince
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.BottomSheetModalGovProvinceBinding
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class GovProvinceModalBottomSheetFragment(
    listener: GovProvinceDialogListener? = null,
    resultKey: String = "",
    items: List<GovProvince> = emptyList(),
) : Hilt_GovProvinceModalBottomSheetFragment(), GovProvinceListAdapter.EventListener  {
    private lateinit var binding: BottomSheetModalGovProvinceBinding
    private lateinit var behavior: BottomSheetBehavior<View>
    private var mListener: GovProvinceDialogListener? = null
    private var mResultKey = ""
    private var mItems = listOf<GovProvince>()
    private val adapter = GovProvinceListAdapter()

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    /**
     * Copies the constructor arguments into fields; with the defaults the sheet lists nothing and
     * a tap only dismisses it.
     */
    init {
        this.mListener = listener
        this.mResultKey = resultKey
        this.mItems = items
    }

    companion object {
        const val TAG = "GovProvinceModalBottomSheetFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalGovProvinceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(javaClass, "onViewCreated")

        setupViews(view)
        bindViewEvents()
        bindViewModel()

        // sortedBy builds a new list ordered by name and leaves mItems untouched; for example,
        // names C, A, B are shown as A, B, C.
        adapter.submitList(mItems.sortedBy { it.name })
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        // These layout flags are fixed: hasItems is true even when mItems is empty, and loading is
        // turned off.
        binding.hasItems = true;
        binding.isLoading = false
        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The fragment's root sits inside the dialog's sheet container, so the behavior is read
        // from its parent; BottomSheetBehavior.from throws if that parent has no
        // BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.isHideable = true
        behavior.isDraggable = true

        // The sheet opens collapsed, and because it is hideable the user can drag it fully away.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // Make minimum height fit the screen
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        adapter.setListener(this)
    }

    private fun bindViewEvents() {

    }

    private fun bindViewModel() {

    }

    interface GovProvinceDialogListener {
        fun onSelectGovProvince(item: GovProvince, resultKey: String)
    }

    /**
     * The listener runs before dismiss; with no listener set, a tap just closes the sheet.
     */
    override fun onItemClicked(item: GovProvince) {
        mListener?.onSelectGovProvince(item, mResultKey)
        dismiss()
    }

}
