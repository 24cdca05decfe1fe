/*
 * Holds one device's notifications as an observable list and fills it page by page from
 * NotificationUseCase. loadItemList replaces the list with the first page, and loadItemMore
 * appends items fetched up to the last item's creation time. Both set isAllRecordsLoaded when a
 * page is short or missing, which stops later loadItemMore calls. updateNotificationStatus marks
 * one item as read.
 */
package vn.pelrevex.feature.device.notification

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.notification.Notification
import vn.pelrevex.domain.usecase.NotificationUseCase

@HiltViewModel
class DeviceNotificationListViewModel @Inject constructor(
    private val useCase: NotificationUseCase
) : CommonViewModel() {
    /**
     * Starts as null until the first page arrives.
     */
    private val _notifications = MutableStateFlow<List<Notification>?>(null)
    val notifications: StateFlow<List<Notification>?> get() = _notifications

    private var isLoadingMore = false

    init {
        basePageSize = 20
    }

    fun loadItemList(deviceId: String) {
        // Reset so a fresh load can page again after an earlier end was reached.
        isAllRecordsLoaded = false
        LogHelper.logDebug(this::class.java, "LoadItemList")
        launch {
            showLoading()
            useCase.getDeviceNotificationList(currentPageNo, basePageSize, deviceId)
                .catch { e ->
                    handleAPIException(e as? Exception) {
                        // The lambda given to handleAPIException reloads the first page for the
                        // same device.
                        loadItemList(deviceId)
                    }
                }.collect {
                    val items = it.data
                    if (items == null) {
                        isAllRecordsLoaded = true
                        return@collect
                    }
                    _notifications.value = items
                    // A short page means there are no more records: with basePageSize 20, a page
                    // of 19 items ends paging, while exactly 20 allows another loadItemMore.
                    isAllRecordsLoaded = items.size < basePageSize

                }
            hideLoading()
        }
    }


    fun loadItemMore(deviceId: String) {
        if (isAllRecordsLoaded || isLoadingMore)
            return
        val userList = notifications.value
        // There is nothing to page from without a loaded last item.
        if ((userList?.size ?: 0) == 0)
            return
        val lastNotification = notifications.value?.last()
        if (lastNotification != null) {
            val lastTimeCreate = lastNotification.createdAtTs
            // Next page is requested up to the creation time of the last loaded item
            val timeTo = DateTimeHelper.timeUtcToStringForAPI(lastTimeCreate ?: 0L)
            isLoadingMore = true
            launch {
                try {
                delay(300L)
                useCase.getDeviceNotificationList(currentPageNo, basePageSize, deviceId, timeTo)
                    .catch { e ->
                        handleAPIException(e as? Exception) {}
                    }
                    .collect {
                        val items = it.data
                        if (items == null) {
                            isAllRecordsLoaded = true
                            return@collect
                        }
                        val currentList = _notifications.value ?: emptyList()
                        // The new page is appended after the existing items rather than replacing
                        // them.
                        _notifications.value = currentList + items
                        isAllRecordsLoaded = items.size < basePageSize

                    }
                } finally {
                    isLoadingMore = false
                }
            }
        }
    }

    fun updateNotificationStatus(item: Notification) {
        // Items already read (isRead == 1) are skipped without launching a coroutine.
        if (item.isRead == 1) return
        launch {
            val notificationList = notifications.value ?: emptyList()
            val updateNotification = notificationList.firstOrNull { it.id == item.id }
            // The matching item is replaced by a read copy, so the new list differs from the old
            // one and is emitted; an id not found in the list changes nothing.
            _notifications.value = notificationList.map { if (it === updateNotification) it.copy(isRead = 1) else it }
        }
    }
}
