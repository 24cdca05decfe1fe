/*
 * Shows a draggable bottom sheet that lists the entries of the license_class string array and
 * reports the one the user taps. onViewCreated first sets up the sheet behavior on the view's
 * parent, then attaches the adapter and submits the strings. The adapter calls back
 * onLicenseRankItemClicked, which passes the tapped string and the stored result key to the
 * listener and then dismisses the sheet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.licenseRankPicker

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalLicenseRankPickerBinding

class LicenseRankPickerModalBottomSheetFragment(listener: LicenseRankDialogListener? = null, resultKey: String = "") :
    BaseBottomSheetDialogFragment(),
    LicenseRankAdapter.LicenseEventListener {

    private lateinit var binding: BottomSheetModalLicenseRankPickerBinding
    private lateinit var behavior: BottomSheetBehavior<View>

    /*
    * Context
    * */

    private var mListener: LicenseRankDialogListener? = listener

    /**
     * Returned unchanged with every selection, so one listener can tell apart several pickers it
     * opened.
     */
    private var mResultKey: String = resultKey

    /*
    * Adapter
    * */
    private val adapter: LicenseRankAdapter = LicenseRankAdapter()


    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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
        // BottomSheetBehavior.from throws unless this parent carries a BottomSheetBehavior in its
        // layout params, so this must run after the view has been added to the dialog's sheet
        // container, as it has been by onViewCreated.
        val parent = view.parent as View
        this.behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Uses the physical screen height in pixels, for example 2400 on a 1080x2400 display, so
        // the sheet's content is at least screen-tall however few items the list holds.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        binding.itemList.isVisible = true

        // Registering the fragment routes row taps to onLicenseRankItemClicked below.
        adapter.setListener(this)

        val items = resources.getStringArray(R.array.license_class).toList()

        LogHelper.logDebug(javaClass, "setupListView license rank: ${items.size}")

        adapter.submitList(items)
    }

    companion object {
        const val TAG = "LicenseRankModalBottomSheetFragment"
    }

    /**
     * The position is ignored and only the string reaches the listener; the sheet is dismissed
     * even when no listener was given.
     */
    override fun onLicenseRankItemClicked(item: String, position: Int) {
        mListener?.onSelectLicenseRank(item, mResultKey)
        dismiss()
    }

    interface LicenseRankDialogListener {
        fun onSelectLicenseRank(item: String, resultKey: String)
    }
}
