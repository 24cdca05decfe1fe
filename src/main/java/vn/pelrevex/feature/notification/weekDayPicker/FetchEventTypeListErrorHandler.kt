/*
 * Handles failures of the event-type fetch flow, using the signature a Flow catch block takes.
 */
package vn.pelrevex.feature.notification.weekDayPicker

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import vn.pelrevex.domain.models.notification.EventTypeListResponse

internal class FetchEventTypeListErrorHandler(private val viewModel: WeekDayPickerViewModel): suspend (FlowCollector<EventTypeListResponse>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<EventTypeListResponse>, e: Throwable) {
        // Errors that are not HTTP errors arrive as null, and the lambda fetches the event type
        // list again.
        viewModel.handleAPIException(e as? HttpException) { viewModel.fetchEventTypeList() }
    }

}
