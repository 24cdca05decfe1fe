package vn.pelrevex.feature.account.ui.reminder.reminderList

import vn.pelrevex.feature.account.R

/**
 * Handles errors when deleting a reminder.
 * Shows a toast message when the API answers with status 400.
 */
suspend fun ReminderListViewModel.handleDeleteReminderError(e: Throwable, itemId: String) {
    when (handleAPIException(e as? Exception) {
        deleteReminder(itemId)
    }) {
        400 -> {
            // 400 Bad Request
            _toastMessageId.emit(R.string.error_name_already_exist)
        }

        else -> {
        }
    }
}
