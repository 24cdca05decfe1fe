/*
 * State of the professional tracking screen. It is the advanced one (DeviceTrackingAdvancedViewModel:
 * the followed device and its recent tail, today's distance, the extra memory, the last camera
 * photos and cameras, and the list of actions offered for it), under the name the professional
 * screen and the handle*Error functions beside it ask for.
 */
package vn.pelrevex.feature.device.tracking.professional

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.feature.device.tracking.advanced.DeviceTrackingAdvancedViewModel

@HiltViewModel
class DeviceTrackingProfessionalViewModel @Inject constructor() : DeviceTrackingAdvancedViewModel()
