/*
 * State of the command screen: the selected device's settings record, the commands sent to it,
 * newest first and loaded a page at a time, and the command just sent and its state as polled by
 * the screen (createCommand, then getCommandDetail until the device answers).
 */
package vn.pelrevex.feature.device.device_command

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.command.Command
import vn.pelrevex.domain.models.device.DeviceDetail

/**
 * The paging counters used here (currentPageNo, isAllRecordsLoaded, isFirstLoad, basePageSize)
 * belong to CommonViewModel; loadCommandList and clearCommandList reset them, and
 * loadCommandListMore advances them.
 */
@HiltViewModel
class CommandSendViewModel @Inject constructor() : CommonViewModel() {

    private val _detail = MutableSharedFlow<DeviceDetail>(replay = 1)
    val detail: SharedFlow<DeviceDetail> = _detail

    private val _commandList = MutableStateFlow<List<Command>>(emptyList())
    val commandList: StateFlow<List<Command>> = _commandList

    /**
     * No replay: the created command reaches only collectors that are active when it is emitted.
     */
    private val _commandCreate = MutableSharedFlow<Command>()
    val commandCreate: SharedFlow<Command> = _commandCreate

    /**
     * Nullable so that a poll with an empty or null result still emits, as null, and each
     * getCommandDetail call gets an answer.
     */
    private val _commandDetail = MutableSharedFlow<Command?>()
    val commandDetail: SharedFlow<Command?> = _commandDetail

    // A next-page request is running; the screen asks again on every scroll callback.
    private var isLoadingMore = false

    fun loadDeviceDetail(deviceId: String) {
        launch {
            commonUseCase.loadDetail(deviceId)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> onLoadDeviceDetailError(this, e, deviceId) }
                .collect { response -> response.data?.let { _detail.emit(it) } }
        }
    }

    fun loadCommandList(userId: String, imei: String) {
        // Reset before launching, so a loadCommandListMore that runs next already sees page 1 and
        // paging turned back on.
        currentPageNo = 1
        isAllRecordsLoaded = false
        launch {
            commonUseCase.getCommandList(userId, imei, currentPageNo, basePageSize)
                .injectLoading()
                .catch { e -> onLoadCommandListError(this, e, userId, imei) }
                .collect { response ->
                    val page = response.result.orEmpty()
                    // A short page ends paging: if basePageSize were 20, a page of 20 rows keeps
                    // paging on and a page of 7 stops it.
                    isAllRecordsLoaded = page.size < basePageSize
                    // The first page replaces the list instead of being appended to it.
                    _commandList.value = page
                }
        }
    }

    fun loadCommandListMore(userId: String, imei: String) {
        // Drops scroll callbacks while a request is running or after the last page came in.
        if (isAllRecordsLoaded || isLoadingMore) return
        isLoadingMore = true
        // The page number is fixed now, but currentPageNo only moves once a response arrives, so
        // after a failed request the next call asks for the same page.
        val pageNo = currentPageNo + 1
        launch {
            commonUseCase.getCommandList(userId, imei, pageNo, basePageSize)
                .catch { e -> onLoadCommandListMoreError(this, e, userId, imei) }
                .collect { response ->
                    val page = response.result.orEmpty()
                    currentPageNo = pageNo
                    isAllRecordsLoaded = page.size < basePageSize
                    // Rows already listed are skipped by id: with ids [9, 8] shown and a page
                    // holding [8, 7], only 7 is appended; rows whose id is null never land in
                    // known, so they are always appended.
                    val known = _commandList.value.mapNotNull { it.id }.toSet()
                    _commandList.value = _commandList.value + page.filter { it.id !in known }
                }
            // Cleared once the flow completes, so later scroll callbacks can ask for the next
            // page.
            isLoadingMore = false
        }
    }

    /**
     * Sends the text to the device; the created command goes at the head of the list.
     */
    fun createCommand(deviceId: String, commandText: String) {
        // The command goes to the server as a multipart form with the fields deviceId and content.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("deviceId", deviceId)
            .addFormDataPart("content", commandText)
            .build()
        launch {
            commonUseCase.createCommand(body)
                .injectLoading()
                .catch { e -> onCreateCommandError(this, e, deviceId, commandText) }
                .collect { response ->
                    val command = response.result ?: return@collect
                    // Drops any row with the same id before putting the new command first: with
                    // [7, 6] listed, created command 8 gives [8, 7, 6], and a repeated 8 does not
                    // add a second row.
                    _commandList.value = listOf(command) + _commandList.value.filter { it.id != command.id }
                    // Emitted after the list update, so a collector reacting to it already finds
                    // the command in commandList.
                    _commandCreate.emit(command)
                }
        }
    }

    fun getCommandDetail(commandId: String, userId: String) {
        launch {
            // Only the first element of the result list is used.
            commonUseCase.getCommand(commandId, userId)
                .catch { e -> onGetCommandDetailError(this, e, commandId, userId) }
                .collect { response -> _commandDetail.emit(response.result?.firstOrNull()) }
        }
    }

    /**
     * Empties the list and resets paging without any request; only this reset also sets
     * isFirstLoad.
     */
    fun clearCommandList() {
        currentPageNo = 1
        isAllRecordsLoaded = false
        isFirstLoad = true
        _commandList.value = emptyList()
    }

    /**
     * Replaces the list as a whole; the paging counters stay as they are.
     */
    fun updateCommandList(list: List<Command>) {
        _commandList.value = list
    }
}
