/*
 * Turns a request's flow into ApiState: Loading first, then Success with the reply, or Error with
 * the envelope of a reply the server refused (an HTTP error status). Other failures (no connection,
 * a time-out) are thrown on to the collector.
 */
package vn.pelrevex.data.repository.impl

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import vn.pelrevex.domain.models.ApiState
import vn.pelrevex.domain.models.BaseAPIResponse

internal fun <T> Flow<T>.asApiState(): Flow<ApiState<T>> =
    map<T, ApiState<T>> { ApiState.Success(it) }
        .onStart { emit(ApiState.Loading) }
        .catch { e ->
            if (e !is HttpException) throw e
            val body = e.response()?.errorBody()?.string()
            emit(ApiState.Error(runCatching { Gson().fromJson(body, BaseAPIResponse::class.java) }.getOrNull()))
        }
