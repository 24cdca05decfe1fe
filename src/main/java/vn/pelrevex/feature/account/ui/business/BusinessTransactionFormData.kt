/*
 * What every distributor business form gives its screen: the first problem that keeps it from
 * being sent (a string resource, null when it can be sent), the multipart body of its request
 * (null while a required field is missing) and the rows the confirm sheet shows, grouped in
 * partitions. The view models read the first problem as errorMessage.
 */
package vn.pelrevex.feature.account.ui.business

import android.content.Context
import okhttp3.RequestBody
import vn.pelrevex.feature.share.views.business.model.FormFieldData

interface BusinessTransactionFormData {
    fun getErrorMessage(): Int?

    fun buildRequestBody(): RequestBody?

    fun getDataForRenderView(context: Context): List<FormFieldData>
}

val BusinessTransactionFormData.errorMessage: Int?
    get() = getErrorMessage()
