/*
 * Shows a draggable sheet of time zones and passes the chosen one, tagged with resultKey, to a
 * listener supplied by the caller. onViewCreated sets up the sheet and list, starts collecting
 * from the view model, then asks it to fetch. Each emitted list goes through updateUI into
 * TimeZoneListAdapter. The adapter calls back onItemClicked, which forwards the item and closes
 * the sheet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.timeZone

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.AppTimeZone
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.BottomSheetModalTimeZoneBinding
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class TimeZoneModalBottomSheetFragment(
    listener: TimeZoneDialogListener? = null,
    private val resultKey: String = ""
) : Hilt_TimeZoneModalBottomSheetFragment(), TimeZoneClickListener {

    companion object {
        const val TAG = "TimeZoneModalBottomSheetFragment"
    }

    /**
     * Assigned in onCreateView, and every helper called from onViewCreated relies on it already
     * being set.
     */
    private lateinit var binding: BottomSheetModalTimeZoneBinding

    // Fragment-scoped view model wrapped so that it can be overridden
    private val viewModel: TimeZoneModalViewModel by OverridableLazy(
        run {
            val ownerProducer: () -> Fragment = { this }
            val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
            createViewModelLazy(
                TimeZoneModalViewModel::class,
                { owner.viewModelStore },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        }
    )

    /**
     * Nullable so the click handler skips the callback when no listener is held; the shown code
     * sets it only from the constructor.
     */
    private var mListener: TimeZoneDialogListener? = listener
    private lateinit var behavior: BottomSheetBehavior<View>

    private val adapter = TimeZoneListAdapter()


    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalTimeZoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(javaClass, "onViewCreated")
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        // Fetching after binding means the collectors are already running, and because timezones
        // is a StateFlow they would still get the latest list otherwise.
        loadRoleList()
    }

    // ──────────────────────────── UI SETUP ───────────────────────────────────────

    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        // Starts with hasItems true so the empty state is not shown while the first list is still
        // loading.
        binding.hasItems = true
        binding.isLoading = false
        setupBottomSheetBehaviour(view)
        setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The behaviour is taken from the container that holds this view, so the parent must exist
        // and carry a BottomSheetBehavior, or from() throws.
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.setHideable(true)
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // The minimum height equals the full physical screen height from the system display
        // metrics, so the layout never shrinks below one screen, even with a short list.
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

    override fun onItemClicked(item: AppTimeZone) {
        // Passing resultKey back lets one listener tell several pickers apart, and with no
        // listener the sheet still closes.
        mListener?.onSelectTimeZone(item, resultKey)
        this.dismiss()
    }

    private fun bindViewEvents() {

    }

    // ──────────────────────────── OBSERVE VIEWMODEL DATA ───────────────────────────────────────

    private fun bindViewModel() {
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection runs only while the view is at least STARTED and restarts on return,
                // when the StateFlow replays its latest value.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { binding.isLoading = it }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.timezones.collect { list ->
                        if (list != null) {
                            updateUI(list)
                        }
                    }
                }
            }
        }
    }

    private fun loadRoleList() {
        LogHelper.logDebug(javaClass, "loadRoleList")
        viewModel.fetchTimeZoneList()
    }

    // ──────────────────────────── UPDATE UI ───────────────────────────────────────

    private fun updateUI(timezones: List<AppTimeZone>) {
        LogHelper.logDebug(javaClass, "updateUI for list ${timezones.size}")
        // For example, a list of 0 zones sets hasItems to false, while 12 zones set it to true and
        // hand all 12 to the adapter.
        binding.hasItems = timezones.isNotEmpty()
        adapter.submitList(timezones)
    }

    // ──────────────────────────── LISTENER ───────────────────────────────────────

    interface TimeZoneDialogListener {
        fun onSelectTimeZone(item: AppTimeZone, resultKey: String)
    }
}
