/*
 * Adapts a Boolean callback into a write of the form data's extra status.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

internal class SetExtraStatus(
    private val formData: TrackingShareDetailFormData
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        formData.setExtraStatus(value)
    }

}
