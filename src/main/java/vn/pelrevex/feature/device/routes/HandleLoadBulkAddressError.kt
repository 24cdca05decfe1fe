package vn.pelrevex.feature.device.routes

import com.google.android.gms.maps.model.LatLng
import java.util.HashMap

// Passes the flow error on to the shared API error handling, which may retry the request.
suspend fun DeviceHistoryRoutesViewModel.handleLoadBulkAddressError(
    e: Throwable,
    hashmap: HashMap<Int, LatLng>
) {
    val exception = e as? Exception
    // The retry reuses this same hashmap, so any changes made to it before the retry apply.
    handleAPIException(exception) { loadBulkAddress(hashmap) }
}
