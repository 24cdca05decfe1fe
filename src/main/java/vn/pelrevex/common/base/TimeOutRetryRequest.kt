/*
 * A request read for its first answer, with what to do when it times out:
 * request.combine(retryOnTimeOut { ... }).firstData(...) waits past Loading for the first answer
 * and hands it to onComplete as data; a refusal gives data null when returnEmptyValueIfError is
 * set, else no result. A request that times out is answered by the retry block instead, which gets
 * the time-out (CommonViewModel.retryInternetIssue first retries it on the network).
 */
package vn.pelrevex.common.base

import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import vn.pelrevex.domain.models.ApiState

class RetryOnTimeOut<R>(val retry: suspend (timeOut: Throwable) -> R?)

fun <R> retryOnTimeOut(retry: suspend (timeOut: Throwable) -> R?) = RetryOnTimeOut(retry)

class TimeOutRetryRequest<T, R>(val request: Flow<ApiState<T>>, val onTimeOut: RetryOnTimeOut<R>)

fun <T, R> Flow<ApiState<T>>.combine(onTimeOut: RetryOnTimeOut<R>) = TimeOutRetryRequest(this, onTimeOut)

/**
 * The first answer's reply, as onComplete of firstData reads it.
 */
class FirstData<T>(val data: T?)

suspend fun <T, R> TimeOutRetryRequest<T, R>.firstData(
    returnEmptyValueIfError: Boolean = false,
    onComplete: FirstData<T>.() -> R?
): R? {
    val state = try {
        request.first { it !is ApiState.Loading }
    } catch (e: SocketTimeoutException) {
        return onTimeOut.retry(e)
    }
    return when (state) {
        is ApiState.Success -> FirstData(state.data).onComplete()
        else -> if (returnEmptyValueIfError) FirstData<T>(null).onComplete() else null
    }
}
