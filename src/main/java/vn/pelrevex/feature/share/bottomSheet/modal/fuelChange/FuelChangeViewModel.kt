/*
 * View model of the fuel-change sheet: looks up the address of the place the fuel changed
 * (getAddress, published on geocodeAddress) and reports loading and messages, all from
 * CommonViewModel.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.fuelChange

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.base.CommonViewModel

@HiltViewModel
class FuelChangeViewModel @Inject constructor() : CommonViewModel()
