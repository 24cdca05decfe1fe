/*
 * A modal bottom sheet that loads a list of device icons and hands the icon the user taps back to
 * its caller, tagged with the result key it was given. When the view is created, it configures the
 * sheet behaviour and the list, starts collecting the view model's loading and icon-list flows,
 * and then asks the view model to fetch. Each emitted list goes to the adapter. A click in the
 * adapter comes back through onItemClicked, which notifies the listener and closes the sheet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceIcon

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.device.DeviceIcon
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalDeviceIconBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DeviceIconModalBottomSheetFragment(
    listener: DeviceIconDialogListener? = null,
    resultKey: String = ""
) :
    Hilt_DeviceIconModalBottomSheetFragment(),
    DeviceIconListAdapter.EventListener {

    companion object {
        const val TAG = "DeviceIconModalBottomSheetFragment"
    }

    private lateinit var binding: BottomSheetModalDeviceIconBinding
    private var mListener: DeviceIconDialogListener? = listener
    private var mResultKey: String = resultKey
    private val viewModel: DeviceIconModalViewModel by OverridableLazy(viewModels<DeviceIconModalViewModel>())
    private val adapter = DeviceIconListAdapter()
    private lateinit var behavior: BottomSheetBehavior<View>

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    interface DeviceIconDialogListener {
        fun onSelectDeviceIcon(item: DeviceIcon, resultKey: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalDeviceIconBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(javaClass, "onViewCreated")

        setupViews(view)
        bindViewEvents()
        bindViewModel()
        loadIconList()
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        // Before the first flow values arrive, the layout is told there are items and that loading
        // is in progress.
        binding.hasItems = true
        binding.isLoading = true

        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The behaviour is attached to the parent container of the inflated view, so this needs
        // the view to already sit inside the sheet dialog, which is why it runs from
        // onViewCreated.
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // The sheet content is given a minimum height equal to the full device screen height in
        // pixels.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // When the user drags the sheet fully down it becomes hidden, so the fragment
                // dismisses itself rather than leaving an invisible dialog open.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        // Registering this fragment routes item taps from the adapter to onItemClicked.
        adapter.listener = this
    }

    private fun bindViewModel() {
        // Each flow is collected while the view lifecycle is at least STARTED
        val showLoading = viewModel.showLoading
        // Collecting on the view lifecycle stops the flows when the view is destroyed, so the
        // binding is never written after that point.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { isLoading ->
                        binding.isLoading = isLoading
                    }
                }
            }
        }
        val iconList = viewModel.iconList
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    iconList.collect { list ->
                        updateUI(list)
                    }
                }
            }
        }
    }

    private fun loadIconList() {
        LogHelper.logDebug(javaClass, "loadIconList")
        // The fetch is only requested here; its results reach the screen through the flows
        // collected in bindViewModel.
        viewModel.fetchDeviceIconList()
    }

    private fun updateUI(list: List<DeviceIcon>) {
        LogHelper.logDebug(javaClass, "updateUI for list ${list.size}")
        // An empty list sets hasItems to false, while the empty list is still submitted to the
        // adapter.
        binding.hasItems = list.isNotEmpty()
        adapter.submitList(list)
    }

    override fun onItemClicked(item: DeviceIcon) {
        LogHelper.logDebug(javaClass, "onItemClicked: $item")

        val listener = mListener
        // If no listener is set, the selection is dropped, but the sheet is still dismissed.
        listener?.onSelectDeviceIcon(item, mResultKey)
        dismiss()
    }

    private fun bindViewEvents() {}
}
