/*
 * State of the photo history screen: the live record of the chosen device (device), and the
 * photos its cameras took over the chosen span (photos), newest first. fetchPhotoList expects a
 * form that passed errorMessageId.
 */
package vn.pelrevex.feature.camera.ui.photoHistory

import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.models.reports.ReportForSingleFormData
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.photo.Photo

@HiltViewModel
class PhotoHistoryViewModel @Inject constructor() : CommonViewModel() {

    /**
     * Null until the first list arrives, so the screen can tell "not loaded yet" from an empty
     * result, which becomes an empty list. Photos without updatetimeUTC sort as 0 and so go to the
     * end.
     */
    private val _photos = MutableStateFlow<List<Photo>?>(null)
    val photos: StateFlow<List<Photo>?> = _photos

    /**
     * Still null until tracking loads; a response without a result leaves the previous device in
     * place.
     */
    private val _device = MutableStateFlow<Device?>(null)
    val device: StateFlow<Device?> = _device

    /**
     * On failure, handleAPIException is given a block that repeats this call with the same device
     * id.
     */
    fun fetchTrackingOne(deviceId: String) {
        launch {
            commonUseCase.trackingOne(deviceId)
                .injectLoading()
                .withCommonRetry()
                .catch { e ->
                    handleAPIException(e as? Exception) { fetchTrackingOne(deviceId) }
                }
                .collect { response -> response.result?.let { _device.value = it } }
        }
    }

    /**
     * Returns without a request, a loading indicator or an error when the device, the start or the
     * end is missing.
     */
    fun fetchPhotoList(form: ReportForSingleFormData) {
        val deviceId = form.device?.id?.toString() ?: return
        val dateFrom = form.dateFrom ?: return
        val dateTo = form.dateTo ?: return
        launch {
            // Both ends are written in REPORT_DATE_FORMAT with Locale.US, so the digits stay ASCII
            // under any device language.
            cameraUseCase.getPhotoList(deviceId, format(dateFrom), format(dateTo))
                .injectLoading()
                .withCommonRetry()
                .catch { e ->
                    handleAPIException(e as? Exception) { fetchPhotoList(form) }
                }
                .collect { response ->
                    _photos.value = response.photos.orEmpty()
                        .sortedByDescending { it.updatetimeUTC ?: 0L }
                }
        }
    }

    /**
     * Creates a new formatter on each call. No time zone is set, so the date is written in the
     * device's default zone.
     */
    private fun format(date: Date): String =
        SimpleDateFormat(DateTimeHelper.REPORT_DATE_FORMAT, Locale.US).format(date)
}
