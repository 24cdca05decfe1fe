/*
 * Sends a load error to handleAPIException with a reloading lambda.
 */
package vn.pelrevex.feature.account.ui.reminder.reminderList

suspend fun ReminderListViewModel.handleLoadItemListError(e: Throwable, userId: String) {
    handleAPIException(e as? Exception) {
        loadItemList(userId)
    }
}
