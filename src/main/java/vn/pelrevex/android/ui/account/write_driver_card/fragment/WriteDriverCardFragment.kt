/*
 * Lets the user pick an RFID-capable device and a driver, then asks the view model to create a
 * command that writes that driver to a card. The driver is either chosen from a picker or typed in
 * as a new name and license number, as set by a checkbox. The picker callbacks and a text watcher
 * store the current choice in the view model's selectedDevice and selectedDriver. The create
 * button rebuilds the driver from the two input fields before sending. Four view-model flows drive
 * the button's enabled state, the loading indicator, toasts and a follow-up dialog that offers to
 * save the driver.
 */
package vn.pelrevex.android.ui.account.write_driver_card.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.FragmentWriteDriverCardBinding
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterOptionFeature
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.driverPicker.DriverPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.form.FormDeviceSelectView
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.foundation.extension.hideKeyboard
import vn.pelrevex.foundation.extension.removeAccents

/**
 * Passes itself as the listener to the device and driver pickers and to the device select view, so
 * their results come back through the override methods below.
 */
@AndroidEntryPoint(BaseFragment::class)
class WriteDriverCardFragment : Hilt_WriteDriverCardFragment<FragmentWriteDriverCardBinding>(),
    BaseReportHandler by BaseReportHandlerImpl(), BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
    DriverPickerModalBottomSheetFragment.DriverDialogListener,
    FormDeviceSelectView.DeviceSelectViewListener {
    /**
     * Scoped to this fragment, so isNewDriver, selectedDriver and selectedDevice outlive the view
     * and are read back when the mode is reapplied.
     */
    private val viewModel: WriteDriverCardViewModel by viewModels()


    override fun setupView() {
        super.setupView()
        // With no arguments this reuses the stored mode and clears data by default, so each run of
        // setupView empties the selected driver and the input fields.
        showOrHideDriverSelector()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.btnCreateCommand.setOnClickListener {
            hideKeyboard(binding.root)

            // The driver that is sent always comes from the typed fields, whatever the mode.
            // Accents are removed from the name but not from the license number, and the other
            // three constructor fields are null.
            val usernameInputRaw = binding.etDriverName.getInputText()
            val usernameInput = usernameInputRaw.removeAccents()
            val licenseNumber = binding.etDriverLicenseNumber.getInputText()

            viewModel.selectedDriver = VehicleDriver(
                null,
                usernameInput,
                null,
                null,
                licenseNumber
            )

            viewModel.createCommandWriteToCard()
        }

        // Only devices with the RFID feature are offered. The choice comes back through
        // onDevicePickerSingleSelected.
        binding.deviceSpinner.setOnClickListener {
            showDevicePickerSingle(
                requireActivity(), listener = this, deviceFilterParameter = DeviceFilterParameter(
                    filterOptionFeatures = listOf(
                        DeviceFilterOptionFeature.RFID
                    )
                )
            )
        }

        binding.driverSpinner.setOnClickListener {
            openDriverPicker(requireActivity(), this)
        }

        // Uses the default isClearData = true, so switching modes discards the current driver and
        // clears the fields.
        binding.checkBoxNewDriver.setOnClickListener {
            showOrHideDriverSelector(binding.checkBoxNewDriver.isChecked)
        }

        // Add text watcher to input fields to update selectedDriver in realtime
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Updates selectedDriver only when both fields are non-empty. If either field is
            // emptied, the last complete pair stays stored. Unlike the create button, this keeps
            // accents in the name.
            override fun afterTextChanged(editable: Editable?) {
                val usernameInput = binding.etDriverName.getInputText()
                val licenseNumber = binding.etDriverLicenseNumber.getInputText()

                if (usernameInput.isNotEmpty() && licenseNumber.isNotEmpty()) {
                    viewModel.selectedDriver = VehicleDriver(
                        null,
                        usernameInput,
                        null,
                        null,
                        licenseNumber
                    )
                }
            }
        }

        binding.etDriverName.setTextWatcher(textWatcher)
        binding.etDriverLicenseNumber.setTextWatcher(textWatcher)
    }



    /**
     * Each flow is collected in the view lifecycle's scope and only while the view is at least
     * STARTED. Collection stops when the view stops and restarts when it starts again, so binding
     * is never touched without a view.
     */
    override fun bindViewModel() {
        val canWriteCard = viewModel.canWriteCard
        val canWriteCardOwner = viewLifecycleOwner
        canWriteCardOwner.lifecycleScope.launch {
            canWriteCardOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                canWriteCard.collect {
                    binding.btnCreateCommand.isEnabled = it
                }
            }
        }

        val isCreateCommandSuccess = viewModel.isCreateCommandSuccess
        val isCreateCommandSuccessOwner = viewLifecycleOwner
        isCreateCommandSuccessOwner.lifecycleScope.launch {
            isCreateCommandSuccessOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                isCreateCommandSuccess.collect {
                    // A false value does nothing. Only a true success opens the save-driver
                    // dialog.
                    if (it) showDialogAskToSaveDriver()
                }
            }
        }

        val showLoading = viewModel.showLoading
        val showLoadingOwner = viewLifecycleOwner
        showLoadingOwner.lifecycleScope.launch {
            showLoadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                showLoading.collect {
                    showLoading(it)
                }
            }
        }


        val toastMessageId = viewModel.toastMessageId
        val toastMessageIdOwner = viewLifecycleOwner
        toastMessageIdOwner.lifecycleScope.launch {
            toastMessageIdOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                toastMessageId.collect {
                    // A null id shows nothing. A non-null value is used as a string resource id
                    // for a short toast.
                    it?.let { messageId ->
                        Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the layout's loading indicator while the command is being sent.
     */
    private fun showLoading(isLoading: Boolean) {
        toggleLoading(isLoading)
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, and closing it does nothing. Saving
     * opens the driver detail with the stored driver renamed to the current text of the name
     * field, or passes null if no driver is stored.
     */
    fun showDialogAskToSaveDriver() {
        AlertDialogHelper.showCustomConfirmDialog(context = requireContext(),
            title = getString(R.string.common_notice),
            message = getString(R.string.driver_management_save_driver_success),
            titlePositive = getString(R.string.common_save),
            titleNegative = getString(R.string.common_status_closed),
            positiveAction = {
                val selectedDriver = viewModel.selectedDriver?.copy(
                    name = binding.etDriverName.getInputText(),
                )
                showDriverDetail(requireActivity(), selectedDriver)
            },
            negativeAction = null,
            cancelable = false
        )
    }

    /**
     *
     * @param isNewDriver: if true, user can input driver name and license number, if false, user must select a driver from list
     * @param isClearData: if true, clears the selected driver and the input fields, otherwise restores them
     */
    private fun showOrHideDriverSelector(
        isNewDriver: Boolean = viewModel.isNewDriver, isClearData: Boolean = true
    ) {
        // The checkbox state is set here as well, so it matches the mode even when the mode comes
        // from the view model and not from a click.
        binding.checkBoxNewDriver.setChecked(isNewDriver)
        viewModel.isNewDriver = isNewDriver
        if (isClearData) {
            // Clearing and restoring are alternatives: clearing drops the stored driver, while
            // restoring refills the fields from it.
            clearSelectedDevice(isNewDriver)
        } else {
            restoreStateInputField()
        }
        // new driver: hide the driver picker, user inputs name and license number
        if (isNewDriver) {
            binding.driverSpinner.isVisible = false
            binding.etDriverName.setAcceptInput(true)
            binding.etDriverLicenseNumber.setAcceptInput(true)
        }
        // existing driver: user must select a driver from list, inputs are read-only
        else {
            binding.driverSpinner.isVisible = true
            binding.etDriverName.setAcceptInput(false)
            binding.etDriverLicenseNumber.setAcceptInput(false)
        }
    }

    /**
     * Always sets selectedDriver to null and empties both input fields. In existing-driver mode it
     * also empties the driver picker's text.
     */
    private fun clearSelectedDevice(isNewDriver: Boolean) {
        viewModel.selectedDriver = null
        if (isNewDriver) {
            binding.etDriverName.setInputText(getString(R.string.common_empty))
            binding.etDriverLicenseNumber.setInputText(getString(R.string.common_empty))
        } else {
            binding.driverSpinner.setValueText(getString(R.string.common_empty))
            binding.etDriverName.setInputText(getString(R.string.common_empty))
            binding.etDriverLicenseNumber.setInputText(getString(R.string.common_empty))
        }
    }

    private fun restoreStateInputField() {
        // The name is shown without accents, the same way onSelectDriver fills it, so restored and
        // freshly picked values look alike.
        binding.etDriverName.setInputText(viewModel.selectedDriver?.name.orEmpty().removeAccents())
        binding.etDriverLicenseNumber.setInputText(viewModel.selectedDriver?.licenseNumber.orEmpty())
        binding.driverSpinner.setValueText(viewModel.selectedDevice?.name.orEmpty())
    }

    override fun onDevicePickerSingleSelected(item: DeviceDetail, resultKey: String) {
        binding.deviceSpinner.setValueText(item.name.orEmpty())
        viewModel.selectedDevice = item
    }

    /**
     * The fields are filled only for display, since they are read-only in this mode. The picked
     * driver is stored whole until the create button replaces it with one built from the fields.
     */
    override fun onSelectDriver(item: VehicleDriver, resultKey: String) {
        binding.driverSpinner.setValueText(item.name.orEmpty())
        binding.etDriverLicenseNumber.setInputText(item.licenseNumber.orEmpty())
        binding.etDriverName.setInputText(item.name.orEmpty().removeAccents())
        viewModel.selectedDriver = item
    }

    override fun onDeviceSelectButtonPress() {
        // Unlike the deviceSpinner click, this opens the picker without the RFID filter.
        showDevicePickerSingle(requireActivity(), listener = this)
    }

    /**
     * The base fragment uses this to inflate the layout and create binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWriteDriverCardBinding
        get() =
        FragmentWriteDriverCardBinding::inflate
}
