/*
 * Passes the exception from a failed device-list fetch to handleAPIException, or null when it is
 * not an Exception, along with a block that repeats fetchDeviceList for the same userId.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.reminderType

/**
 * Error handler for retrieving the device list.
 *
 * @param e The exception that occurred during fetching the device list.
 * @param userId The user ID associated with the request.
 */
internal suspend fun ReminderTypePickerViewModel.handleFetchDeviceListError(
    e: Throwable,
    userId: String
) {
    handleAPIException(e as? Exception) {
        fetchDeviceList(userId)
    }

}
