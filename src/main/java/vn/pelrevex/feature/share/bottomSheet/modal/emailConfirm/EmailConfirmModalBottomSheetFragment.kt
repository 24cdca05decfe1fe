/*
 * Shows a bottom-sheet dialog where the user types a confirmation code, then passes the trimmed
 * code and the caller's result key to a listener and closes. onViewCreated sets up the sheet,
 * hooks the text field and buttons, starts collecting the view model's loading flag, and finally
 * runs one validation pass. The Next button stays enabled only while the trimmed input is
 * non-empty. The listener and result key come in through the constructor and are held in fields
 * until Next is pressed.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm

import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.BottomSheetModalEmailConfirmBinding
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class EmailConfirmModalBottomSheetFragment(listener : EmailConfirmDialogListener, resultKey: String) : Hilt_EmailConfirmModalBottomSheetFragment() {

    /**
     * Assigned in onCreateView, so any method reading it must run after the view is inflated.
     */
    lateinit var binding: BottomSheetModalEmailConfirmBinding

    // View model scoped to this fragment, wrapped so that it can be overridden
    private val viewModel : EmailConfirmModalViewModel by run {
        val ownerProducer: () -> Fragment = { this }
        // The owner is this fragment, so the view model's store, extras and factory all come from
        // it; the view model itself is first created when bindViewModel reads it.
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        OverridableLazy(
            createViewModelLazy(
                EmailConfirmModalViewModel::class,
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
        )
    }
    /**
     * Taken from the sheet's parent view in setupBottomSheetBehaviour.
     */
    private lateinit var behavior : BottomSheetBehavior<View>
    /**
     * Nullable, so Next still dismisses without a callback when this is null.
     */
    private var mListener : EmailConfirmDialogListener? = listener
    private var mResultKey : String = resultKey

    /**
     * Used when the system recreates the fragment; no listener is attached then.
     */
    constructor() : this(object : EmailConfirmDialogListener {
        override fun onConfirmCode(code: String, resultKey: String) {}
    }, "") {
        mListener = null
    }

    companion object{
        const val TAG : String = "EmailConfirmModalBottomSheetFragment"
    }

    /**
     * Styles the dialog that hosts the sheet.
     */
    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetModalEmailConfirmBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(this::class.java, "onViewCreated")
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        // Runs last so Next starts disabled when the field is empty.
        validateFormInputs()
    }

    private fun setupViews(view: View) {
        LogHelper.logDebug(this::class.java, "setupView")
        binding.hasItems = true
        // The sheet starts without a loader until the view model's flow emits a value.
        binding.isLoading = false
        setupBottomSheetBehaviour(view)
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // BottomSheetBehavior.from throws if this parent's layout params carry no
        // BottomSheetBehavior, so this needs the view already attached inside the dialog's sheet
        // container.
        val parent : View = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        // The user cannot swipe the sheet away; it closes only through dismiss.
        behavior.isHideable = false
        behavior.isDraggable = true
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Sets the layout's minimum height to the full screen height, e.g. at least 2400 px on a
        // 2400 px tall display.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun bindViewEvents() {
        binding.txtConfirmCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit re-checks the input and updates the Next button.
            override fun afterTextChanged(s: Editable?) {
                validateFormInputs()
            }
        })
        binding.btnNext.setOnClickListener{
            hideKeyBoard()
            // Trimmed so that "  1234 " is sent as "1234".
            val confirmCode = binding.txtConfirmCode.text.toString().trim()
            // The listener gets the code before dismiss runs.
            mListener?.onConfirmCode(confirmCode, mResultKey)
            dismiss()
        }
        binding.btnClose.setOnClickListener{
            dismiss()
        }
    }

    private fun bindViewModel() {
        val flowShowLoader = viewModel.showLoading
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection pauses when the view drops below STARTED, resumes on return, and ends
            // with the view lifecycle.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowShowLoader.collect { isLoading ->
                    binding.isLoading = isLoading
                }
            }
        }
    }

    private fun validateFormInputs() {
        val confirmCode = binding.txtConfirmCode.text.toString().trim()
        // Input made only of spaces counts as empty and keeps Next disabled.
        binding.btnNext.isEnabled = confirmCode.isNotEmpty()
    }

    /**
     * Implemented by the caller; receives the code together with the result key given to the
     * constructor.
     */
    interface EmailConfirmDialogListener {
        fun onConfirmCode(code: String, resultKey: String)
    }
}
