/*
 * Adapts a Boolean callback into a write of the shared form data's status.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

internal class SetStatus(
    private val formData: TrackingShareDetailFormData
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        formData.setStatus(value)
    }

}
