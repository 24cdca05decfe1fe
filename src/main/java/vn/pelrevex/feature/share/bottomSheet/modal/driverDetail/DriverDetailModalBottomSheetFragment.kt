/*
 * Sheet that creates a driver, or edits the one given with an id: name, licence number, phone, e-mail and the
 * licence's begin and expiry dates (picked from a calendar, dd-MM-yyyy as the view model reads them). Save hands the fields to
 * the view model, which checks them (a failed check shows its message) and sends them; once the
 * server has them the listener hears onSaveDriverDone and the sheet closes.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.driverDetail

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import vn.pelrevex.common.views.LoadingIndicatorView
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.hideKeyboard

/**
 * Fills the six input fields from the driver given to the constructor, and on Save builds a new
 * VehicleDriver from their text and hands it to the view model through selectedDriver before
 * calling selectAction. The view model's flows are collected in bindViewModel while the view is
 * started: showLoading drives the indicator, toastMessageId and error become toasts, and a true
 * isActionDone ends the sheet. The two date fields change only through the calendar dialog in
 * pickDate, which parses and writes text with DATE_FORMAT.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class DriverDetailModalBottomSheetFragment(
    private val driver: VehicleDriver? = null,
    private val listener: OnSaveDriverDoneListener? = null
) : Hilt_DriverDetailModalBottomSheetFragment() {

    /**
     * Holds the state this sheet writes: selectedDriver and isUpdateDriver are set in
     * onViewCreated, and selectedDriver is replaced again on every save.
     */
    private val viewModel: DriverDetailModalBottomSheetFragmentViewModel by OverridableLazy(
        viewModels<DriverDetailModalBottomSheetFragmentViewModel>()
    )

    /**
     * Bound in onViewCreated. Being lateinit, any read before then throws.
     */
    private lateinit var name: EditText
    private lateinit var licenseNumber: EditText
    private lateinit var phone: EditText
    private lateinit var email: EditText
    private lateinit var beginDate: EditText
    private lateinit var expireDate: EditText
    private lateinit var loading: LoadingIndicatorView

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_modal_driver_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        name = view.findViewById(R.id.driverName)
        licenseNumber = view.findViewById(R.id.licenseNumber)
        phone = view.findViewById(R.id.phone)
        email = view.findViewById(R.id.email)
        beginDate = view.findViewById(R.id.beginDate)
        expireDate = view.findViewById(R.id.expireDate)
        loading = view.findViewById(R.id.loadingIndicator)

        // Set up front so the view model has the driver as passed in before any Save, even though
        // save later swaps in the edited copy.
        viewModel.selectedDriver = driver
        // A driver without an id (one read from a card) is a new one: its fields are filled, Save adds it.
        viewModel.isUpdateDriver = driver?.id != null
        if (driver != null) {
            // Only a driver with an id changes the title. A driver without one keeps the layout's
            // title while its fields are still prefilled. Null values show as empty text.
            if (driver.id != null) view.findViewById<TextView>(R.id.title).setText(R.string.label_edit)
            name.setText(driver.name.orEmpty())
            licenseNumber.setText(driver.licenseNumber.orEmpty())
            phone.setText(driver.phone.orEmpty())
            email.setText(driver.email.orEmpty())
            beginDate.setText(driver.beginDate.orEmpty())
            expireDate.setText(driver.expireDate.orEmpty())
        }

        // The calendar dialog writes dd-MM-yyyy text into the field, and save passes that text on
        // untrimmed.
        beginDate.setOnClickListener { pickDate(beginDate) }
        expireDate.setOnClickListener { pickDate(expireDate) }
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            // Hides the keyboard before saving so it does not stay over the sheet while the
            // request runs.
            it.hideKeyboard()
            save()
        }
        bindViewModel()
    }

    private fun save() {
        // The constructor's id is kept, so an edit keeps its id and a new driver keeps a null one.
        // Text fields are trimmed and an empty one stays an empty string. Only an empty date
        // becomes null: an untouched empty expiry field gives expireDate = null, while an empty
        // name gives name = "".
        viewModel.selectedDriver = VehicleDriver(
            id = driver?.id,
            name = name.text.toString().trim(),
            phone = phone.text.toString().trim(),
            email = email.text.toString().trim(),
            licenseNumber = licenseNumber.text.toString().trim(),
            beginDate = beginDate.text.toString().ifEmpty { null },
            expireDate = expireDate.text.toString().ifEmpty { null }
        )
        // Must run after the assignment above, since it acts on the selectedDriver just set.
        viewModel.selectAction()
    }

    private fun pickDate(field: EditText) {
        // Starts at the current date. Text that does not parse, such as an empty field, leaves it
        // there, so the dialog opens on today.
        val calendar = Calendar.getInstance()
        runCatching { DATE_FORMAT.parse(field.text.toString()) }.getOrNull()?.let { calendar.time = it }
        DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                calendar.set(year, month, day)
                // calendar.set takes the dialog's zero-based month as is, and formatting writes it
                // one-based, so month 0 becomes 01 in the field.
                field.setText(DATE_FORMAT.format(calendar.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun bindViewModel() {
        // Collectors start each time the view reaches STARTED and are cancelled below it and with
        // the view, so they never touch views after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.showLoading.collect { loading.isVisible = it } }
                launch { viewModel.toastMessageId.collect { displayToast(it) } }
                launch { viewModel.error.collect { displayToast(it) } }
                launch {
                    // A false value does nothing. The listener is told before dismiss, while the
                    // sheet is still attached.
                    viewModel.isActionDone.collect { done ->
                        if (done) {
                            displayToast(R.string.driver_management_save_driver_success)
                            listener?.onSaveDriverDone()
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Called once for each successful save, just before the sheet closes.
     */
    interface OnSaveDriverDoneListener {
        fun onSaveDriverDone()
    }

    companion object {
        /**
         * Locale.ROOT keeps the digits and separators the same on any device locale. This one
         * instance both parses the field in pickDate and formats the dialog's choice.
         */
        private val DATE_FORMAT = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
    }
}
