/*
 * Passes a failed address lookup to handleAPIException with a lambda re-calling getAddress;
 * non-HTTP errors become null.
 */
package vn.pelrevex.common.base

import retrofit2.HttpException

internal suspend fun CommonViewModel.handleGetAddressError(
    e: Throwable,
    lat: String,
    lng: String
) {
    handleAPIException(e as? HttpException) {
        getAddress(lat, lng)
    }
}
