/*
 * State of the recorded-video screen: the selected device and its cameras, the CMSV session that
 * the vendor's playback player needs, and the clips recorded in the chosen range, listed from the
 * vendor's store (fetchRecordList picks the request by the cameras' vendor). createDownloadTask
 * asks the platform to download one clip as a scheduled download task; updateResult then reports
 * it. Failed requests go through the error handlers beside it.
 */
package vn.pelrevex.feature.camera.ui.exoPlayback

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.camera.CameraType
import vn.pelrevex.domain.models.camera.MediaRecordListResponse
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.scheduleDownload.DownloadSingleTask
import vn.pelrevex.domain.models.scheduleDownload.DownloadTaskSchedule
import vn.pelrevex.feature.camera.model.CameraLiveFormData
import vn.pelrevex.feature.camera.model.CameraPlaybackFormData
import vn.pelrevex.feature.camera.model.RecordFileCommon
import vn.pelrevex.feature.camera.ui.downloadVideo.taskDetail.DownloadTaskFormData

@HiltViewModel
class ExoPlaybackViewModel @Inject constructor() : CommonViewModel() {

    private val _device = MutableSharedFlow<Device?>(replay = 1)
    val device: SharedFlow<Device?> = _device

    private val _cameras = MutableStateFlow<List<Camera>>(emptyList())
    val cameras: StateFlow<List<Camera>> = _cameras

    private val _cmsvSession = MutableStateFlow<String?>(null)
    val cmsvSession: StateFlow<String?> = _cmsvSession

    private val _records = MutableSharedFlow<List<RecordFileCommon>>(replay = 1)
    val records: SharedFlow<List<RecordFileCommon>> = _records

    /**
     * Loads the device (its name goes into download tasks) and its cameras.
     */
    fun loadCameraList(deviceId: String) {
        fetchTrackingOne(deviceId)
        fetchCameraList(deviceId)
    }

    fun fetchCameraList(deviceId: String) {
        launch {
            cameraUseCase.getCamaraList(deviceId, -1, 10)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> fetchCameraListErrorHandler(e, deviceId) }
                .collect { response -> _cameras.value = response.data.orEmpty() }
        }
    }

    private fun fetchTrackingOne(deviceId: String) {
        launch {
            commonUseCase.trackingOne(deviceId)
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) { fetchTrackingOne(deviceId) } }
                .collect { response -> response.result?.let { _device.emit(it) } }
        }
    }

    fun fetchCmsvSession(form: CameraLiveFormData) {
        launch {
            cameraUseCase.getCameraSession(form.serverId)
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) { fetchCmsvSession(form) } }
                .collect { response -> _cmsvSession.value = response.result?.session }
        }
    }

    /**
     * Lists the clips of the form's range from the store of the cameras' vendor.
     */
    fun fetchRecordList(form: CameraPlaybackFormData) {
        when (form.cameraType) {
            CameraType.JIMI -> fetchRecordListJimi(form)
            CameraType.STREAMAX -> fetchRecordListStreamMax(form)
            CameraType.CMSV -> fetchRecordListBabel(form)
            null -> fetchMediaRecordList(form)
        }
    }

    fun fetchRecordListJimi(form: CameraPlaybackFormData) {
        launch {
            recordList(CameraType.JIMI.name, form)
                .catch { e -> fetchRecordListJimiErrorHandler(e, form) }
                .collect { response -> emitRecords(response) }
        }
    }

    fun fetchRecordListStreamMax(form: CameraPlaybackFormData) {
        launch {
            recordList(CameraType.STREAMAX.name, form)
                .catch { e -> fetchRecordListStreamMaxErrorHandler(e, form) }
                .collect { response -> emitRecords(response) }
        }
    }

    fun fetchRecordListBabel(form: CameraPlaybackFormData) {
        launch {
            recordList(CameraType.CMSV.name, form)
                .catch { e -> fetchRecordListBabelErrorHandler(e, form) }
                .collect { response -> emitRecords(response) }
        }
    }

    /**
     * Lists the clips that the platform's own media server keeps (cameras of no known vendor).
     */
    fun fetchMediaRecordList(form: CameraPlaybackFormData) {
        launch {
            recordList("", form)
                .catch { e -> fetchMediaRecordListErrorHandler(e, form) }
                .collect { response -> emitRecords(response) }
        }
    }

    private fun recordList(cameraType: String, form: CameraPlaybackFormData) =
        cameraUseCase.getRecordList(cameraType, form.serverId, form.terminalId, form.startTime, form.endTime)
            .injectLoading()
            .withCommonRetry()

    private suspend fun emitRecords(response: MediaRecordListResponse) {
        val records = response.result.orEmpty()
            .map { RecordFileCommon.from(it) }
            .sortedBy { it.startTime }
        _records.emit(records)
    }

    /**
     * Creates a download task for one clip of deviceId, named after the clip; success is reported
     * through updateResult.
     */
    fun createDownloadTask(deviceId: String, file: RecordFileCommon) {
        val form = DownloadTaskFormData(
            name = file.fileName,
            description = file.getChannelNameDisplay(),
            userId = AppState.getInstance().currentUserId.orEmpty(),
            deviceId = deviceId.toIntOrNull(),
            startDateTime = toEpochSeconds(file.startTime),
            endDateTime = toEpochSeconds(file.endTime),
            schedule = DownloadTaskSchedule(DownloadSingleTask(file.startTime, file.endTime))
        )
        launch {
            cameraUseCase.createDownloadTask(form.buildRequestBody())
                .injectLoading()
                .catch { e -> createDownloadTaskErrorHandler(e, deviceId, file) }
                .collect { _updateResult.emit(true) }
        }
    }

    private fun toEpochSeconds(dateTime: String?): Long? =
        try {
            DateTimeHelper.toCalendarFromDateString(dateTime)?.timeInMillis?.div(1000)
        } catch (e: Exception) {
            null
        }
}
