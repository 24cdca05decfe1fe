/*
 * Reports a device-list error; the retry reloads the same user's devices.
 */
package vn.pelrevex.feature.map.advanced

internal suspend fun MapAdvancedViewModel.handleDeviceListError(e: Throwable, userId: String) {
    handleAPIException(e as? Exception, { loadDeviceList(userId) })
}
