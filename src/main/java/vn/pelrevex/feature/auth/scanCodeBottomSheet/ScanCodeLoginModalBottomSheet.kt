/*
 * Shows a full-height bottom sheet with a continuous camera barcode scanner and turns each decoded
 * code into login credentials for a listener passed in by the caller. Each decode passes a
 * one-second throttle and is then split on spaces and routed by the app's login scan mode. A
 * single token goes to the view model as an IMEI sign-in, while a username and password pair is
 * wrapped in a Login and handed straight to the listener. The view model's loginModel flow feeds
 * back into handleLoginImeiResultNew, which either delivers the credentials and dismisses the
 * sheet or resumes scanning. The CaptureManager follows the fragment's pause, resume and destroy
 * calls.
 */
package vn.pelrevex.feature.auth.scanCodeBottomSheet

import android.content.DialogInterface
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
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Date
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.LoginScanMode
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.AndroidHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.login.Login
import vn.pelrevex.domain.models.login.LoginImeiModel
import vn.pelrevex.feature.auth.R
import vn.pelrevex.feature.auth.databinding.BottomSheetModalScanCodeLoginBinding
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * The listener and result key arrive through the constructor and are copied into mutable fields by
 * the init block.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ScanCodeLoginModalBottomSheet(
    listener: LoginScanCodeListener? = null,
    resultKey: String = ""
) :
    Hilt_ScanCodeLoginModalBottomSheet() {

    // region Views and Variables
    companion object {
        const val TAG = "ScanCodeLoginModalBottomSheet"
    }

    private lateinit var binding: BottomSheetModalScanCodeLoginBinding

    private val viewModel: ScanCodeLoginModalViewModel by OverridableLazy(viewModels<ScanCodeLoginModalViewModel>())

    private var mListener: LoginScanCodeListener? = null
    private var mResultKey: String = ""
    /**
     * Stays null until setupScanner succeeds, which is why every lifecycle call uses a safe call
     * on it.
     */
    private var captureManager: CaptureManager? = null
    private var callback: BarcodeCallback? = null
    /**
     * Assigned in setupScanner before the barcode callback that uses it is created.
     */
    lateinit var beepManager: BeepManager
    private lateinit var behavior: BottomSheetBehavior<View>

    // endregion

    // region Lifecycle
    interface LoginScanCodeListener {
        // Called once per successful code, just before the sheet dismisses itself.
        fun onLoginInfoFound(account: Login)
    }


    init {
        mListener = listener
        mResultKey = resultKey
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog

    override fun onPause() {
        super.onPause()
        // Pausing here stops the camera preview, and the result handlers call onResume again to
        // restart scanning after a rejected code.
        captureManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also destroying here releases the camera as soon as the sheet closes, not only when the
        // fragment itself is destroyed.
        captureManager?.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalScanCodeLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading indicator starts hidden until the showLoading flow emits.
        binding.isLoading = false
        // setup
        setupBottomSheetBehaviour(view)
        bindViewEvents()
        bindViewModel()
        // Runs last, after the views are bound, because it needs binding.barcodeView and the
        // activity.
        setupScanner(savedInstanceState)
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The fragment's view sits inside the dialog's sheet container, and that parent is what
        // BottomSheetBehavior controls.
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.isHideable = true
        // disable dragging
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Sets the minimum height to the full screen height in pixels. Together with dragging
        // disabled and the expanded state, this makes the sheet cover the screen; on a
        // 2400-pixel-tall display the layout is at least 2400 px.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun bindViewEvents() {
        with(binding) {
            topAppBar.run {
                setNavigationOnClickListener {
                    dismiss()
                }
            }
        }
    }

    private fun bindViewModel() {
        // error
        val error = viewModel.error
        val toaster = this.toaster
        // Each flow is collected in its own coroutine tied to the view lifecycle.
        // repeatOnLifecycle cancels collection when the view stops and restarts it on start, so
        // the UI is never updated while the view is stopped.
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { toaster.showError(it) }
                }
            }
        }
        val showLoading = viewModel.showLoading
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { showLoading(it) }
                }
            }
        }
        val snackbarMessageId = viewModel.snackbarMessageId
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    snackbarMessageId.collect { displayToast(it) }
                }
            }
        }
        val loginModel = viewModel.loginModel
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every emission, including null, is routed to handleLoginImeiResultNew.
                    loginModel.collect { handleLoginImeiResultNew(it) }
                }
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    private fun setupScanner(savedInstanceState: Bundle?) {
        try {
            LogHelper.logDebug(javaClass, "setup Scanner")
            // opening camera preview
            captureManager =
                CaptureManager(requireActivity(), binding.barcodeView).also {
                    // Scanner settings are read from the host activity's intent and the saved
                    // state.
                    it.initializeFromIntent(
                        requireActivity().intent,
                        savedInstanceState
                    )
                }
            // beep
            beepManager = BeepManager(requireActivity()).apply {
                setVibrateEnabled(true)
            }
            // create callback
            callback = object : BarcodeCallback {
                override fun barcodeResult(result: BarcodeResult?) {
                    if (result == null) {
                        return
                    }
                    val nowDate = Date()
                    val timeDiff = nowDate.time - lastScan.time
                    // Continuous decoding reports the same code on many frames, so a code is
                    // accepted only one second or more after the last accepted one. For example, a
                    // code 400 ms after the previous one is dropped, while one at 1200 ms is
                    // accepted and becomes the new lastScan.
                    if (timeDiff >= 1000) {
                        lastScan = nowDate
                        beepManager.playBeepSound()
                        handleFoundCodeNew(result)
                    }
                }

                override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
                }
            }
            binding.barcodeView.decodeContinuous(callback)
        } catch (ex: Exception) {
            // Any setup failure is logged and reported. If it happens before the assignment,
            // captureManager stays null and the lifecycle calls do nothing.
            LogHelper.logDebug(javaClass, "Exception: ${ex.localizedMessage}")
            SentryHelper.capture(ex)
        }
    }

    // endregion

    private var lastScan: Date = Date()
    private fun handleFoundCodeNew(result: BarcodeResult) {
        val text = result.text ?: ""
        LogHelper.logDebug(javaClass, "handleFoundCodeNew $text")
        // Newlines become spaces so that multi-line codes split like space-separated ones;
        // "user\npass" becomes "user pass" and then ["user", "pass"].
        val rawCode = text.replace("\n", " ").trim()
        // An empty or blank code shows a failure message and resumes the camera instead of
        // attempting a login.
        if (rawCode.isBlank()) {
            displayToast(R.string.login_scan_bar_qr_code_failed)
            captureManager?.run {
                onResume()
            }
            return
        }
        // Splits on single spaces, so repeated spaces give empty tokens; "a  b" yields ["a", "",
        // "b"] with size 3.
        val arguments = rawCode.split(" ")
        val packageName =
            AndroidHelper.getPackageName(requireActivity()) ?: ""

        // Use the value of decode
        val scanStyle = ThemeHelper.getLoginScanStyle()
        LogHelper.logDebug(javaClass, "found scan mode: $scanStyle")
        // A lone token counts as an IMEI only in the IMEI or IMEI_ACCOUNT modes. The result
        // returns asynchronously through the loginModel flow rather than here.
        if (arguments.size == 1 && (scanStyle == LoginScanMode.IMEI || scanStyle == LoginScanMode.IMEI_ACCOUNT)) {
            // with only imei
            val imei = arguments.firstOrNull()
            imei?.let {
                LogHelper.logDebug(javaClass, "found imei: $it")
                // Scanning stays paused until the loginModel result resumes it.
                captureManager?.onPause()
                viewModel.signInWithImei(packageName, it)
            }
        } else if (scanStyle == LoginScanMode.ACCOUNT || scanStyle == LoginScanMode.IMEI_ACCOUNT) {
            // with user name, password
            if (arguments.size < 2) {
                displayToast(R.string.login_scan_bar_qr_code_failed)
                captureManager?.onResume()
                return
            }
            // Only the first two tokens are used, so "alice secret x" logs in as alice with
            // password secret.
            val userName = arguments[0]
            val password = arguments[1]
            LogHelper.logDebug(javaClass, "found account: $userName")
            val account = vn.pelrevex.domain.models.login.Login(userName, password, true, true)
            mListener?.onLoginInfoFound(account)
            dismiss()
        }
    }

    /**
     * Delivers credentials only when both userName and passDefault are non-empty. An incomplete
     * model shows an invalid-IMEI message and resumes scanning, and a null model resumes scanning
     * without a message.
     */
    private fun handleLoginImeiResultNew(result: LoginImeiModel?) {
        try {
            if (result != null) {
                LogHelper.logDebug(javaClass, "found login model $result")
                val userName = result.userName ?: ""
                val password = result.passDefault ?: ""
                if (userName.isEmpty() || password.isEmpty()) {
                    LogHelper.logDebug(javaClass, "continue scanning 1 ...")
                    displayToast(R.string.login_error_imei_invalid)
                    captureManager?.let {
                        it.onResume()
                        // This return skips the second resume below. When captureManager is null,
                        // control falls through to that resume, which then does nothing.
                        return
                    }
                } else {
                    val account = Login(userName, password, true, true)
                    mListener?.onLoginInfoFound(account)
                    dismiss()
                    return
                }
            }
            LogHelper.logDebug(javaClass, "continue scanning 2 ...")
            captureManager?.onResume()
        } catch (ex: Exception) {
            // On an exception the error is only reported, and the scanner is not resumed.
            SentryHelper.capture(ex)
        }
    }
}
