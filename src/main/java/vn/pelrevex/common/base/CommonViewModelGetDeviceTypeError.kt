/*
 * Hands device-type errors to handleAPIException with an empty lambda; non-HTTP errors become
 * null.
 */
package vn.pelrevex.common.base

import retrofit2.HttpException

internal suspend fun CommonViewModel.handleGetDeviceTypeError(e: Throwable) {
    handleAPIException(e as? HttpException?) { }
}
