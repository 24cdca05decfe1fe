/*
 * A device search screen: text typed in the search field reaches performSearch either through a
 * debounced Rx stream or the keyboard's search action, and performSearch enforces a two-character
 * minimum before asking the view model to search. bindViewModel collects the view model's error,
 * loading, snackbar and result flows and renders them into the binding and the list adapter.
 * Tapping a result publishes it as a fragment result under a fixed key and then pops the back
 * stack; the back button and the top bar's navigation icon also pop.
 */
package vn.pelrevex.feature.share.ui.searchDevice

import android.os.Bundle
import vn.pelrevex.common.base.BaseFragment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import co.nimblehq.common.extensions.clear
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.databinding.FragmentSearchDeviceGlobalBinding
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.addTextWatcher
import vn.pelrevex.foundation.extension.showKeyboard
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(BaseFragment::class)
class SearchDeviceGlobalFragment :
    Hilt_SearchDeviceGlobalFragment<FragmentSearchDeviceGlobalBinding>(),
    SearchDeviceGlobalAdapter.DeviceClickListener<DeviceDetail> {

    private val viewModel: SearchDeviceGlobalViewModel by OverridableLazy(viewModels<SearchDeviceGlobalViewModel>())

    /**
     * Created once per fragment instance, so it outlives view recreation; setupView attaches it to
     * the new RecyclerView and sets its listener each time.
     */
    private val adapter: SearchDeviceGlobalAdapter = SearchDeviceGlobalAdapter()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchDeviceGlobalBinding
        get() = { inflater, container, attachToParent ->
            FragmentSearchDeviceGlobalBinding.inflate(
                inflater, container, attachToParent
            )
        }

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)
        // Both flags start true before any result arrives; updateUI and showLoading overwrite them
        // once the view model emits.
        binding.setHasItems(true)
        binding.setIsLoading(true)
        binding.itemList.adapter = adapter
        adapter.setListener(this)
        // Any scroll state change, including a return to idle, hides the keyboard and drops focus
        // from the search field.
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, event: Int) {
                super.onScrollStateChanged(rv, event)
                hideKeyBoard()
                binding.textSearchInput.clearFocus()
            }
        })
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navController()?.popBackStack()
        }

        binding.btnClearSearch.setOnClickListener {
            binding.textSearchInput.clear()
            hideKeyBoard()
            // Empties the list locally without a view model call, so hasItems becomes false and no
            // search runs.
            updateUI(emptyList())
        }

        binding.textSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // using on afterTextChanged
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // using on afterTextChanged
            }

            // Reads the field's text rather than s, and tints the clear button with the active
            // colour when there is text and gray when it is empty.
            override fun afterTextChanged(s: Editable?) {
                val isDirty = binding.textSearchInput.text.toString().isNotEmpty()
                val drawable = if (isDirty) ContextCompat.getColorStateList(
                    requireContext(),
                    vn.pelrevex.feature.share.R.color.common_active
                ) else ContextCompat.getColorStateList(
                    requireContext(),
                    vn.pelrevex.feature.share.R.color.color_gray_medium
                )
                LogHelper.logDebug(this@SearchDeviceGlobalFragment.javaClass, "isDirty $isDirty")
                binding.btnClearSearch.iconTint = drawable
            }
        })

        // Returns true for every action, so non-search IME actions are consumed too; empty text
        // becomes "" and ends in the minimum-length toast.
        binding.textSearchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch((v.text ?: "").trim().toString())
            }
            true
        }

        // Blank input is dropped after distinctUntilChanged, so typing "ab", clearing the field
        // and typing "ab" again yields a second search. Distinct runs before debounce, so "ab" →
        // "abc" → "ab" inside 500 ms emits only the final "ab". A lone character that survives the
        // pause reaches performSearch and shows the toast.
        binding.textSearchInput.addTextWatcher()
            .map {
                it.trim().toString()
            }.distinctUntilChanged()
            .filter { it.isNotEmpty() }
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                SentryHelper.capture(it)
            }, onNext = {
                performSearch(it.trim())
            }).addTo(compositeDisposable)
    }

    override fun bindViewModel() {
        // Each flow is collected while the view lifecycle is at least STARTED
        val error = viewModel.error
        val toaster = toaster
        val errorOwner = viewLifecycleOwner
        // The same pattern repeats four times: each flow is collected on the view lifecycle's
        // scope, and collection stops below STARTED and restarts when the view returns to STARTED.
        errorOwner.lifecycleScope.launch {
            errorOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                error.collect { toaster.display(it) }
            }
        }
        val showLoading = viewModel.showLoading
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                showLoading.collect { showLoading(it) }
            }
        }
        val snackbarMessageId = viewModel.snackbarMessageId
        val snackbarOwner = viewLifecycleOwner
        snackbarOwner.lifecycleScope.launch {
            snackbarOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                snackbarMessageId.collect { showSnackbar(it) }
            }
        }
        val searchResult = viewModel.searchResult
        val resultOwner = viewLifecycleOwner
        resultOwner.lifecycleScope.launch {
            resultOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the whole list through submitList and recomputes
                // hasItems.
                searchResult.collect { it?.let { devices -> updateUI(devices) } }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the keyboard once when the view is created so the user can type straight away.
        binding.textSearchInput.showKeyboard()
    }

    private fun performSearch(searchText: String) {
        // The callers pass trimmed text, so "a" shows the toast and returns, while "ab" triggers a
        // search.
        if (searchText.length < 2) {
            displayToast(R.string.error_search_input_minimum_character)
            return
        }
        viewModel.searchGlobalDevices(searchText)
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            navController()?.popBackStack()
        }
        // No menu item is handled; every click returns false, so the toolbar does not consume it.
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                else -> {
                    LogHelper.logDebug(this.javaClass, "unknown MenuItem")
                    false
                }
            }
        }
    }

    private fun updateUI(devices: List<DeviceDetail>) {
        binding.setHasItems(devices.isNotEmpty())
        adapter.submitList(devices)
    }

    private fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(this@SearchDeviceGlobalFragment.javaClass, "showLoading $isLoading")
        binding.setIsLoading(isLoading)
    }

    private fun sendResultBack(selectedDevice: DeviceDetail) {
        // The same string is both the request key and the bundle key, so the receiver must use it
        // for both; bundleOf accepts the device only if DeviceDetail is Parcelable or Serializable
        // and throws otherwise.
        setFragmentResult(
            "INTENT_SEARCH_DEVICE_SELECTED",
            bundleOf("INTENT_SEARCH_DEVICE_SELECTED" to selectedDevice)
        )
    }

    override fun onItemClicked(item: DeviceDetail) {
        // The result is set before popping, so a listener registered on the previous destination
        // receives it when that destination resumes.
        sendResultBack(item)
        navController()?.popBackStack()
    }

}
