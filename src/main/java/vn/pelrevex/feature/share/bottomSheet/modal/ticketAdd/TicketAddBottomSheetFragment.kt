/*
 * Bottom sheet for raising a support ticket: the department (chosen in the department picker), a
 * title and the text. Save hands the form to TicketAddViewModel; once the ticket is created the
 * listener is told (onDismissedWithSuccessUpdate) and the sheet closes. The kind of ticket (free
 * or one of the supplier's set requests) is given by the opening screen.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vn.pelrevex.domain.models.department.DepartmentType
import vn.pelrevex.domain.models.ticket.TicketType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.bottomSheet.modal.departmentPicker.DepartmentPickerBottomSheetFragment
import vn.pelrevex.feature.share.databinding.BottomSheetModalTicketAddBinding

/**
 * Hilt generates the base class. The ticket type and listener come in through the constructor,
 * with defaults, so the class also has the no-argument constructor the system uses to rebuild a
 * fragment.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class TicketAddBottomSheetFragment(
    ticketType: TicketType = TicketType.NORMAL,
    private val listener: EventListener? = null
) : Hilt_TicketAddBottomSheetFragment(),
    DepartmentPickerBottomSheetFragment.DepartmentTypePickerDialogListener {

    init {
        // Kept in the arguments, which a sheet rebuilt by the system gets back in place of these.
        arguments = Bundle().apply { putString(ARG_TICKET_TYPE, ticketType.name) }
    }

    /**
     * Read from the arguments on each use. The !! relies on the init block having stored the name,
     * and valueOf throws if the stored text is not a TicketType name.
     */
    private val ticketType: TicketType
        get() = TicketType.valueOf(requireArguments().getString(ARG_TICKET_TYPE)!!)

    interface EventListener {
        fun onDismissedWithSuccessUpdate()
    }

    /**
     * The view model is scoped to this sheet, so it survives a configuration change along with it.
     */
    private val viewModel: TicketAddViewModel by viewModels()

    /**
     * Set in onCreateView. Any access before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetModalTicketAddBinding

    /**
     * Null until the department picker reports a choice. A null department is still sent in the
     * form, and TicketFormData's check then rejects it with the department message.
     */
    private var selectedDepartment: DepartmentType? = null

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalTicketAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        // Layout variables. The form is shown straight away with no loader; isLoading later
        // follows the view model's showLoading.
        binding.hasItems = true
        binding.isLoading = false
        binding.topAppBar.setTitle(R.string.ticket_add_title)
        binding.topAppBar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel)
        binding.topAppBar.setNavigationOnClickListener { dismiss() }

        binding.department.setOnClickListener { openDepartmentPicker() }
        // The keyboard is hidden first. The form is built from the fields as they read at tap
        // time, so text typed just before the tap is included.
        binding.btnSave.setOnClickListener {
            hideKeyBoard()
            viewModel.createTicket(
                TicketFormData(
                    type = ticketType,
                    department = selectedDepartment,
                    title = binding.title.getInputText(),
                    content = binding.content.getInputText()
                )
            )
        }

        // Each stream is collected through collectWhileStarted, so nothing reaches the views or
        // toasts while the sheet is stopped.
        viewModel.showLoading.collectWhileStarted { binding.isLoading = it }
        viewModel.error.collectWhileStarted { toaster.showError(it) }
        viewModel.toastMessageId.collectWhileStarted { toaster.show(it) }
        viewModel.snackbarMessageId.collectWhileStarted { toaster.show(it) }
        // A false result is ignored and the sheet stays open. On true the listener is told before
        // dismiss, while the fragment is still attached.
        viewModel.updateResult.collectWhileStarted { isSuccess ->
            if (isSuccess) {
                // After the system rebuilds the sheet, the no-argument constructor leaves listener
                // null, so this call then reaches no one.
                listener?.onDismissedWithSuccessUpdate()
                dismiss()
            }
        }
    }

    /**
     * Tied to the view's lifecycle, not the fragment's, so collection ends when the view is
     * destroyed. repeatOnLifecycle cancels the collect when the view drops below STARTED and
     * starts it again on each start. A flow that replays its latest value therefore delivers it
     * again on return.
     */
    private fun <T> Flow<T>.collectWhileStarted(action: (T) -> Unit) {
        // Captured once so the launch and repeatOnLifecycle both use the same view lifecycle.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect { action(it) }
            }
        }
    }

    private fun openDepartmentPicker() {
        // The picker gets this sheet as its listener and a result key. It is shown on
        // childFragmentManager so that it belongs to this sheet.
        val picker = DepartmentPickerBottomSheetFragment(this, RESULT_KEY_DEPARTMENT)
        picker.show(childFragmentManager, DepartmentPickerBottomSheetFragment.TAG)
    }

    override fun onSelectDepartment(item: DepartmentType, resultKey: String) {
        // A result carrying any other key is ignored, so only this picker's choice sets the
        // department.
        if (resultKey != RESULT_KEY_DEPARTMENT) return
        selectedDepartment = item
        // An exhaustive when picks the label. A new DepartmentType value will not compile until it
        // gets a string here.
        binding.department.setValueText(
            when (item) {
                DepartmentType.SUPPORT -> R.string.department_support
                DepartmentType.CUSTOMER_CARE -> R.string.department_customer_care
                DepartmentType.SALE -> R.string.department_sale
                DepartmentType.ACCOUNTANT -> R.string.department_accountant
            }
        )
    }

    companion object {
        /**
         * Sent to the department picker and checked in onSelectDepartment to recognise its result.
         */
        private const val RESULT_KEY_DEPARTMENT = "ticket_department"
        /**
         * The argument key under which the init block stores the ticket type's name.
         */
        private const val ARG_TICKET_TYPE = "ticketType"
    }
}
