/*
 * Hosts a Compose screen inside a fragment and gives subclasses two hooks. initViewModel runs in
 * onCreate, before any view exists, and bindViewModel runs in onViewCreated, once the ComposeView
 * has been built. Subclasses supply composeScreen, which the view renders, and use bindTo to
 * collect flows tied to the view's lifecycle.
 */
package vn.pelrevex.android.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import vn.pelrevex.common.util.Toaster

abstract class BaseComposeFragment : Fragment(), BaseComposeFragmentCallbacks {

    @Inject
    lateinit var toaster: Toaster

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this is BaseComposeFragmentCallbacks)
            initViewModel()
    }

    /**
     * Empty by default, so subclasses override it only when they need setup before the view is
     * created.
     */
    override fun initViewModel() {}

    protected abstract val composeScreen: @Composable() (() -> Unit)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A new ComposeView is built on every onCreateView, so composeScreen is composed again
        // whenever the fragment's view is recreated.
        return ComposeView(requireContext()).apply {
            setContent {
                composeScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this is BaseComposeFragmentCallbacks)
            bindViewModel()
    }

    // Collects the flow while the view lifecycle is at least STARTED.
    protected fun <T> Flow<T>.bindTo(action: (T) -> Unit) {
        // viewLifecycleOwner exists only between onCreateView and onDestroyView, so bindTo must be
        // called from bindViewModel or later. The launched coroutine ends with the view, and
        // repeatOnLifecycle restarts collection each time the view returns to STARTED.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    this@bindTo.collect { action(it) }
                }
            }
        }
    }
}
