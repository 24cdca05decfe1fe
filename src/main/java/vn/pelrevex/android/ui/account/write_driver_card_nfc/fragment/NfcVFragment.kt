/*
 * Lets the user read, write or format an NFC-V driver card holding a driver's name and license
 * number. Every user action becomes an NfcVUiEvent passed to the view model. The view model's
 * flows drive the loading state, toasts, the instruction bottom sheet, the save-driver prompt and
 * the form fields. Opening the sheet registers this fragment as the NfcAdapter.ReaderCallback
 * through NfcVHelper.setupNFC, and each discovered tag is sent back as RequestHandleCard. NFC is
 * torn down when the sheet is dismissed, when the fragment pauses and when it is destroyed.
 */
package vn.pelrevex.android.ui.account.write_driver_card_nfc.fragment

import android.animation.Animator
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.BottomSheetNfcConfirmBinding
import vn.pelrevex.android.databinding.FragmentNfcVBinding
import vn.pelrevex.common.base.BaseFragment
import vn.pelrevex.common.util.OverridableLazy
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.NfcVHelper
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.feature.share.bottomSheet.modal.driverPicker.DriverPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.foundation.extension.removeAccents

@AndroidEntryPoint(BaseFragment::class)
class NfcVFragment : Hilt_NfcVFragment<FragmentNfcVBinding>(), BaseReportHandler by BaseReportHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    DriverPickerModalBottomSheetFragment.DriverDialogListener,
    NfcAdapter.ReaderCallback {

    /**
     * Fragment-scoped view model; every click, text change, picker result and tag is routed to it
     * through handleUiEvent.
     */
    private val viewModel: NfcVViewModel by OverridableLazy(viewModels<NfcVViewModel>())
    /**
     * Assigned only when an instruction sheet is created, so reads first check isInitialized.
     */
    private lateinit var dialog: BottomSheetDialog
    /**
     * Local working copy that the two text watchers mutate; it is assigned only in bindViewModel,
     * from the view model's value at that moment.
     */
    private lateinit var driverCard : DriverCard
    /**
     * Callback returned by showInstructionBottomSheet that switches the open sheet to a result
     * animation; null when the sheet was not opened.
     */
    private var showAnimation: ((Boolean) -> Unit)? = null

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentNfcVBinding
        get() = FragmentNfcVBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper returns a nullable Boolean. Null ends the host activity, false shows the
        // enable-NFC notice, and true continues with no extra step.
        val isNfcEnable = NfcVHelper.initNfcAdapter(requireContext())
        if (isNfcEnable == null) {
            requireActivity().finish()
        } else if (!isNfcEnable) {
            showNfcEnableNotice()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resyncs the new-driver flag from the view model each time the screen returns to the
        // foreground, so the layout matches its input mode.
        binding.isNewDriver = viewModel.isNewDriver()
        if (this::dialog.isInitialized && this.dialog.isShowing) {
            NfcVHelper.setupNFC(requireActivity(), this)
        }
    }

    override fun onPause() {
        super.onPause()
        
        // Stops tag delivery while the fragment is not in the foreground; it is registered again
        // on resume if the sheet is still open, or the next time the sheet opens.
        NfcVHelper.tearDownNFC(requireActivity())
    }

    override fun onDestroyView() {
        if (this::dialog.isInitialized) {
            dialog.dismiss()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        NfcVHelper.destroy()
    }

    override fun setupView() {
        super.setupView()

        setupTopAppBar()
    }

    private fun setupTopAppBar() {
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.topAppBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_erase_nfc_memory -> {
                    // Formatting goes through the view model like reading and writing, which then
                    // asks for the instruction sheet through showInstructionDialog.
                    viewModel.handleUiEvent(NfcVUiEvent.FormatCard)
                    true
                }

                else -> false
            }
        }
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        binding.checkBoxNewDriver.setOnCheckedChangeListener { _, isChecked ->
            binding.isNewDriver = isChecked
            // The binding flag and the view model's input mode are set together so the visible
            // form and the handled mode stay in step.
            viewModel.handleUiEvent(NfcVUiEvent.SwitchInputAction(isChecked))
        }

        binding.driverSpinner.setOnClickListener {
            openDriverPicker(requireActivity(), this)
        }

        binding.btnWriteCard.setOnClickListener {
            viewModel.handleUiEvent(NfcVUiEvent.WriteCard)
        }

        binding.btnReadCard.setOnClickListener {
            binding.isNewDriver = true
            // SwitchInputAction is sent before ReadCard, so the view model is already in
            // new-driver mode when it handles the read request.
            viewModel.handleUiEvent(NfcVUiEvent.SwitchInputAction(true))
            viewModel.handleUiEvent(NfcVUiEvent.ReadCard)
        }

        binding.etDriverName.addTextWatcher {
            driverCard.driverName = it
            // The local object is mutated, but only a copy is sent, so the view model never shares
            // the instance the watchers keep changing.
            viewModel.handleUiEvent(NfcVUiEvent.ChangeInformation(driverCard.copy()))
        }

        binding.etDriverLicenseNumber.addTextWatcher {
            driverCard.driverLicenseNumber = it
            viewModel.handleUiEvent(NfcVUiEvent.ChangeInformation(driverCard.copy()))
        }
    }

    override fun bindViewModel() {
        // The fragment instance can outlive its view, so bindViewModel may run again; the existing
        // local copy is then kept instead of being replaced.
        if (!::driverCard.isInitialized) {
            driverCard = viewModel.driverCard.value.copy()
        }

        // Fills the fields at once from the local copy, before any flow emits.
        updateUi(driverCard)

        // Each flow is collected while the view lifecycle is at least STARTED
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { binding.showLoading = it }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect {
                        // Each emitted value is used as a string resource id for a short toast.
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission tries to open a sheet; the stored callback is replaced by the
                    // new one, or by null if no sheet opened.
                    viewModel.showInstructionDialog.collect { (_, titleResourceId) ->
                        showAnimation = showInstructionBottomSheet(titleResourceId ?: viewModel.instructionTitle())
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The open sheet plays the result and then closes itself.
                    viewModel.cardResult.collect { showAnimation?.invoke(it) }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showAskerSaveDriverDialog.collect { showDialogAskToSaveDriver() }
                }
            }
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // View model updates refresh only the fields, not the local driverCard object.
                    viewModel.driverCard.collect { updateUi(it) }
                }
            }
        }
    }

    private fun updateUi(driver: DriverCard) {
        // The name is shown with accents removed in both the spinner and the text field; the
        // license number is shown unchanged.
        binding.driverSpinner.setValueText(driver.driverName.removeAccents())

        binding.etDriverName.setInputText(driver.driverName.removeAccents())
        binding.etDriverLicenseNumber.setInputText(driver.driverLicenseNumber)
    }

    // region bottom sheet
    private fun showInstructionBottomSheet(titleResourceId: Int): ((Boolean) -> Unit)? {
        if (!NfcVHelper.checkEnableNfc()) {
            showNfcEnableNotice()
            // With NFC off, the notice is shown and no sheet or tag callback is set up.
            return null
        }

        if (this::dialog.isInitialized && this.dialog.isShowing) {
            // An already-visible sheet is left alone, and null is returned, so sheets do not stack
            // and setupNFC is not called twice.
            return null
        }

        // The tag callback is registered before the sheet appears, so a card held up right away is
        // still delivered.
        NfcVHelper.setupNFC(requireActivity(), this)

        dialog = BottomSheetDialog(requireContext())
        val dialogBinding = BottomSheetNfcConfirmBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)

        // The sheet's container is forced to full height and expanded with collapse skipped, so it
        // opens at full screen height.
        val parent = dialogBinding.root.parent as? ViewGroup
        parent?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        parent?.requestLayout()

        BottomSheetBehavior.from(parent as FrameLayout).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialogBinding.topAppBar.setTitle(titleResourceId)
        dialogBinding.topAppBar.setNavigationOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // The instruction animation loops until the returned callback cancels and hides it.
        dialogBinding.instructionAnimation.repeatCount = LottieDrawable.INFINITE

        dialogBinding.resultAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Dismissing after the result animation also triggers the dismiss listener below,
                // which cleans up.
                dialog.dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })

        // The lambda captures this call's dialogBinding, so it only ever changes the sheet created
        // here. For example, passing false hides the instruction and plays the failure animation.
        val showAnimation: (isSuccess: Boolean) -> Unit = { isSuccess ->
            dialogBinding.tvInstruction.visibility = View.GONE
            dialogBinding.instructionAnimation.cancelAnimation()
            dialogBinding.instructionAnimation.visibility = View.GONE

            val animationResultId = if (isSuccess) R.raw.animation_success else R.raw.animation_failure

            dialogBinding.resultAnimation.setAnimation(animationResultId)
            dialogBinding.resultAnimation.playAnimation()
        }

        dialog.setOnDismissListener {
            // Every way of closing the sheet (back arrow, Cancel, end of the result animation)
            // cancels the pending request and tears down NFC.
            viewModel.handleUiEvent(NfcVUiEvent.CancelRequest)
            activity?.let { NfcVHelper.tearDownNFC(it) }
        }

        dialog.show()

        return showAnimation
    }

    private fun showNfcEnableNotice() {
        NfcVHelper.showEnableNfcNoticeDialog(requireContext())
    }

    private fun showDialogAskToSaveDriver() {
        AlertDialogHelper.showCustomConfirmDialog(
            requireContext(),
            getString(R.string.common_notice),
            getString(R.string.driver_management_save_driver_success),
            getString(R.string.common_save),
            getString(R.string.common_status_closed),
            {
                // Opens the driver detail with the name and license number the view model holds
                // when Save is pressed.
                showDriverDetail(
                    requireActivity(),
                    VehicleDriver(
                        name = viewModel.driverCard.value.driverName,
                        licenseNumber = viewModel.driverCard.value.driverLicenseNumber
                    )
                )
            },
            null,
            false
        )
    }

    // endregion

    // region driver dialog listener
    override fun onSelectDriver(item: VehicleDriver, resultKey: String) {
        // Null name or license from the picked driver becomes an empty string before the view
        // model receives the card.
        viewModel.handleUiEvent(NfcVUiEvent.ChangeInformation(
            DriverCard(
                driverName = item.name.orEmpty(),
                driverLicenseNumber = item.licenseNumber.orEmpty()
            )
        ))
    }
    // endregion

    // region nfc callback
    override fun onTagDiscovered(tag: Tag?) {
        // Tags arriving while the view model is not accepting requests are ignored; otherwise the
        // possibly-null tag is passed on unchanged.
        if (viewModel.canReceiverRequest()) {
            viewModel.handleUiEvent(NfcVUiEvent.RequestHandleCard(tag))
        }
    }
    // endregion
}
