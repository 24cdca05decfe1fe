/*
 * Smallest view model of the app: it runs coroutines in its own scope and tells its screen when to
 * show the loading indicator and which error text to show.
 */
package vn.pelrevex.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch as launchIn

open class BaseViewModel @Inject constructor() : ViewModel() {

    // Written by subclasses, their extracted collectors and some screens, so not private.
    internal val _error = MutableSharedFlow<String>()
    val error: SharedFlow<String> = _error

    internal val _showLoading = MutableStateFlow(false)
    val showLoading: StateFlow<Boolean> = _showLoading

    /**
     * Starts a coroutine in viewModelScope, so it is cancelled when the view model is cleared.
     * Inside the block, this is the view model.
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend () -> Unit
    ): Job = viewModelScope.launchIn(context) { block() }

    fun showLoading() {
        _showLoading.value = true
    }

    fun hideLoading() {
        _showLoading.value = false
    }
}
