/*
 * Sends a failed device-list fetch to the model's API exception handler, with a lambda that calls
 * fetchDeviceList again.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker

internal suspend fun handleFetchDeviceListError(
    model: DocumentTypePickerViewModel, userId: String, e: Throwable
) {
    model.handleAPIException(e as? Exception) { model.fetchDeviceList(userId) }
}
