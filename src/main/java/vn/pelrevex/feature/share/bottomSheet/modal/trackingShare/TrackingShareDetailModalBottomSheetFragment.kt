/*
 * The location-sharing detail sheet (opened from the sharing list): makes a new share or edits the
 * selected one, with its name, on/off, kind (live tracking or one trip), the devices or groups
 * shared (one device for a trip), the days and hours, the period it is valid, the language, what
 * the page shows (camera, sensors, driver, other data) and a description; a saved share shows its
 * link. The host (the parent fragment, else the activity) gives the share, devices and groups and
 * is told when the share is saved or the sheet closed.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.domain.models.location_share.TrackingShareDetail
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.viewHolder.ItemSinglePickerHelper
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerTypeWrapper
import vn.pelrevex.feature.share.databinding.BottomSheetModalTrackingShareDetailBinding
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * The sheet is its own listener for both pickers it opens. BaseReportHandler is delegated to a
 * BaseReportHandlerImpl instance made along with the sheet.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class TrackingShareDetailModalBottomSheetFragment : Hilt_TrackingShareDetailModalBottomSheetFragment(),
    ItemMultiPickerModalBottomSheetFragment.ItemMultiPickerBottomSheetListener,
    ItemPickerModalBottomSheetFragment.ItemPickerBottomSheetListener,
    BaseReportHandler by BaseReportHandlerImpl() {

    /**
     * Implemented by the host that opens the sheet and found in onAttach. It supplies the share
     * and the lists once per view creation, and receives the save and close events.
     */
    interface TrackingSharingDetailListener {
        fun getTrackingShareSelected(): TrackingShareDetail?
        fun getDeviceList(): List<DeviceDetail>
        fun getDeviceGroupList(): List<DeviceGroup>
        fun onSaveDone()
        fun onClose()
    }

    /**
     * Set in onCreateView, before onViewCreated uses it.
     */
    lateinit var binding: BottomSheetModalTrackingShareDetailBinding

    /**
     * The form as shown; each edit goes back to the view model, which sends it here again.
     */
    internal var formData = TrackingShareDetailFormData()

    /**
     * Null when neither the parent fragment nor the activity implements the listener. setup then
     * gets a null share and empty lists, and the save and close reports are dropped.
     */
    internal var mListener: TrackingSharingDetailListener? = null

    private val viewModel: TrackingSharingDetailViewModel by OverridableLazy(viewModels<TrackingSharingDetailViewModel>())

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a hosting fragment takes precedence over the
        // activity.
        mListener = parentFragment as? TrackingSharingDetailListener ?: activity as? TrackingSharingDetailListener
    }

    /** Back or a tap outside closes the sheet unsaved, as its close button does. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Called after super, so the host hears about the close once the cancel has run.
        mListener?.onClose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetModalTrackingShareDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's parent is the sheet container, and its behavior is set to open fully
        // expanded.
        BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        // Runs on every view creation with the listener's data at that moment. The host's getters
        // are called here, not in onAttach.
        viewModel.setup(
            mListener?.getTrackingShareSelected(),
            mListener?.getDeviceList().orEmpty(),
            mListener?.getDeviceGroupList().orEmpty()
        )
        // Listeners are attached before bindViewModel starts collecting, so the first form shown
        // already has its handlers.
        setupViews()
        bindViewModel()
    }

    private fun setupViews() {
        val fm = childFragmentManager
        // dismiss does not go through onCancel, so onClose is called here explicitly, once, before
        // the sheet closes.
        binding.topAppBar.setNavigationOnClickListener {
            mListener?.onClose()
            dismiss()
        }
        binding.deviceSelector.setupConfig(ItemMultiPickerTypeWrapper.DevicePicker(), fm)
        // The group selector may be left with nothing chosen; the device and day pickers use their
        // default setting.
        binding.groupSelector.setupConfig(ItemMultiPickerTypeWrapper.GroupDevicePicker(canEmptySelected = true), fm)
        binding.dayOfWeekSelector.setupConfig(ItemMultiPickerTypeWrapper.DayOfWeekPicker(), fm)
        binding.deviceSelectorOne.setOnClickListener { openItemPicker(fm, ItemPickerType.DEVICE_PICKER) }
        binding.type.setOnClickListener { openItemPicker(fm, ItemPickerType.TRACKING_SHARE_TYPE_PICKER) }
        binding.languageSelector.setOnClickListener { openItemPicker(fm, ItemPickerType.LANGUAGE_PICKER) }
        // The text watchers and checkboxes write straight into formData without telling the view
        // model. Only picker, date and time changes, and Save, send DataChanged.
        binding.name.addTextWatcher { formData.trackingShare.name = it }
        binding.description.addTextWatcher { formData.description = it }
        binding.status.setCallbackOnClickListener { formData.setStatus(it) }
        binding.hasCamera.setCallbackOnClickListener { formData.setCameraStatus(it) }
        binding.hasSensor.setCallbackOnClickListener { formData.setSensorStatus(it) }
        binding.hasDriver.setCallbackOnClickListener { formData.setDriverStatus(it) }
        binding.hasExtra.setCallbackOnClickListener { formData.setExtraStatus(it) }
        binding.btnShowLink.setOnClickListener {
            // Nothing happens when the form has no link. Otherwise the link is opened with
            // ACTION_VIEW.
            formData.getLink()?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        binding.btnSave.setOnClickListener {
            hideKeyBoard()
            // DataChanged goes before Save so the view model saves the latest typed text and
            // checkbox states, which only formData holds.
            viewModel.handleUiEvent(TrackingShareDetailUiEvent.DataChanged(formData))
            viewModel.handleUiEvent(TrackingShareDetailUiEvent.Save)
        }
    }

    private fun bindViewModel() {
        val owner = viewLifecycleOwner
        // Each binder runs in its own coroutine on the view lifecycle. The form and loading
        // binders receive this fragment, and the toast binders receive the toaster.
        owner.lifecycleScope.launch { FormDataBinder(owner, viewModel.formData, this@TrackingShareDetailModalBottomSheetFragment).bind() }
        owner.lifecycleScope.launch { LoadingStateBinder(owner, viewModel.showLoading, this@TrackingShareDetailModalBottomSheetFragment).bind() }
        owner.lifecycleScope.launch { ToastBinder(owner, viewModel.toastMessageId, toaster).bind() }
        owner.lifecycleScope.launch { ToastBinder(owner, viewModel.snackbarMessageId, toaster).bind() }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.error.collect { toaster.showError(it) }
            }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Save results are handed to SaveResultCollector along with this fragment, and
                // collected only while the view is started.
                viewModel.saveResult.collect(SaveResultCollector(this@TrackingShareDetailModalBottomSheetFragment))
            }
        }
    }

    /**
     * Shows the form: the kind decides whether one device (a trip) or devices and groups are
     * picked, and whether the page can show more than the position.
     */
    internal fun displayFormData(form: TrackingShareDetailFormData) {
        // The kind of share decides the layout: a trip shows one device picker, and other kinds
        // show device and group pickers and the extra-data card.
        val isTrip = form.isTripSharing()
        binding.name.setInputText(form.trackingShare.name.orEmpty())
        binding.status.updateUICheckBox(form.getStatus())
        binding.type.valueText = ItemSinglePickerHelper.getSimpleDisplay(form.type, requireContext())
        binding.deviceSelectorOne.isVisible = isTrip
        // Shows the first selected device, or an empty value when none is selected.
        binding.deviceSelectorOne.valueText = (form.devices.firstOrNull { it.isSelected } as? DeviceDetail)?.name.orEmpty()
        binding.deviceSelector.isVisible = !isTrip
        binding.groupSelector.isVisible = !isTrip
        binding.deviceSelector.updateSelector(form.devices, false)
        binding.groupSelector.updateSelector(form.groups, false)
        binding.dayOfWeekSelector.updateSelector(form.daysOfWeek, true)
        binding.dayOfWeekSelector.updateTimeToView(form.timeFrom, form.timeTo)
        // Re-registered on every display. The callback writes into the formData field, not the
        // form passed in, and then reports the change.
        binding.activeRangeTime.setConfig(childFragmentManager, form.timeFrom, form.timeTo) { from, to ->
            formData.setTimeSharing(from, to)
            notifyFormChanged()
        }
        // As above, for the period in which the share is valid.
        binding.sharingDateTime.setConfig(childFragmentManager, form.dateTimeFrom, form.dateTimeTo) { from, to ->
            formData.setDateTimeActive(from, to)
            notifyFormChanged()
        }
        binding.languageSelector.valueText = ItemSinglePickerHelper.getSimpleDisplay(form.languageConfig, requireContext())
        binding.extraInfoCard.isVisible = !isTrip
        binding.hasCamera.updateUICheckBox(form.getCameraStatus())
        binding.hasSensor.updateUICheckBox(form.getSensorStatus())
        binding.hasDriver.updateUICheckBox(form.getDriverStatus())
        binding.hasExtra.updateUICheckBox(form.getExtraStatus())
        binding.description.setInputText(form.description)
        val link = form.getLink()
        // The link row and its button are shown or hidden together, both depending on whether the
        // form has a link.
        binding.link.isVisible = link != null
        binding.btnShowLink.isVisible = link != null
        binding.link.valueText = link.orEmpty()
    }

    /**
     * The changed dates are flagged before the form goes to the view model. The view model sends
     * the form back, and it is redrawn.
     */
    private fun notifyFormChanged() {
        formData.notifyDateHasChange()
        viewModel.handleUiEvent(TrackingShareDetailUiEvent.DataChanged(formData))
    }

    override fun onMultiSelectedDoneClicked(originalList: List<ItemSelectable>, typeWrapper: ItemMultiPickerTypeWrapper) {
        // The picker's full list, with the new selections, replaces the list matching the picker's
        // type.
        formData.setNewListData(typeWrapper, originalList)
        notifyFormChanged()
    }

    /**
     * A multi-picker calls this to preselect what the form currently holds for its type.
     */
    override fun getLastSelected(typeWrapper: ItemMultiPickerTypeWrapper): List<ItemSelectable> =
        formData.getLastSelected(typeWrapper)

    override fun onItemPickerBottomSheetClicked(item: ItemPickable, resultKey: String) {
        // The result key is not checked. setSingleData puts the picked item into the form (type,
        // device or language).
        formData.setSingleData(item)
        notifyFormChanged()
    }
}
