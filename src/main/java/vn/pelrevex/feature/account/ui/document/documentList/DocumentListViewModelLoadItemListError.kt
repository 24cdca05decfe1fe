/*
 * Hands a failed list load to handleAPIException, with a retry that reloads that user's list.
 */
package vn.pelrevex.feature.account.ui.document.documentList

suspend fun DocumentListViewModel.handleLoadItemListError(userId: String, e: Throwable) {
    handleAPIException(e as? Exception, actionAfterAuthen = {
        loadItemList(userId)
    })
}
