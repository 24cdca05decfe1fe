/*
 * Shows a bottom sheet where the user switches app notifications on or off for each event type,
 * then reports the full list back through a listener. onViewCreated sets up the views, starts
 * collecting the view model's loading and event-type flows, and then asks the view model to fetch
 * the event types. Each emitted list goes through handleEventTypeList. It keeps only the basic
 * types and carries over the previous app flags. It forces the flag to false for types
 * NotificationHelper does not enable by app style, and shows only the enabled ones. The two lists
 * are kept in step: events is the full list, and enabledEvents is the shown subset whose positions
 * the adapter reports back.
 */
package vn.pelrevex.feature.notification.eventOptionPicker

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
import vn.pelrevex.common.utils.NotificationHelper
import vn.pelrevex.domain.models.notification.EventType
import vn.pelrevex.domain.models.notification.NotificationEvent
import vn.pelrevex.feature.notification.NotificationEventListAdapter
import vn.pelrevex.feature.notification.databinding.BottomSheetModalEventOptionBinding
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class EventOptionPickerBottomSheetFragment(
    listener: EventOptionPickerDialogListener? = null,
    eventList: List<NotificationEvent> = emptyList()
) : Hilt_EventOptionPickerBottomSheetFragment(), NotificationEventListAdapter.EventListener {
    companion object {
        const val TAG = "EventOptionPickerBottomSheetFragment"
    }

    /**
     * Starts as the constructor list, whose app flags seed the next fetched list. It is then
     * replaced with the rebuilt list, and that list is what the listener receives.
     */
    private var events: List<NotificationEvent> = eventList
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Adapter positions from onAppOptionClicked index into this list, so it must be the exact list
     * last passed to submitList.
     */
    private var enabledEvents: MutableList<NotificationEvent> = mutableListOf()
    private val viewModel: EventOptionPickerViewModel by OverridableLazy(viewModels<EventOptionPickerViewModel>())

    lateinit var binding: BottomSheetModalEventOptionBinding

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalEventOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupViews(view)
        this.bindViewEvents()
        this.bindViewModel()
        viewModel.fetchEventTypeList()
    }

    private var mListener: EventOptionPickerDialogListener? = listener

    private fun setupViews(view: View) {
        LogHelper.logDebug(this::class.java, "setupView")
        binding.hasItems = true
        binding.isLoading = false
        this.setupBottomSheetBehaviour(view)
        this.setupListView()
    }

    private fun setupBottomSheetBehaviour(view: View) {
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from<View>(parent)
        this.behavior = behavior
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Sets the minimum height to the full display height so the expanded sheet covers the
        // screen.
        binding.bottomSheetLayout.minimumHeight =
            Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            }
        )
    }

    private fun setupListView() {
        binding.itemList.adapter = adapter
        adapter.setClickListener(this@EventOptionPickerBottomSheetFragment)
    }

    private val adapter = NotificationEventListAdapter()


    private fun bindViewEvents() {
        binding.topAppBar.setNavigationOnClickListener {
            this@EventOptionPickerBottomSheetFragment.dismiss()
        }
    }

    private fun bindViewModel() {
        // Each flow is collected while the view lifecycle is at least STARTED
        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { isLoading ->
                        this@EventOptionPickerBottomSheetFragment.binding.isLoading = isLoading
                    }
                }
            }
        }

        val eventList = viewModel.eventList
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    eventList.collect { items ->
                        this@EventOptionPickerBottomSheetFragment.handleEventTypeList(items)
                    }
                }
            }
        }
    }

    private fun handleEventTypeList(items: List<EventType>) {
        val previousEvents = events
        // An empty emission returns early. This leaves events, the adapter contents and hasItems
        // (true from setupViews) as they were.
        if (items.isEmpty()) {
            return;
        }

        LogHelper.logDebug(this::class.java, "found eventType list: ${items.size}")

        // A null parameterValue counts as not basic, so that type is dropped.
        val basicEventTypeList = items.filter { item ->
            item.parameterValue?.alertBasic == true
        }
        LogHelper.logDebug(this::class.java, "found eventType list basic: ${basicEventTypeList.size}")

        // Writes the carried-over flag onto the EventType objects received from the flow, mutating
        // them in place.
        basicEventTypeList.forEach { item ->
            item.isAppEnabled = isAppEnabledForEventType(item, previousEvents)
        }

        val notificationEvents =
            basicEventTypeList.map { item ->
                val type = item.key ?: ""
                val isEnabledByAppStyle =
                    NotificationHelper.isEnabledByAppStyle(type)

                // For example, a basic type "x" that was app-enabled before stays true only if
                // isEnabledByAppStyle("x") is true. Otherwise it becomes false.
                if (isEnabledByAppStyle) {
                    NotificationEvent(item.key, item.isAppEnabled ?: false)
                } else {
                    NotificationEvent(item.key, false)
                }
            }

        LogHelper.logDebug(this::class.java, "new event list: ${notificationEvents.size}")


        events = notificationEvents

        // Uses the same app-style test as above, so the hidden events are exactly those already
        // forced to false.
        enabledEvents = notificationEvents.filter { item ->
            val type = item.type ?: ""
            val isEnabledByAppStyle =
                NotificationHelper.isEnabledByAppStyle(type)

            isEnabledByAppStyle
        }.toMutableList()

        // Drives the empty-state binding. If no basic type is enabled by app style, hasItems
        // becomes false even though events may be non-empty.
        binding.hasItems = enabledEvents.isNotEmpty()

        adapter.submitList(enabledEvents)
    }

    private fun isAppEnabledForEventType(
        item: EventType,
        previousList: List<NotificationEvent>
    ): Boolean {
        // Matches types case-insensitively. For example, a previous event "SOS" with app = true
        // gives true for key "sos". No match, or a null app value, gives false. A null key matches
        // the first previous event whose type is also null.
        return previousList.firstOrNull { it.type?.lowercase() == item.key?.lowercase() }?.app
            ?: false
    }

    interface EventOptionPickerDialogListener {
        fun onChangeEventOptionList(eventList: List<NotificationEvent>)
    }

    override fun onAppOptionClicked(position: Int, isChecked: Boolean) {
        // enabledEvents holds the same objects as events because filter keeps the instances. So
        // when types are distinct, the lookup below resolves to target itself.
        val target = enabledEvents[position]
        LogHelper.logDebug(this::class.java, "onOption - APP - ${target.type} - ${isChecked}")

        val updatedEvent = events.firstOrNull { event ->
            target.type == event.type
        }
        // If no event in events has this type, nothing changes, but the listener is still called.
        updatedEvent?.app = isChecked

        // Sends the whole events list on every toggle, including the hidden types that are held at
        // false.
        mListener?.onChangeEventOptionList(events)
    }
}
