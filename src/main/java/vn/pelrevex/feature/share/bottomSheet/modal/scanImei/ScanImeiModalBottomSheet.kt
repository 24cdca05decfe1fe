/*
 * Shows a full-screen bottom sheet that reads a code from the camera or from a gallery image, then
 * hands the first word of the decoded text to a listener. Camera frames go through CaptureManager
 * and the barcode view's continuous decoding into a debounced callback. Gallery images pass a
 * permission check and an activity-result launcher, and their stream goes to the view model's
 * decodeQRCode; its scanResult flow feeds the same handler. Both paths end in handleFoundCodeNew,
 * which notifies the listener and dismisses the sheet.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.scanImei

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.Date

import kotlinx.coroutines.launch

import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.BottomSheetModalScanImeiBinding
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment

/**
 * The result key is passed back unchanged with each scan, so one listener can tell several callers
 * apart. A sheet built without a listener dismisses itself in onCreateView.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ScanImeiModalBottomSheet(
    private var mListener: ScanImeiListener?,
    private var mResultKey: String
) : Hilt_ScanImeiModalBottomSheet() {

    /**
     * The system uses this constructor when it recreates the fragment, so the listener is null and
     * the sheet closes at once.
     */
    constructor() : this(null, "")

    /**
     * The listener receives an empty result key.
     */
    constructor(listener: ScanImeiListener?) : this(listener, "")

    private lateinit var binding: BottomSheetModalScanImeiBinding
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Set in setupViews; while it is null, displaySnackbarWithAction shows nothing.
     */
    private var snackbarParentView: View? = null

    // Scan IMEI
    private var lastScan: Date = Date()
    /**
     * Assigned in setUpScanner. It is read only by the scan callback, which is created after it.
     */
    lateinit var beepManager: BeepManager
    /**
     * Null until setUpScanner succeeds, so the lifecycle forwards below do nothing before then or
     * after a failed setup.
     */
    private var captureManager: CaptureManager? = null
    private var callback: BarcodeCallback? = null

    // View Model
    val viewModel: ScanImeiViewModel by OverridableLazy(
        lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }.let { owner ->
            createViewModelLazy(
                ScanImeiViewModel::class,
                { owner.value.viewModelStore },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        }
    )

    override fun getTheme() = R.style.CustomBottomSheetDialog

    /**
     * Forwards the fragment's pause, resume and destroy to the capture manager, so the camera
     * preview follows the fragment.
     */
    override fun onPause() {
        super.onPause()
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

    /**
     * Returning null skips onViewCreated, so binding is never initialized and no scanner is set
     * up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mListener == null) {
            dismiss()
            return null
        }

        binding = BottomSheetModalScanImeiBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The scanner is set up last, after the view-model collectors are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        setupViewModel()

        setUpScanner(savedInstanceState)
    }

    /**
     * Each flow is collected on the view's lifecycle with repeatOnLifecycle(STARTED). Collection
     * stops when the view stops and starts again afresh when it restarts.
     */
    private fun setupViewModel() {
        val error = viewModel.error
        val toaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect {
                        toaster.display(it)
                    }
                }
            }
        }

        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect {
                        this@ScanImeiModalBottomSheet.showLoading(it)
                    }
                }
            }
        }

        // Codes decoded from a gallery image arrive here and go through the same handler as camera
        // scans.
        val scanResult = viewModel.scanResult
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    scanResult.collect {
                        this@ScanImeiModalBottomSheet.handleFoundCodeNew(it)
                    }
                }
            }
        }
    }

    /**
     * Any failure is reported to Sentry and leaves the sheet open without live scanning. Image
     * upload still works.
     */
    private fun setUpScanner(savedInstanceState: Bundle?) {
        try {
            captureManager = CaptureManager(requireActivity(), binding.barcodeView)
            captureManager?.initializeFromIntent(requireActivity().intent, savedInstanceState)

            beepManager = BeepManager(requireActivity())
            beepManager.setVibrateEnabled(true)

            callback = BarcodeCallback { result ->
                if (result != null) {
                    // Ignore results arriving within a second of the previous one
                    val thisScan = Date()
                    // Example: with the previous scan at 10,000 ms, a result at 10,600 ms (diff
                    // 600) is dropped and lastScan is left as it was, so a result at 11,050 ms
                    // (diff 1,050) is accepted. Because lastScan starts at creation time, a code
                    // seen within the first second is also dropped.
                    if (thisScan.time - lastScan.time < 1000) {
                        return@BarcodeCallback
                    }
                    lastScan = thisScan

                    beepManager.playBeepSound()
                    handleFoundCodeNew(result)
                }
            }
            // Continuous decoding calls the callback for every decoded frame, which is why the
            // one-second debounce above is needed.
            binding.barcodeView.decodeContinuous(callback)
        } catch (ex: Exception) {
            SentryHelper.capture(ex)
        }
    }

    private fun showLoading(isShowLoading: Boolean) {
        binding.isLoading = isShowLoading
    }

    /**
     * Example: "  ABC123 XYZ\n" becomes "ABC123 XYZ" and then "ABC123" is passed on. After
     * trimming, the first token is never empty. Empty text shows a failure message and resumes
     * capture instead of dismissing.
     */
    private fun handleFoundCodeNew(result: BarcodeResult) {
        val data = (result.text ?: "").replace("\n", " ").trim()
        if (data.isEmpty()) {
            toaster.display(R.string.login_scan_bar_qr_code_failed)
            captureManager?.onResume()
        } else {
            data.split(" ").firstOrNull { it.isNotEmpty() }?.let {
                toaster.display(R.string.common_success)
                mListener?.onScanImeiDone(it, mResultKey)
                dismiss()
            }
        }
    }

    // A code decoded from a gallery image, (success, text), is handled as a scanned one.
    private fun handleFoundCodeNew(result: Pair<Boolean, String?>) =
        handleFoundCodeNew(BarcodeResult(Result(result.second, null, null, BarcodeFormat.QR_CODE), null))

    /**
     * Must run before setUpScanner, which reads binding.barcodeView.
     */
    private fun setupViews(view: View) {
        setupBottomSheetBehaviour(view)
        setupTopAppBarMenu()
        setupViewEvents()

        snackbarParentView = binding.contextView
    }

    private fun setupViewEvents() {
        binding.btnUploadImgFromDevice.setOnClickListener {
            pickImageFromGallery()
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener { dismiss() }
    }

    /**
     * The inflated view's parent is the sheet container that owns the behavior. It opens fully
     * expanded and cannot be dragged closed, so the app bar's navigation button is the way to
     * dismiss it.
     */
    private fun setupBottomSheetBehaviour(view: View) {
        behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.isHideable = true
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        //Make the sheet at least as tall as the screen
        val height = Resources.getSystem().displayMetrics.heightPixels
        // Uses the whole display height in pixels, so the sheet fills the screen.
        binding.bottomSheetLayout.minimumHeight = height
    }

    /**
     * Android 13 and later need READ_MEDIA_IMAGES, and earlier versions need
     * READ_EXTERNAL_STORAGE. The gallery opens through the grant callback. A denied result instead
     * shows a snackbar whose action opens the system settings.
     */
    private fun pickImageFromGallery() {
        val checkPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.askForPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) {
                chooseImageGallery()
            }
        } else {
            PermissionUtils.askForPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) {
                chooseImageGallery()
            }
        }

        if (checkPermission == PackageManager.PERMISSION_DENIED) {
            val message = requireContext().resources.getString(R.string.common_permission_grant)
            displaySnackbarWithAction(message) {
                PermissionUtils.showSystemSetting(requireActivity())
            }
        }
    }

    /**
     * Does nothing if the parent view is not set yet. The action, when given, is labelled with the
     * settings string in red. The default duration is 3000 ms.
     */
    private fun displaySnackbarWithAction(
        message: String,
        durationMilliSecond: Int = 3000,
        action: (() -> Unit)? = null
    ) {
        if (snackbarParentView != null) {
            val snackbar = Snackbar.make(snackbarParentView!!, message, durationMilliSecond)

            if (action != null) {
                snackbar.setAction(vn.pelrevex.common.R.string.common_setting) {
                    action()
                }

                snackbar.setActionTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        vn.pelrevex.common.R.color.common_red
                    )
                )
            }

            snackbar.show()
        }
    }

    private fun chooseImageGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        resultLauncher.launch(intent)
    }

    /**
     * Registered while the fragment is being constructed, because result launchers must be
     * registered before the fragment is created. A cancelled pick is ignored silently. An OK
     * result with no URI shows a general error.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                if (uri != null)
                    decodeQRCode(uri)
                else
                    toaster.display(R.string.error_general)
            }
        }

    /**
     * An opened stream goes to the view model, which reports through scanResult, showLoading or
     * error. A null stream shows a general error. Exceptions are printed and also show a general
     * error.
     */
    private fun decodeQRCode(imageUri: Uri) {
        try {
            val stream = context?.contentResolver?.openInputStream(imageUri)
            if (stream != null) {
                viewModel.decodeQRCode(stream)
                return
            }
            toaster.display(R.string.error_general)
        } catch (e: Exception) {
            e.printStackTrace()
            toaster.display(R.string.error_general)
        }
    }

    companion object {
        /**
         * Tag for showing or finding this sheet through a fragment manager.
         */
        const val TAG = "ScanImeiModalBottomSheet"
    }

    /**
     * The imei argument is the first space-separated token of the decoded text. resultKey echoes
     * the key given to the constructor.
     */
    interface ScanImeiListener {
        fun onScanImeiDone(imei: String, resultKey: String)
    }
}
