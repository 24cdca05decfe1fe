/*
 * Two UI events: a form change that carries the form data, and a save request with no data.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

sealed class TrackingShareDetailUiEvent {
    class DataChanged(val formData: TrackingShareDetailFormData) : TrackingShareDetailUiEvent()
    data object Save : TrackingShareDetailUiEvent()
}
