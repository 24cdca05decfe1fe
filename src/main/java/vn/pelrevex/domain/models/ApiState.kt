/*
 * Where a request stands, as the screens that read requests this way see it: under way (Loading),
 * answered (Success, with the reply) or refused by the server (Error, with the reply's envelope:
 * its message and messageCode; null when the refusal carried none).
 */
package vn.pelrevex.domain.models

sealed class ApiState<out T> {
    object Loading : ApiState<Nothing>()

    data class Success<out T>(val data: T) : ApiState<T>()

    data class Error(val error: BaseAPIResponse?) : ApiState<Nothing>()
}
