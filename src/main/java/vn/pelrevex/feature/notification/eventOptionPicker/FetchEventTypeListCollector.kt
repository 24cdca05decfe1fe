/*
 * Pushes a response's non-null result into the view model's event list flow; a null response or
 * result emits a failure message id instead.
 */
package vn.pelrevex.feature.notification.eventOptionPicker

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.notification.EventTypeListResponse
import vn.pelrevex.feature.notification.R

internal class FetchEventTypeListCollector(
    private val viewModel: EventOptionPickerViewModel
) : FlowCollector<EventTypeListResponse?> {
    override suspend fun emit(value: EventTypeListResponse?) {
        // The let branch yields emit's Unit, never null, so run only fires when value or result is
        // null.
        value?.result?.let {
            viewModel._eventList.emit(it)
        } ?: run {
            viewModel._snackbarMessageId.emit(R.string.common_failed)
        }
    }
}
