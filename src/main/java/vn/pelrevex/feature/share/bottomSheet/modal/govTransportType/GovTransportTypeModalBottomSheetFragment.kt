/*
 * Shows a bottom sheet dialog listing GovTransportType items ordered by priority and reports the
 * tapped item to a listener. The caller passes the listener, a result key and the items through
 * the constructor. onViewCreated sets up the sheet behavior and the list, then submits the sorted
 * items to the adapter. A row tap comes back through the adapter's EventListener callback, is
 * forwarded with the result key, and closes the dialog.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.govTransportType

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.deviceConfig.GovTransportType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.BottomSheetModalGovTransportTypeBinding
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class GovTransportTypeModalBottomSheetFragment(
    private var mListener: GovTransportTypeDialogListener? = null,
    private var mResultKey: String = "",
    private var mItems: List<GovTransportType> = emptyList(),
) : Hilt_GovTransportTypeModalBottomSheetFragment(),
        GovTransportTypeListAdapter.EventListener {

    companion object {
        const val TAG = "GovTransportTypeModalBottomSheetFragment"
    }

    private lateinit var binding: BottomSheetModalGovTransportTypeBinding
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Created once per fragment instance; setupListView attaches it to the list and registers this
     * fragment as its click listener.
     */
    private val adapter: GovTransportTypeListAdapter = GovTransportTypeListAdapter()

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = BottomSheetModalGovTransportTypeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(this.javaClass, "onViewCreated")
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        // Sort the items by priority
        val newItems = mItems.sortedBy { it.priority }
        adapter.submitList(newItems)
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(this.javaClass, "setupView")
        // Set to fixed values, because the items come from the constructor rather than being
        // loaded.
        binding.hasItems = true
        binding.isLoading = false
        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // Find the BottomSheetBehavior
        val bottomSheet = view.parent as View
        // BottomSheetBehavior.from throws IllegalArgumentException unless the parent is a child of
        // a CoordinatorLayout that has a BottomSheetBehavior attached.
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isHideable = true
        behavior.isDraggable = true
        // Because the sheet is hideable, dragging it down past its collapsed height hides it; it
        // opens at that collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        binding.bottomSheetLayout.let {
            // Uses the full display height in pixels from system resources, so the content can
            // fill the screen when expanded; on a 2400-pixel-tall display the minimum height is
            // 2400.
            it.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        }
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

    /**
     * Passing mResultKey lets one listener tell which picker reported; with no listener the tap
     * only closes the dialog.
     */
    override fun onItemClicked(item: GovTransportType) {
        mListener?.onSelectGovTransportType(item, mResultKey)
        dismiss()
    }

    private fun bindViewEvents() {

    }

    private fun bindViewModel() {
    }


    interface GovTransportTypeDialogListener {
        /**
         * Event is triggered when the user select [item]
         */
        fun onSelectGovTransportType(item: GovTransportType, resultKey: String)
    }
}
