/*
 * Base of the app's fragments. It inflates the subclass's view binding (given either as the
 * bindingInflater property or by getBindingInflater()), then runs the setup steps in
 * onViewCreated: initViewModel, setupView, bindViewEvents, bindViewModel. It offers the helpers
 * screens share: toasts and snackbars (anchored to the view set by setSnackbarParentView, else the
 * root), the activity's shared view model, navigation, the keyboard, the loading indicator of the
 * layout, the activity's bottom navigation bar, Rx subscriptions cleared with the view, and bindTo,
 * which collects a flow while the view is started. Some members are also read through JVM-style
 * accessor names (getToaster(), ...), so those properties carry other JVM getter names.
 * BaseBindingFragment holds all of that; BaseFragment adds `flow bindTo action`, the form most
 * screens call. A screen that writes its own private Flow.bindTo extends BaseBindingFragment, as a
 * private member may not stand beside an inherited one of the same signature.
 */
package vn.pelrevex.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vn.pelrevex.common.R
import vn.pelrevex.common.util.Toaster
import vn.pelrevex.common.viewModels.MainSharedViewModel
import vn.pelrevex.common.views.LoadingIndicatorView

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    // region Binding
    /**
     * Subclasses give their inflater either as this property or by overriding
     * getBindingInflater(); each form falls back to the other, so exactly one must be overridden.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("bindingInflaterValue")
    open val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
        get() = getBindingInflater()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("bindingInflaterFunction")
    open fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB = bindingInflater

    private var _binding: VB? = null

    /**
     * Valid between onCreateView and onDestroyView.
     */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("Binding read outside the view's life")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupView()
        bindViewEvents()
        bindViewModel()
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        snackbarParentView = null
        super.onDestroyView()
        _binding = null
    }

    open fun initViewModel() {}

    open fun setupView() {}

    open fun bindViewEvents() {}

    open fun bindViewModel() {}
    // endregion

    // region Shared members
    /**
     * View model shared by the fragments of the hosting activity.
     */
    val activitySharedViewModel: MainSharedViewModel by activityViewModels()

    val toaster: Toaster by lazy { Toaster(this) }

    /**
     * Rx subscriptions of the view; cleared when the view is destroyed.
     */
    val compositeDisposable = CompositeDisposable()

    // endregion

    // region Navigation, keyboard, loading, bottom bar
    fun navController(): NavController? = try {
        findNavController()
    } catch (e: IllegalStateException) {
        null
    }

    /**
     * Goes back one destination, or lets the activity handle Back when there is none.
     */
    fun navigateBack() {
        if (navController()?.popBackStack() != true) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    fun hideKeyBoard() {
        val view = activity?.currentFocus ?: view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /**
     * Shows or hides the loading indicator of this fragment's layout, if it has one.
     */
    fun toggleLoading(isLoading: Boolean) {
        val root = _binding?.root ?: return
        findView(root, LoadingIndicatorView::class.java)?.isVisible = isLoading
    }

    fun showLoading() = toggleLoading(true)

    fun hideLoading() = toggleLoading(false)

    /**
     * Hides the hosting activity's bottom navigation bar, if it has one.
     */
    protected open fun hideBottomNavigation() {
        setBottomNavigationVisible(false)
    }

    protected open fun showBottomNavigation() {
        setBottomNavigationVisible(true)
    }

    private fun setBottomNavigationVisible(isVisible: Boolean) {
        val decorView = activity?.window?.decorView ?: return
        findView(decorView, NavigationBarView::class.java)?.isVisible = isVisible
    }

    private fun <T : View> findView(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findView(view.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }
    // endregion

    // region Toasts and snackbars
    private var snackbarParentView: View? = null

    fun setSnackbarParentView(view: View) {
        snackbarParentView = view
    }

    /**
     * Shows text in a snackbar for durationMilliSecond; showDismiss adds an OK action that closes
     * it.
     */
    fun displaySnackbarMessage(
        message: String,
        durationMilliSecond: Int = SNACKBAR_DURATION,
        showDismiss: Boolean = false
    ) {
        val parent = snackbarParentView ?: _binding?.root ?: return
        val snackbar = Snackbar.make(parent, message, durationMilliSecond)
        if (showDismiss) {
            snackbar.setAction(R.string.common_ok) { snackbar.dismiss() }
        }
        snackbar.show()
    }

    fun displaySnackbarMessage(
        @StringRes messageId: Int,
        durationMilliSecond: Int = SNACKBAR_DURATION,
        showDismiss: Boolean = false
    ) {
        displaySnackbarMessage(getString(messageId), durationMilliSecond, showDismiss)
    }

    /**
     * A snackbar whose OK action runs action (such as opening the system settings).
     */
    fun displaySnackbarWithAction(
        message: String,
        durationMilliSecond: Int = SNACKBAR_ACTION_DURATION,
        showDismiss: Boolean = false,
        action: () -> Unit
    ) {
        val parent = snackbarParentView ?: _binding?.root ?: return
        val snackbar = Snackbar.make(parent, message, durationMilliSecond)
        snackbar.setAction(R.string.common_ok) {
            action()
            if (showDismiss) snackbar.dismiss()
        }
        snackbar.show()
    }

    fun displaySnackbar(@StringRes messageId: Int, duration: Int = Snackbar.LENGTH_SHORT) {
        displaySnackbarMessage(getString(messageId), duration)
    }

    fun showSnackbar(@StringRes messageId: Int) {
        displaySnackbarMessage(messageId)
    }

    fun showSnackbar(message: String) {
        displaySnackbarMessage(message)
    }

    fun showSnackBar(@StringRes messageId: Int) {
        displaySnackbarMessage(messageId)
    }

    fun showSnackbarMessage(@StringRes messageId: Int) {
        displaySnackbarMessage(messageId)
    }

    fun snackbarMessage(message: String) {
        displaySnackbarMessage(message)
    }

    fun displayToast(@StringRes messageId: Int) {
        context?.let { Toast.makeText(it, messageId, Toast.LENGTH_SHORT).show() }
    }

    fun showToast(@StringRes messageId: Int) {
        displayToast(messageId)
    }

    fun displayToastMessage(@StringRes messageId: Int) {
        displayToast(messageId)
    }

    fun showToastMessage(@StringRes messageId: Int) {
        displayToast(messageId)
    }
    // endregion

    // region bindTo: collect a flow from the view's creation, acted on while the view is started
    // (another JVM name: the same one as a screen's own private Flow.bindTo would clash)
    @JvmName("bindFlow")
    fun <T> bindTo(flow: Flow<T>, action: suspend (T) -> Unit) = flow.bindTo(viewLifecycleOwner, action)

    /**
     * Like bindTo, for flows of optional values: null values reach the action too.
     */
    fun <T> bindToNullable(flow: Flow<T?>, action: suspend (T?) -> Unit) = bindTo(flow, action)

    fun <T> Flow<T?>.bindToNullable(owner: LifecycleOwner, action: suspend (T?) -> Unit) =
        bindTo(owner, action)

    /**
     * Collects the flow from now on, and acts on its values while owner is started: a load that
     * onViewCreated begins may answer before the view has started, and its value waits.
     */
    fun <T> Flow<T>.bindTo(owner: LifecycleOwner, action: suspend (T) -> Unit) {
        val values = Channel<T>(Channel.UNLIMITED)
        owner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) { collect { values.send(it) } }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (value in values) action(value)
            }
        }
    }
    // endregion

    companion object {
        private const val SNACKBAR_DURATION = 2000
        private const val SNACKBAR_ACTION_DURATION = 3000
    }
}

/**
 * The base of most screens: BaseBindingFragment with `flow bindTo action`, which collects the flow
 * while the view is started.
 */
abstract class BaseFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    @JvmName("bindFlowTo")
    infix fun <T> Flow<T>.bindTo(action: suspend (T) -> Unit) = bindTo(this, action)
}

/**
 * A view model scoped to this fragment (top level: a member inline function is not inlined through the Java Hilt_ bases).
 */
inline fun <reified VM : ViewModel> BaseBindingFragment<*>.provideViewModels(): Lazy<VM> = viewModels()
