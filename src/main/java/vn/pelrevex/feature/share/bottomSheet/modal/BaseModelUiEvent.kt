/*
 * Events a picker sheet sends to its view model: the view is ready (load the list), or the user
 * searched for a keyword.
 */
package vn.pelrevex.feature.share.bottomSheet.modal

sealed class BaseModelUiEvent {
    object ViewDidLoaded : BaseModelUiEvent()
    data class FindByKeyword(val keyword: String) : BaseModelUiEvent()
}
