/*
 * Shows a full-height bottom sheet for editing profile fields, display settings and the avatar,
 * working on a local copy of the view model's form data. Text watchers write each edit into that
 * copy. The name, phone and email watchers only validate and show or clear a helper message. The
 * address watcher and the setting pickers send the copy to the view model at once as a ChangeData
 * event, and destruction sends it once more. bindViewModel collects the view model's error,
 * loading, message and form flows while the view is started; each form value refreshes the screen.
 * An avatar change goes through a permission check, a gallery pick and a SaveImage event, and Save
 * sends SaveClicked.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import android.Manifest
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.memberProperties
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.ConfigHelper
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.common.utils.URIPathHelper
import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerType
import vn.pelrevex.feature.share.databinding.BottomSheetModalProfileEditBinding
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.feature.share.util.tryAndLog
import vn.pelrevex.foundation.extension.hideKeyboard

/**
 * Bottom sheet cho phép chỉnh sửa thông tin hồ sơ cá nhân và cấu hình người dùng.
 *
 * Chức năng chính:
 * - Cập nhật thông tin hồ sơ: tên, số điện thoại, email, địa chỉ, avatar.
 * - Quản lý cài đặt: múi giờ, định dạng giờ/ngày, ngày đầu tuần, đơn vị khoảng cách, nhiệt độ, nhiên liệu.
 * - Chọn ảnh từ thư viện và upload lên hệ thống.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ProfileEditModalBottomSheet : Hilt_ProfileEditModalBottomSheet(), BaseReportHandler by BaseReportHandlerImpl(), ItemPickerModalBottomSheetFragment.ItemPickerBottomSheetListener{

    companion object {
        const val TAG = "ProfileEditModalBottomSheet"
    }

    /**
     * Callback run from onDismiss after the dialog closes, whatever closed it.
     */
    interface ProfileEditDismissListener {
        fun onDismiss()
    }

    /**
     * Holds at most one listener; it stays null until setDismissListener is called, and a later
     * call replaces the earlier one.
     */
    private var listener: ProfileEditDismissListener? = null

    private lateinit var binding: BottomSheetModalProfileEditBinding
    private lateinit var behavior: BottomSheetBehavior<View>

    private val viewModel: ProfileEditViewModel by OverridableLazy(viewModels<ProfileEditViewModel>())

    /**
     * Local working copy that every watcher and picker mutates. It can stay uninitialized if the
     * view model has no form value yet, so every reader checks isInitialized first.
     */
    internal lateinit var formData: ProfileEditFormData

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    fun setDismissListener(listener: ProfileEditDismissListener) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    /**
     * Name, phone and email edits only change the local copy, so this final ChangeData is how they
     * reach the view model when nothing else sent them. It does nothing if the copy was never
     * created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!::formData.isInitialized) return
        // notifyDataChanged is called before the event here, in the same order as in
        // onItemPickerBottomSheetClicked.
        formData.notifyDataChanged()
        viewModel.handleUiEvent(ProfileEditUiEvent.ChangeData(formData))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalProfileEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(this.javaClass, "onViewCreated")

        // Runs before bindViewModel, so a form value already present is copied at once.
        // bindViewModel then assigns the copy only if it is still uninitialized.
        initData()

        // Khởi tạo view
        setupViews(view)

        // Đăng ký gọi sự kiện từ component
        setupViewEvents()

        // Bind view với view model
        bindViewModel()
    }

    private fun initData() {
        // With no current value, formData stays uninitialized here and is set by the first
        // non-null emission collected in bindViewModel.
        viewModel.formData.value?.let {
            formData = it.copy()
        }
    }

    private fun setupViews(view: View) {
        // Cấu hình bottom sheet bằng cách sử dụng behavior
        setupBottomSheetBehaviour(view)
        binding.config = false
    }

    private fun setupViewEvents() {
        binding.apply {
            topAppBar.setNavigationOnClickListener {
                dismiss()
            }

            swipeRefreshLayout.setOnRefreshListener {
                // The swipe spinner is cleared at once instead of waiting for refreshData to
                // finish.
                swipeRefreshLayout.isRefreshing = false
                viewModel.refreshData()
            }

            btnSave.setOnClickListener {
                // The keyboard is hidden before SaveClicked is sent.
                root.hideKeyboard()
                viewModel.handleUiEvent(ProfileEditUiEvent.SaveClicked)
            }

            // The typed name is stored in the local copy and validated, but no ChangeData is sent
            // here. The view model receives it only with a later picker change, an address edit or
            // onDestroy.
            profileName.addTextWatcher {
                if (!this@ProfileEditModalBottomSheet::formData.isInitialized) return@addTextWatcher
                handleValueField(
                    this@ProfileEditModalBottomSheet.formData.apply {
                        // When profile is null the assignment is skipped, yet validation still
                        // runs on the unchanged copy.
                        profile?.name = profileName.getInputText()
                    },
                    profileNameHelpText,
                    { it.validateName() },
                    R.string.error_name_not_empty
                )
            }

            profilePhone.addTextWatcher {
                if (!this@ProfileEditModalBottomSheet::formData.isInitialized) return@addTextWatcher
                handleValueField(
                    this@ProfileEditModalBottomSheet.formData.apply {
                        // Same flow as the name field, but an invalid value shows
                        // error_phone_not_valid.
                        profile?.phone= profilePhone.getInputText()
                    },
                    profilePhoneHelpText,
                    { it.validatePhone() },
                    R.string.error_phone_not_valid
                )
            }

            profileEmail.addTextWatcher {
                if (!this@ProfileEditModalBottomSheet::formData.isInitialized) return@addTextWatcher
                handleValueField(
                    this@ProfileEditModalBottomSheet.formData.apply {
                        // Same flow as the name field, but an invalid value shows
                        // error_email_not_valid.
                        profile?.email = profileEmail.getInputText()
                    },
                    profileEmailHelpText,
                    { it.validateEmail() },
                    R.string.error_email_not_valid
                )
            }

            profileAddress.addTextWatcher {
                if (!this@ProfileEditModalBottomSheet::formData.isInitialized) return@addTextWatcher
                changeData(this@ProfileEditModalBottomSheet.formData.apply {
                    // Address has no validation; it takes the watcher's argument and sends
                    // ChangeData right away through changeData.
                    profile?.address = it
                })
            }

            btnAvatarChange.setOnClickListener {
                pickImageFromGallery()
            }

            // The camera button also opens the gallery picker, exactly like the avatar button.
            btnCamera.setOnClickListener {
                pickImageFromGallery()
            }

            //Config
            mapOf(
                timeZone to ItemPickerType.TIME_ZONE_PICKER,
                timeFormat to ItemPickerType.TIME_FORMAT_PICKER,
                dateFormat to ItemPickerType.DATE_FORMAT_PICKER,
                firstDayOfWeek to ItemPickerType.FIRST_DAY_OF_WEEK_PICKER,
                distance to ItemPickerType.DISTANCE_UNIT_PICKER,
                temperature to ItemPickerType.TEMPERATURE_UNIT_PICKER,
                fuel to ItemPickerType.FUEL_UNIT_PICKER,
            ).forEach { (view, itemPickerType) ->
                view.setOnClickListener { openItemPicker(childFragmentManager, itemPickerType) }
            }
        }
    }

    /**
     * Collects flow while the view lifecycle is at least STARTED and hands each non-null value to
     * action; collection ends with the view.
     */
    private fun <T : Any> bindTo(flow: Flow<T?>, action: (T) -> Unit) {
        // The view lifecycle owner is read once, so the coroutine is cancelled with this view.
        // repeatOnLifecycle stops collecting below STARTED and starts a new collection each time
        // the view returns to STARTED.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { value -> value?.let(action) }
            }
        }
    }

    /**
     * Each binding goes through bindTo, so null emissions never reach the handlers.
     */
    private fun bindViewModel() {
        // Observe lỗi
        bindTo(viewModel.error, toaster::showError)

        // Observe trạng thái loading
        bindTo(viewModel.showLoading, ::showLoading)

        // Observe thông báo
        bindTo(viewModel.snackbarMessageId, toaster::showSnackbar)

        // Observe thông báo
        bindTo(viewModel.toastMessageId, toaster::showToast)

        // Observe lưu data form
        bindTo(viewModel.formData) {
            // Only the first emission seeds the copy, and only when initData found nothing. Later
            // emissions leave local edits alone, but updateUi renders the emitted value, not the
            // copy.
            if (!::formData.isInitialized) formData = it.copy()
            updateUi(it)
        }
    }

    /**
     * A missing profile or field becomes an empty string. Text fields are filled only while empty,
     * so typed text is not overwritten. For example, if the user clears the name field and the
     * next emission carries "An", the field shows "An" again.
     */
    internal fun updateUi(formData: ProfileEditFormData) {
        binding.apply {
            // Set data
            val user = formData.profile
            // The username goes to profileAccount and is never written back into the form data.
            val account = user?.username ?: ""
            val fullName = user?.name ?: ""
            val phone = user?.phone ?: ""
            val email = user?.email ?: ""
            val address = user?.address ?: ""
            val avatarUrl = user?.avatar?.url ?: ""

            // Binding vào view, chỉ binding lần đầu
            mapOf(
                profileAccount to account,
                profileName to fullName,
                profilePhone to phone,
                profileEmail to email,
                profileAddress to address
            ).forEach { (view, value) ->
                if (view.getInputText().isEmpty()) view.setInputText(value)
            }

            // Binding config
            formData.config.let { config ->
                timeZone.valueText = ConfigHelper.getTimeZoneDisplayName(config)
                // Some display-name helpers return text directly. Others return a string resource
                // id, which is resolved with getString.
                timeFormat.valueText = ConfigHelper.getTimeFormatDisplayName(config)
                dateFormat.valueText = ConfigHelper.getDateFormatDisplayName(config)
                firstDayOfWeek.valueText = getString(ConfigHelper.getFirstDayOfWeekDisplayName(config))
                distance.valueText = ConfigHelper.getDistanceUnitDisplayName(config)
                fuel.valueText = getString(ConfigHelper.getFuelUnitDisplayName(config))
                temperature.valueText = getString(ConfigHelper.getTemperatureUnitDisplayName(config))
            }

            // Binding ảnh đại diện
            tryAndLog {
                // A non-empty URL is loaded by Glide with full disk caching, showing the
                // placeholder until it arrives and then cropping it to a circle. An empty URL
                // shows the same placeholder tinted with colorPrimaryLight.
                if (avatarUrl.isNotEmpty()) {
                    Glide.with(this@ProfileEditModalBottomSheet)
                        .load(avatarUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_baseline_account_circle_24)
                        .circleCrop()
                        .into(avatarImage)
                } else {
                    binding.avatarImage.apply {
                        setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_account_circle_24))
                        setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimaryLight))
                    }
                }
            }
        }
    }

    /**
     * Returns whether the field passed validation; a null formData counts as invalid. For example,
     * with validatePhone false, the phone helper text shows error_phone_not_valid and false is
     * returned.
     */
    private fun handleValueField(
        formData: ProfileEditFormData?,
        helpTextView: TextInputLayout,
        validationFunction: (ProfileEditFormData) -> Boolean,
        helpTextResourceId: Int,
        isHideOnValid: Boolean = true
    ): Boolean {
        val isValid = validateField(formData, validationFunction)
        defaultHandleValue(isValid, helpTextView, helpTextResourceId,isHideOnValid)
        return isValid
    }

    /**
     * The validator runs only on a non-null formData; a null input yields false without calling
     * it.
     */
    private fun validateField(formData: ProfileEditFormData?, validationFunction: (ProfileEditFormData) -> Boolean): Boolean {
        return formData?.let(validationFunction) ?: false
    }

    /**
     * The helper message is first set, then cleared when the value is valid and isHideOnValid is
     * true. With isHideOnValid false the message stays even for valid input, and a null resource
     * id leaves the helper untouched. Any exception, such as getString failing, is logged and
     * swallowed.
     */
    private fun defaultHandleValue(isValid: Boolean, helpTextView: TextInputLayout, helpTextResourceId: Int?, isHideOnValid: Boolean = true,extraHandle: (() -> Unit)? = null) {
        try {
            // Defaut handler
            helpTextResourceId?.let {
                helpTextView.helperText = getString(it)
                if(isValid && isHideOnValid) helpTextView.helperText = null
            }

            // Extra handler
            extraHandle?.invoke()
        } catch (e: Exception) {
            LogHelper.logDebug(javaClass, "Err on handle default handler: ${e.message}")
        }
    }

    /**
     * A null form sends no event.
     */
    private fun changeData(formData: ProfileEditFormData?){
        formData?.let {
            viewModel.handleUiEvent(ProfileEditUiEvent.ChangeData(it))
        }
    }

    private fun showLoading(visible: Boolean) {
        binding.isLoading = visible
    }

    /**
     * Cấu hình bottom sheet behaviour
     */
    private fun setupBottomSheetBehaviour(view: View) {
        // The parent of the inflated view is taken as the sheet container for BottomSheetBehavior;
        // the cast throws if that parent is not a View.
        behavior = BottomSheetBehavior.from(view.parent as View)

        // Cấu hình cho bottom sheet
        behavior.apply {
            // The sheet opens expanded and cannot be dragged, while isHideable lets it be hidden.
            // The layout's minimum height is then set to the display height from system resources,
            // so the sheet fills the screen.
            this.isHideable = true
            this.isDraggable = false
            this.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Đảm bảo bố cục luôn fullheight
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

    }

    /**
     * Hiển thị Snackbar để thông báo
     */
    private fun displaySnackbarMessage(message: String, durationMilliSecond: Int = 1000) {
        // A positive duration is taken by Snackbar as milliseconds, so the default 1000 shows the
        // message for about one second.
        Snackbar.make(binding.bottomSheetLayout, message, durationMilliSecond).show()
    }

    /**
     * Hiển thị Snackbar để thông báo có action
     */
    private fun displaySnackbarWithAction(message: String, durationMilliSecond: Int = 3000, action: (() -> Unit)? = null) {
        // The red common_setting action button is added only when an action is given; without one
        // this is a plain snackbar lasting 3000 ms.
        val snackbar = Snackbar.make(binding.bottomSheetLayout, message, durationMilliSecond)
        action?.let { action ->
            snackbar.setAction(vn.pelrevex.common.R.string.common_setting) {
                action()
            }
            snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), vn.pelrevex.common.R.color.common_red))
        }
        snackbar.show()
    }

    /**
     * Chọn ảnh từ thư viện công khai
     */
    private fun pickImageFromGallery() {
        // API 33 and newer asks for READ_MEDIA_IMAGES, older versions for READ_EXTERNAL_STORAGE.
        // In both cases chooseImageGallery is handed to PermissionUtils as the action, and the
        // returned code is checked below.
        val requestCode: Int
        // Kiểm tra phiên bản >= 33 thì dùng quyền READ_MEDIA_IMAGES
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestCode = PermissionUtils.askForPermission(
                requireActivity(),
                Manifest.permission.READ_MEDIA_IMAGES
            ) {
                chooseImageGallery()
            }
        } else {
            requestCode = PermissionUtils.askForPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) {
                chooseImageGallery()
            }
        }

        // -1: quyền bị từ chối, hướng dẫn mở cài đặt hệ thống
        if (requestCode == PermissionUtils.PERMISSION_DENIED_FOREVER) {
            // The action opens the system settings screen for the app through PermissionUtils.
            displaySnackbarWithAction(requireContext().resources.getString(R.string.common_permission_grant)) {
                PermissionUtils.showSystemSetting(requireActivity())
            }
        }
    }

    private fun chooseImageGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // resultLauncher is registered in a property initializer, during construction, which meets
        // the rule that registerForActivityResult be called before the fragment is created.
        // Launching it later from a click is allowed.
        resultLauncher.launch(intent)
    }

    // đăng ký kết quả trả về cho startActivityForResult()
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Kết quả trả về từ xử lý khi chọn ảnh ở gallery
                val imageUri = result.data?.data
                // Results other than RESULT_OK, or ones with no data URI, are ignored. The URI is
                // turned into a file path, and an empty or unresolved path shows the generic error
                // snackbar instead of sending SaveImage.
                imageUri?.let { uri ->
                   val filePath = URIPathHelper.getPath(requireContext(), uri) ?: ""
                   LogHelper.logDebug(javaClass, "photo file path: $filePath")
                   if (filePath.isEmpty()) {
                        displaySnackbarMessage(getString(R.string.error_general))
                    } else {
                        viewModel.handleUiEvent(ProfileEditUiEvent.SaveImage(File(filePath)))
                    }
                }
            }
        }

    /**
     * Writes the picked item into the config by reflection: the first mutable config property
     * whose declared class is exactly the item's runtime class receives it. Nullability is
     * ignored, but subclasses do not match. If no property matches, nothing is set, yet the copy
     * is still sent.
     */
    override fun onItemPickerBottomSheetClicked(
        item: ItemPickable,
        resultKey: String
    ) {
        // Picks that arrive before any form data exists are dropped.
        if (!::formData.isInitialized) return
        // Tìm thuộc tính có thể ghi của config có kiểu trùng với item được chọn
        val property = formData.config::class.memberProperties.firstOrNull {
            it is KMutableProperty1<*, *> && it.returnType.classifier == item::class
        }

        (property as? KMutableProperty1<*, *>)?.setter?.call(formData.config, item)
        formData.notifyDataChanged()
        // The whole copy is sent, so any pending name, phone or email edits travel with the
        // setting change.
        viewModel.handleUiEvent(ProfileEditUiEvent.ChangeData(formData))
    }
}
