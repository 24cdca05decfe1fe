/*
 * Serializes any value to JSON with a new Gson instance and wraps the string as an OkHttp request
 * body typed as UTF-8 JSON.
 */
package vn.pelrevex.feature.share.extension

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun<T> T.buildRequestBody(): RequestBody {
    val jsonString = this.toJsonString()
    return RequestBody.create(
        "application/json; charset=utf-8".toMediaTypeOrNull(),
        jsonString
    )
}

fun<T> T.toJsonString(): String {
    return Gson().toJson(this)
}
