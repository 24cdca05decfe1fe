/*
 * Sends a failed device search to the model's API exception handler, with a lambda that repeats
 * searchDevices using the same text.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker

internal suspend fun handleSearchDevicesError(
    model: DocumentTypePickerViewModel, userId: String, textSearch: String, e: Throwable
) {
    // A Throwable that is not an Exception reaches the handler as null.
    model.handleAPIException(e as? Exception) { model.searchDevices(userId, textSearch) }
}
