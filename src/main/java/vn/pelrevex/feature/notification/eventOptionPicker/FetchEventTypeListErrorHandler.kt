package vn.pelrevex.feature.notification.eventOptionPicker

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import vn.pelrevex.domain.models.notification.EventTypeListResponse

// Handles errors from the event type list flow; retries the fetch through the view model's API error handling.
internal class FetchEventTypeListErrorHandler(
    private val model: EventOptionPickerViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<EventTypeListResponse?>, e: Throwable) {
        // Throwables that are not HttpException are passed as null; the lambda given as retry
        // fetches the event type list again.
        model.handleAPIException(e as? HttpException) { model.fetchEventTypeList() }
    }
}
