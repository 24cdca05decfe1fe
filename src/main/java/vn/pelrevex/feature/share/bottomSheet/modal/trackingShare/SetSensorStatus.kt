/*
 * Adapts a Boolean callback into a write of the form data's sensor status.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

internal class SetSensorStatus(
    private val formData: TrackingShareDetailFormData
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        formData.setSensorStatus(value)
    }

}
