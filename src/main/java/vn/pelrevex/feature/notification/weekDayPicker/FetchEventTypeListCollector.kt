/*
 * Routes each event-type response into the view model's flows.
 */
package vn.pelrevex.feature.notification.weekDayPicker

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.notification.EventTypeListResponse
import vn.pelrevex.feature.notification.R

class FetchEventTypeListCollector(private val viewModel: WeekDayPickerViewModel): FlowCollector<EventTypeListResponse?> {

    override suspend fun emit(value: EventTypeListResponse?) {
        // A null response or a null result both emit the common_failed message id instead of an
        // event list.
        val result = value?.result
        if (result != null) viewModel._eventList.emit(result)
        else viewModel._snackbarMessageId.emit(R.string.common_failed)
    }

}
