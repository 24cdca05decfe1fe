/*
 * Hands a failed document deletion to handleAPIException with a retry that repeats deleteDocument,
 * and shows the name-already-exists toast on status 400.
 */
package vn.pelrevex.feature.account.ui.document.documentList

import java.net.HttpURLConnection
import vn.pelrevex.feature.account.R

suspend fun DocumentListViewModel.handleDeleteDocumentError(documentId: String, e: Throwable) {
    // Throwables that are not Exceptions are passed on as null.
    val statusCode = handleAPIException(exception = e as? Exception, actionAfterAuthen = {
        deleteDocument(documentId)
    })
    if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
        _toastMessageId.emit(R.string.error_name_already_exist)
    }
}
