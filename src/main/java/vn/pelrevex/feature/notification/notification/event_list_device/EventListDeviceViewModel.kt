/*
 * Manages a device's paged notification list and exposes it to the UI as day-grouped sections
 * through a StateFlow. UI events enter through handleUiEvent. The first load and each load-more
 * page both go through updateNotificationList, which appends the raw items to
 * originalDeviceNotificationList and emits them merged into day sections. The onLoadingMore flag
 * and the all-records-loaded flag control when another page may be requested. Read state is
 * changed either in place, with a callback to redraw, or by emitting fresh copies.
 */
package vn.pelrevex.feature.notification.notification.event_list_device

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.util.tryWithSentry
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.notification.Notification
import vn.pelrevex.domain.models.notification.NotificationResult
import vn.pelrevex.domain.usecase.NotificationUseCase
import vn.pelrevex.feature.notification.R
import vn.pelrevex.feature.notification.notification.base.EventDeviceDaySection
import vn.pelrevex.feature.notification.notification.base.addNotificationToSection

@HiltViewModel
class EventListDeviceViewModel @Inject constructor(
    private val useCase: NotificationUseCase
) : CommonViewModel() {
    /**
     * Set before a load-more request starts and cleared once a page arrives, so repeated scroll
     * callbacks don't send overlapping requests.
     */
    var onLoadingMore: Boolean = false   // is loading more data in onscroll
    /**
     * Holds every loaded item in arrival order, ungrouped; its last element sets the time cursor
     * for the next page.
     */
    private val originalDeviceNotificationList = mutableListOf<Notification>()

    private val _deviceNotifications = MutableStateFlow<List<EventDeviceDaySection>>(listOf())
    var notifications: StateFlow<List<EventDeviceDaySection>> = _deviceNotifications.asStateFlow()
    init {
        // Pages hold 20 items, and updateIsLoadedAll compares each page's size against this value.
        setBasePageSize(20)
    }
    fun handleUiEvent(event: EventListDeviceUiEvent){
        when(event){
            is EventListDeviceUiEvent.LoadDeviceNotifications-> loadNotificationList()
            is EventListDeviceUiEvent.LoadMoreDeviceNotifications->loadMoreDeviceNotification()
            is EventListDeviceUiEvent.MarkItemAsRead-> markItemAsRead(event.item, event.updateOnUi)
            EventListDeviceUiEvent.RefreshDeviceNotifications -> {
                clearDeviceNotificationData()
                loadNotificationList()
            }
            EventListDeviceUiEvent.MarkAllAsRead -> markReadAll()

        }
    }
    /**
     * Clears the all-loaded flag first so that load-more works again after a refresh.
     */
    private fun loadNotificationList(){
        setAllRecordsLoaded(false)
        LogHelper.logDebug(javaClass, "LoadDeviceNotificationList")
        launch {
            useCase.getNotificationList(currentPageNo, basePageSize)
                .injectLoading()
                .withCommonRetry()
                .catchDefaultHandler()
                .collect { data->
                    val result = data.result ?:return@collect
                    updateNotificationList(result)
                }
        }
    }
    /**
     * The order of the guards matters: isNoNeedLoad rejects an empty list before last() is called
     * on it.
     */
    private fun loadMoreDeviceNotification(){
        if(onLoadingMore)return
        if(isNoNeedLoad())return
        if(isAllRecordsLoaded()){
            launch { _snackbarMessageId.emit(R.string.common_all_data_loaded) }
            return
        }
        onLoadingMore = true  // to avoid the case while it's loadmore is in progress, it will be called this method again
        // The oldest loaded item's timestamp becomes the timeTo bound for the next page, and a
        // null timestamp falls back to 0.
        val latestTs = getOriginData().last().createdAtTs
        val timeTo = DateTimeHelper.timeUtcToStringForAPI(latestTs?: 0L)
        launch{
            try {
            useCase.getNotificationList(currentPageNo, basePageSize, timeTo = timeTo)
                .catchShowErr()
                .collect { data->
                    val result = data.result ?:return@collect
                    updateNotificationList(result)
                    onLoadingMore = false // reset do something for new loadmore
                }
            } finally {
                onLoadingMore = false
            }
        }

    }
    /**
     * Appends the loaded page to the original data and emits it grouped by day,
     * then updates the loading flags.
     */
    internal fun updateNotificationList(result: NotificationResult){
        launch {

            val newList =result.content?: emptyList()
            LogHelper.logDebug(javaClass, "after onscroll: load more ${newList.size}")
            getOriginData().addAll(newList)
            val retrievedItemCount = newList.size
            // filterByDay merges only the new page into the sections already in
            // notifications.value, so earlier days stay in the list.
            _deviceNotifications.emit(filterByDay(newList))

            onLoadingMore = false // reset do something for new loadmore
            // For example, a page of 15 items when basePageSize is 20 marks all records as loaded,
            // while a full page of 20 leaves loading open.
            updateIsLoadedAll(retrievedItemCount)
        }
    }
    /**
     * Already-read items are skipped. A match sets isRead on the shared object directly and emits
     * nothing, so updateOnUi must redraw it. Only the first section that holds the id is changed.
     */
    private fun markItemAsRead(item: Notification, updateOnUi: ()->Unit){
        if(item.isRead==1) return
        launch {
            val listdays = notifications.value
            for(day in listdays){
                val foundAlarm = day.itemList.find { it.id== item.id }
                if(foundAlarm!=null){
                    foundAlarm.isRead = 1
                    updateOnUi()
                    break;
                }
            }

        }
    }
    /**
     * Groups items with addNotificationToSection, using the current sections as the base. If the
     * async block yields null, it returns one undated section that holds all the items.
     */
    private suspend fun filterByDay(items: List<Notification>): List<EventDeviceDaySection>{
        val filterday: MutableList<EventDeviceDaySection> = mutableListOf()
        return async {
            tryWithSentry {
                val addedDayList = addNotificationToSection(items, notifications.value)
                filterday.addAll(addedDayList)
            }
            filterday
        }?: listOf(EventDeviceDaySection(date = "", items))
    }
    /**
     * Emits the given items grouped into the current sections, without adding them to the original
     * data.
     */
    fun updateCacheNotificationItem(cacheItems: List<Notification>){
        launch{
            _deviceNotifications.emit(filterByDay(cacheItems))
        }
    }
    private fun updateIsLoadedAll(listSize: Int){
        val isAllLoaded = listSize < basePageSize
        setAllRecordsLoaded(isAllLoaded)
    }
    private fun isNoNeedLoad():Boolean{
        return getOriginData().isEmpty()
    }
    private fun markReadAll(){
        //immutable list
        launch {
            var currentList = notifications.value
            // New copies are built so the StateFlow receives a different list and emits it.
            // originalDeviceNotificationList keeps its old read flags.
            currentList = currentList.map { dayGroup ->
                dayGroup.copy(itemList = dayGroup.itemList.map {
                    it.copy(isRead = 1)
                })
            }
            _deviceNotifications.emit(currentList)
        }
    }
    fun getOriginData() = originalDeviceNotificationList
    /**
     * Empties both the raw list and the emitted sections; the refresh event then calls
     * loadNotificationList.
     */
    private fun clearDeviceNotificationData(){
        launch {
            getOriginData().clear()
            _deviceNotifications.emit(listOf())
        }
    }

}
