/*
 * Drives a device renewal form: the user picks a device, a source account and a payment method in
 * bottom sheets, and each pick is passed to DeviceRenewalViewModel as a DeviceRenewalUiEvent. The
 * view model's formData flow is redrawn in full by displayForm on each emission, so the view keeps
 * no form state of its own. Submitting sends only the description text. A continueEvent opens the
 * result screen in its FIRST_RENEW_PACK step, whose answer comes back as a fragment result and
 * becomes a Confirm event. An isSuccessEvent of true opens the same screen in its RENEW_SUCCESS
 * step.
 */
package vn.pelrevex.feature.account.ui.business.deviceRenewal

import android.os.Bundle
import vn.pelrevex.common.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.ServicePackageHelper
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.DeviceExpireStatus
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.FragmentDeviceRenewalBinding
import vn.pelrevex.feature.account.ui.business.BusinessConfirmController
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.EnumPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerAble
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.form.inputText

/**
 * Implements the picker listener interfaces so it can pass itself to each bottom sheet and receive
 * the pick, and BusinessConfirmController so the confirm step can reach onConfirm. The report and
 * device handler members come from delegate instances created with each fragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class DeviceRenewalFragment :
    Hilt_DeviceRenewalFragment<FragmentDeviceRenewalBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    UserTreeModalBottomSheetFragment.UserTreeDialogListener,
    EnumPickerModalBottomSheetFragment.EnumPickerDialogListener,
    BusinessConfirmController<DeviceRenewalFormData> {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceRenewalBinding =
        FragmentDeviceRenewalBinding::inflate

    private val viewModel by viewModels<DeviceRenewalViewModel>()

    /**
     * Public and never assigned in this class; onDestroy dismisses whatever it holds and drops the
     * reference.
     */
    var dialog: BottomSheetDialog? = null

    /**
     * Fixed to the payment method picker, so onSelectEnumPickerItem forwards an item only when it
     * resolves to a PaymentMethod.
     */
    private val enumPickerType = EnumPickerType.PAYMENT_METHOD_PICKER

    // region === Lifecycle ===
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered in onCreate, once per fragment instance rather than once per view. The
        // listener reads formData.value when the result arrives, so Confirm carries the form as it
        // is at that moment.
        super.onCreate(savedInstanceState)
        // The result screen's FIRST_RENEW_PACK step answers here once the user confirmed the pack.
        setFragmentResultListener(DeviceRenewalSuccessFragment.REQUEST_CONFIRM) { _, _ ->
            onConfirm(viewModel.formData.value)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs each time the view is created, so ViewLoaded is sent again when the
        // view is rebuilt.
        viewModel.handlerUIEvent(DeviceRenewalUiEvent.ViewLoaded)

        // Hides the extension section until displayForm sets it from form.extensions.
        binding.isShowExtension = false
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.deviceSelect.setOnClickListener {
            showDevicePickerSingle(requireActivity(), this)
        }

        binding.accountSelect.setOnClickListener {
            showUserTreeBottomSheet("", requireActivity(), this)
        }

        binding.paymentMethod.setOnClickListener {
            openEnumPicker(requireActivity(), this, enumPickerType)
        }

        // Only the description is read from the view; the device, account and payment method are
        // already held by the view model from earlier events.
        binding.btnSubmit.setOnClickListener {
            viewModel.handlerUIEvent(
                DeviceRenewalUiEvent.Submit(
                    description = binding.description.inputText
                )
            )
        }
    }

    // endregion

    // region === ViewModel binding ===
    // Each flow is collected while the view lifecycle is at least STARTED
    override fun bindViewModel() {
        // Each flow gets its own coroutine because collect suspends until cancelled, so one
        // coroutine could not collect two flows in turn. Collection stops below STARTED and
        // restarts on return.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { loading -> showLoading(loading) }
                }
            }
        }

        // toaster is read once into a local, and the collector uses that reference.
        val messageToaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { id -> messageToaster.show(id) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.formData.collect { form -> displayForm(form) }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission navigates again and becomes the renewalPack argument of the
                    // result screen.
                    viewModel.continueEvent.collect { event ->
                        val nav =
                            DeviceRenewalFragmentDirections.actionDeviceRenewalFragmentToDeviceRenewalSuccessFragment(
                                renewalPack = event,
                                state =  BusinessSuccessState.FIRST_RENEW_PACK
                            )
                        findNavController().navigate(nav)
                    }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A false emission does nothing.
                    viewModel.isSuccessEvent.collect { event ->
                        if (event) {
                            navToBusinessSuccess()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the result screen in its RENEW_SUCCESS step with the pack that was renewed.
     */
    private fun navToBusinessSuccess() {
        // The pack comes from formData.value at navigation time, not from the event that triggered
        // it.
        findNavController().navigate(
            DeviceRenewalFragmentDirections.actionDeviceRenewalFragmentToDeviceRenewalSuccessFragment(
                renewalPack = viewModel.formData.value,
                state = BusinessSuccessState.RENEW_SUCCESS
            )
        )
    }

    private fun showLoading(isLoading: Boolean) {
        binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    // endregion

    // region === Rendering ===
    private fun displayForm(form: DeviceRenewalFormData) {
        // Every field is rewritten on each emission. When targetDeviceDetail is null, the update
        // time, status and account fields keep their previous text.
        val account: User? = form.sourceAccount
        val device = form.targetDeviceDetail
        val extension = form.extensions
        val cardInfo = form.cardInfo
        val paymentMethod = form.paymentMethod
        val wallet = form.walletPoint
        val listCard = form.walletCards

        binding.isShowExtension = extension != null

        // device
        binding.deviceSelect.setValueText(device?.name ?: "")

        // update time
        device?.let {
            // The update time is written only when the device has a UTC update time; otherwise the
            // field is cleared.
            if (form.targetDevice?.updatetimeUTC == null) binding.updateTime.setInputText("")
            // The inner it (the UTC time) is unused; the display text is built from the whole
            // targetDevice, not from targetDeviceDetail.
            form.targetDevice?.updatetimeUTC?.let {
                val displayText: String =
                    DeviceHelper.getUpdateDateTime(form.targetDevice)
                binding.updateTime.setInputText(displayText)
            }

            // The expiry status comes from targetDeviceDetail. With ON_ACTIVE and a targetDevice
            // present, the status label and colour come from targetDevice. In every other case
            // they come from targetDeviceDetail.
            val statusExpire = DeviceHelper.getStatusExpireDevice(it)

            LogHelper.logDebug(this::class.java, "device status: $statusExpire, device: ${form.targetDevice?.status}")

            if (statusExpire == DeviceExpireStatus.ON_ACTIVE && form.targetDevice != null) {
                form.targetDevice?.let {
                    binding.status.setInputText(requireContext().getString(DeviceHelper.getStatusStringResourceId(it)))
                    binding.status.setTextInputTextColor(
                        requireContext().getColor(
                            DeviceHelper.getStatusColorResourceId(
                                it
                            )
                        )
                    )
                }
            }else{
                binding.status.setInputText(requireContext().getString(DeviceHelper.getStatusStringResourceId(it)))
                binding.status.setTextInputTextColor(
                    requireContext().getColor(
                        DeviceHelper.getStatusColorResourceId(
                            it
                        )
                    )
                )
            }
        }

        // description
        binding.description.setInputText(form.description ?: "")

        // For Point the balance is the wallet's points, or 0 without a wallet. For any other
        // method, null included, it is the total card count over all wallet cards, with null
        // counts as 0: cards of 3, null and 5 give 8.
        val cardCurrency =
            when (paymentMethod) {
                PaymentMethod.Point -> {
                    wallet?.point ?: 0
                }

                else -> {
                    listCard.sumOf { it.card ?: 0 }
                }
            }

        // With no account the account field is left as it was.
        account?.let {
            binding.accountSelect.updateValue(
                user = account,
                paymentMethod =  paymentMethod,
                balanceValue = cardCurrency
            )
        }

        // service package
        val service = device?.serviceId
        // service is null when no device is chosen, and getByValue then receives null.
        val servicePackageType = ServicePackageType.getByValue(service)
        binding.servicePackage.setInputText(getString(ServicePackageHelper.getNameResourceId(servicePackageType)))

        // expired date
        binding.expiredDate.setInputText(
            DateTimeHelper.reFormatTime(
                time = device?.serviceExpire,
                fromSdf = DateTimeHelper.DATE_FORMAT_yyyyMMdd,
                toSdf = DateTimeHelper.DATE_FORMAT_ddMMyyyy
            )
        )

        // remaining card
        binding.correspondingCard.titleText = "${getString(R.string.business_card_balance)} ${getString(
            ServicePackageHelper.getNameResourceId(servicePackageType)
        )}"

        // Takes the first wallet card whose serviceId matches the device's service. Device service
        // 2 with cards (1, 4) and (2, 7) shows 7; no match shows 0.
        val cardQuantity = form.walletCards.find { it.serviceId == service }
        binding.correspondingCard.setInputText((cardQuantity?.card ?: 0).toString())

        // nếu thanh toán bằng điểm thì không cần đp phù hợp
        binding.isShowCard = form.paymentMethod != PaymentMethod.Point

        // extension extend
        binding.extendFor.setInputText(extension?.service?.serviceDuration?.toString() ?: "")

        // extension fee
        val fee =
            when (paymentMethod) {
                // The fee follows the payment method. Point with extension.point 120 shows 120.
                // Any other method shows cardInfo.useCard, or 0 when cardInfo is null.
                PaymentMethod.Point -> {
                    extension?.point ?: 0
                }

                else -> {
                    cardInfo?.useCard ?: 0
                }
            }

        // The fee is shown as a plain integer string with no unit.
        binding.renewalFee.setInputText(fee.toString())

        // extension new expired
        binding.newExpiredDate.setInputText(
            DateTimeHelper.dateFormat2ddMMyyyyPattern(extension?.serviceExpireNew)
        )
    }

    // endregion

    // region === Callbacks from bottom sheets ===

    // DevicePickerSingle
    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        // resultKey is ignored; this screen has only one device picker.
        viewModel.handlerUIEvent(DeviceRenewalUiEvent.ChangeDevice(item))
    }

    // UserTree
    override fun onSelectUser(item: User, resultKey: String) {
        // resultKey is ignored here as well.
        viewModel.handlerUIEvent(DeviceRenewalUiEvent.ChangeUser(item))
    }

    // region === BusinessConfirmController ===

    override fun onConfirm(formData: DeviceRenewalFormData) {
        // Reached both from the fragment result listener set in onCreate and from any
        // BusinessConfirmController caller.
        viewModel.handlerUIEvent(DeviceRenewalUiEvent.Confirm(formData))
    }
    // endregion

    // endregion

    // region === EnumPicker ===
    override fun onSelectEnumPickerItem(item: EnumPickerAble, resultKey: String) {
        // A null result sends nothing, so the current payment option stays as it was.
        item.getInstanceOf<PaymentMethod>()?.let {
            viewModel.handlerUIEvent(DeviceRenewalUiEvent.ChangePaymentOption(it))
        }
    }

    // endregion
}
