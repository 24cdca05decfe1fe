/*
 * Feeds each form state from the view model into the fragment and redraws it.
 */
package vn.pelrevex.feature.account.ui.business.deviceImport

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for form data changes.
 */
class FormDataCollector(
    private val fragment: DeviceImportFragment
) : FlowCollector<DeviceImportFormData> {
    override suspend fun emit(value: DeviceImportFormData) {
        // A changed state is copied, so in-place edits by the fragment leave the emitted object
        // untouched.
        if (value != fragment.formData) {
            fragment.formData = value.copy()
            fragment.displayForm(fragment.formData)
        }
    }
}
