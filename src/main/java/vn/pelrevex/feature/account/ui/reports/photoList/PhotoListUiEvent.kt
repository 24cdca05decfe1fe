/*
 * Actions of the photo report screen beyond the shared report ones: switch between grid and list.
 */
package vn.pelrevex.feature.account.ui.reports.photoList

sealed class PhotoListUiEvent {
    data object ChangeGridLayout : PhotoListUiEvent()
}
