/*
 * Passes the exception from a failed device search to handleAPIException, or null when it is not
 * an Exception, along with a block that repeats searchDevices with the same userId and search
 * text.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.reminderType

/**
 * Error handler for searching devices.
 *
 * @param e The exception that occurred during fetching the searched device list.
 * @param userId The user ID associated with the request.
 * @param textSearch The search keyword.
 */
internal suspend fun ReminderTypePickerViewModel.handleSearchDevicesError(
    e: Throwable,
    userId: String,
    textSearch: String
) {
    handleAPIException(e as? Exception) {
        searchDevices(
            userId,
            textSearch,
        )
    }
}
