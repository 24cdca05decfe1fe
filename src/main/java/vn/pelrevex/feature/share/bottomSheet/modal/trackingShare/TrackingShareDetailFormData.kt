/*
 * Holds the state of a tracking-share edit form and turns it into a multipart request. A
 * TrackingShareDetail is loaded through setTrackingShareInfo, which fills the selectable device,
 * group and weekday lists and the calendars. Each setter then writes its value back into that
 * detail and its nested config. Before sending, buildRequestResult syncs the calendars and
 * weekdays once more, checks the form and returns either a string-resource error or the request
 * body. Selection setters stamp notifyDataChange with the current time; the sync path skips this.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import java.util.Calendar
import java.util.Locale
import okhttp3.MultipartBody
import okhttp3.RequestBody
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.util.tryAndLog
import vn.pelrevex.common.utils.endOfDay24
import vn.pelrevex.common.utils.startOfDay
import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.domain.models.configure.FirstDayOfWeek
import vn.pelrevex.domain.models.configure.LanguageConfig
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.domain.models.location_share.TrackingPeriod
import vn.pelrevex.domain.models.location_share.TrackingShareConfig
import vn.pelrevex.domain.models.location_share.TrackingShareDetail
import vn.pelrevex.domain.models.location_share.TrackingShareType
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerTypeWrapper
import vn.pelrevex.feature.share.extension.toJsonString

/**
 * Fields timeFrom/timeTo are the daily time window, dateTimeFrom/dateTimeTo the active period, and
 * dataFrom/dataTo the data range; each defaults to the start or end of the current day. Because
 * notifyDataChange is a constructor property, a new stamp takes part in equals and hashCode.
 */
data class TrackingShareDetailFormData (
    var trackingShare: TrackingShareDetail = TrackingShareDetail(),
    var devices: List<ItemSelectable> = emptyList(),
    var groups: List<ItemSelectable> = emptyList(),
    var daysOfWeek: List<ItemSelectable> = emptyList(),
    var timeFrom: Calendar = Calendar.getInstance().startOfDay,
    var timeTo: Calendar = Calendar.getInstance().endOfDay24,
    var dateTimeFrom: Calendar = Calendar.getInstance().startOfDay,
    var dateTimeTo: Calendar = Calendar.getInstance().endOfDay24,
    var dataFrom: Calendar = Calendar.getInstance().startOfDay,
    var dataTo: Calendar = Calendar.getInstance().endOfDay24,
    var type: TrackingShareType = TrackingShareType.TRACKING,
    var languageConfig: LanguageConfig = LanguageConfig.VIETNAMESE,
    var description: String = "",
    var notifyDataChange: Long = 0L
) {
    /**
     * Order matters: extractData reads the new detail into the form fields, then
     * updateTrackingByDataOnForm writes the calendars and weekday selection back into it. For
     * devices and groups to be marked, they must already be loaded.
     */
    fun setTrackingShareInfo(trackingShare: TrackingShareDetail) {
        this.trackingShare = trackingShare
        extractData()
        updateTrackingByDataOnForm()
    }

    /**
     * verifyForm returns the first failing check as a string resource id; a null result means the
     * form is valid and the multipart body is built.
     */
    fun buildRequestResult(): TrackingShareDetailBuildRequestResult {
        updateTrackingByDataOnForm()

        return verifyForm()?.run {
            TrackingShareDetailBuildRequestResult.Error(this)
        } ?: TrackingShareDetailBuildRequestResult.Success(buildRequestBody())
    }

    /**
     * Uses the current fields as they are and does not sync them first, as buildRequestResult
     * does. Selected ids are joined into a bracketed list, for example items 3 and 7 give "[3,7]"
     * and no selection gives "[]". If there is no profile, userId is sent as an empty string.
     */
    fun buildRequestBody(): RequestBody {
        val userId = AppState.getInstance()?.profile?.id ?: ""
        val deviceIdListSelectedString = String.format(
            Locale.getDefault(),
            "[%s]",
            devices.filter { it.isSelected }
                .map {
                    it.itemId
                }
                .joinToString(",")
        )
        val groupIdListSelectedString = String.format(
            Locale.getDefault(),
            "[%s]",
            groups.filter { it.isSelected }
                .map {
                    it.itemId
                }
                .joinToString(",")
        )

        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name", trackingShare.name ?: "")
            .addFormDataPart("status", (trackingShare.status ?: 0).toString())
            .addFormDataPart("type", (trackingShare.type ?: TrackingShareType.TRACKING.value.toLong()).toString())
            .addFormDataPart("userId", userId)
            .addFormDataPart("deviceIds", deviceIdListSelectedString)
            .addFormDataPart("groupIds", groupIdListSelectedString)
            .addFormDataPart("timeFrom", (dateTimeFrom.time.time / 1000).toString())
            .addFormDataPart("timeTo", (dateTimeTo.time.time / 1000).toString())
            .addFormDataPart("config", trackingShare.config.toJsonString())
            .addFormDataPart( "description", description)
            .build()
    }

    /**
     * Checks run in order and the first failure wins: name, active period, at least one device or
     * group, at least one weekday, daily window.
     */
    private fun verifyForm(): Int? {
        return if (trackingShare.name.isNullOrEmpty()) {
            // Tên không được rỗng
            R.string.error_name_not_empty
        } else if (dateTimeFrom.after(dateTimeTo)) {
            // Ngày bắt đầu không được quá muộn hơn bắt ngày hết hạn
            R.string.error_begin_date_greater_than_expire_date
        } else if (devices.none { it.isSelected } && groups.none { it.isSelected }) {
            // Cần ít nhất một thiết bị
            R.string.error_device_not_selected
        } else if (daysOfWeek.none { it.isSelected }) {
            // Cần ít nhất một ngày trong tuần
            R.string.error_fdow_not_selected
        } else if (timeFrom.after(timeTo)) {
            // Thời gian bắt đầu không được muộn hơn kết thúc
            R.string.error_begin_date_greater_than_expire_date
        } else {
            null
        }
    }

    /**
     * Each call stores a new millisecond timestamp, so listeners comparing this value or the data
     * class can tell the form changed.
     */
    fun notifyDateHasChange() {
        notifyDataChange = System.currentTimeMillis()
    }

    fun isTripSharing(): Boolean {
        return type == TrackingShareType.TRIP
    }

    /**
     * Sends a picker's returned list to the matching setter, which replaces the stored list and
     * updates the ids in trackingShare.
     */
    fun setNewListData(type: ItemMultiPickerTypeWrapper, list: List<ItemSelectable>) {
        when (type) {
            is ItemMultiPickerTypeWrapper.DevicePicker -> setDevicesSelected(list)
            is ItemMultiPickerTypeWrapper.GroupDevicePicker -> setGroupsSelected(list)
            is ItemMultiPickerTypeWrapper.DayOfWeekPicker -> setDayOfWeek(list)
        }
    }

    /**
     * Keeps only the first selected device, matched by id. Every other item is deselected,
     * including items that are not DeviceDetail, whose null id never matches. Example: devices 1
     * and 2 both selected leaves only 1, so deviceIds becomes [1]. Returns early, leaving the
     * display flags untouched, when no device is selected or the first selected one has no id.
     */
    private fun trackingSelectedToTrip() {
        val deviceIsSelected = (devices.firstOrNull { it.isSelected } as? DeviceDetail)?.id ?: return
        devices.filterNot {
            (it as? DeviceDetail)?.id == deviceIsSelected
        }.forEach {
            it.isSelected = false
        }
        // Passing the list back through the setter rebuilds deviceIds and stamps a change.
        setNewListData(ItemMultiPickerTypeWrapper.DevicePicker(), devices)

        // All four display flags in the config are switched off.
        setCameraStatus(false)
        setSensorStatus(false)
        setDriverStatus(false)
        setExtraStatus(false)
    }

    /**
     * For a device, the list becomes fresh copies with no selection, and only the matching copy is
     * marked. Items that are not DeviceDetail are dropped from the list. Item types other than the
     * three handled here are ignored.
     */
    fun setSingleData(item: ItemPickable) {
        if (item is DeviceDetail) {
            val map = devices.map {
                (it as? DeviceDetail)?.copy(isSelected = false)
            }.filterNotNull()

            map.firstOrNull { it.id == item.id }?.isSelected = true

            setDevicesSelected(map)
        } else if(item is TrackingShareType) {
            setTrackingShareType(item)
        } else if(item is LanguageConfig) {
            setLanguage(item)
        }
    }

    fun getLastSelected(type: ItemMultiPickerTypeWrapper): List<ItemSelectable> {
        return getOriginList(type).filter { it.isSelected }
    }

    fun getOriginList(type: ItemMultiPickerTypeWrapper): List<ItemSelectable> {
        return when(type) {
            is ItemMultiPickerTypeWrapper.DayOfWeekPicker -> daysOfWeek
            is ItemMultiPickerTypeWrapper.DevicePicker -> devices
            is ItemMultiPickerTypeWrapper.GroupDevicePicker -> groups
        }
    }

    /**
     * Joins domain, type endpoint and key with no separator added; returns null until the share
     * has a key.
     */
    fun getLink(): String? {
        val urlDomain = ThemeHelper.getDomain()
        val endPoint = TrackingShareType.fromValue(trackingShare.type?.toInt()).apiEndpoint
        return if(trackingShare.key != null) {
            String.format("%s%s%s", urlDomain, endPoint, trackingShare.key)
        } else {
            null
        }
    }

    fun setDriverStatus(status: Boolean) {
        val config = trackingShare.config ?: TrackingShareConfig()
        config.showDriver = status
        trackingShare.config = config
    }

    fun setExtraStatus(status: Boolean) {
        val config = trackingShare.config ?: TrackingShareConfig()
        config.showOtherData = status
        trackingShare.config = config
    }

    /**
     * Only selected DeviceGroup items count, and their string ids are parsed to Int. Each parse is
     * wrapped in tryAndLog separately.
     */
    private fun setGroupsSelected(list: List<ItemSelectable>) {
        groups = list
        val listGroup = mutableListOf<Int>()
        list.filter {
            it.isSelected
        }.forEach {
            val group = it as? DeviceGroup ?: return@forEach
            // Group ids are strings and may not be numeric
            tryAndLog {
                group.id?.let { id -> listGroup.add(id.toInt()) }
            }
        }
        trackingShare.groupIds = listGroup

        notifyDateHasChange()
    }

    /**
     * Only selected items that are DeviceDetail contribute an id; other selected items are
     * skipped.
     */
    private fun setDevicesSelected(list: List<ItemSelectable>) {
        devices = list
        trackingShare.deviceIds = list.filter {
            it.isSelected
        }.mapNotNull {
            (it as? DeviceDetail)?.id
        }.toMutableList()
        
        notifyDateHasChange()
    }

    /**
     * Passing false lets the sync path rewrite the weekday ids without stamping a change. Ids come
     * from remoteFdowId through its string form.
     */
    private fun setDayOfWeek(list: List<ItemSelectable>, notifyDataChange: Boolean = true) {
        daysOfWeek = list
        if(notifyDataChange) {
            notifyDateHasChange()
        }
        val daysIds = list
            .filter {
                it.isSelected
            }
            .mapNotNull {
                (it as? FirstDayOfWeek)?.remoteFdowId?.toString()?.toLong()
            }.toList()

        val period = trackingShare.config?.period ?: TrackingPeriod()
        period.day = daysIds
        // Creates the config if it is missing, so the period is never lost when no config existed.
        trackingShare.config = (trackingShare.config ?: TrackingShareConfig()).also { it.period = period }
    }

    /**
     * Stores the daily window as seconds since midnight, so the date part of the calendars is
     * discarded.
     */
    fun setTimeSharing(timeFrom: Calendar, timeTo: Calendar) {
        this.timeFrom = timeFrom
        this.timeTo = timeTo

        val timeFromSecond = getQuantityOfSeconds(timeFrom)
        val timeToSecond = getQuantityOfSeconds(timeTo)

        val config = trackingShare.config
        val period = config?.period ?: TrackingPeriod()

        period.timeStart = timeFromSecond
        period.timeEnd = timeToSecond

        trackingShare.config = (config ?: TrackingShareConfig()).also { it.period = period }
    }


    /**
     * Example: 08:30:15 gives 8*3600 + 30*60 + 15 = 30615.
     */
    private fun getQuantityOfSeconds(time: Calendar): Long {
        return (time.get(Calendar.HOUR_OF_DAY) * 3600 + time.get(Calendar.MINUTE) * 60 + time.get(Calendar.SECOND)).toLong()
    }

    /**
     * Both ends are stored as epoch seconds on the detail itself, not in its config.
     */
    fun setDateTimeActive(dateTimeFrom: Calendar, dateTimeTo: Calendar) {
        this.dateTimeFrom = dateTimeFrom
        this.dateTimeTo = dateTimeTo

        val timeFromAsLong = dateTimeFrom.time.time / 1000
        val timeToAsLong = dateTimeTo.time.time / 1000

        trackingShare.timeFrom = timeFromAsLong
        trackingShare.timeTo = timeToAsLong
    }

    /**
     * Unlike the active period, this range is kept only in the config, so it reaches the request
     * through the config JSON.
     */
    fun setDataTime(dateTimeFrom: Calendar, dateTimeTo: Calendar) {
        this.dataFrom = dateTimeFrom
        this.dataTo = dateTimeTo

        val timeFromAsLong = dateTimeFrom.time.time / 1000
        val timeToAsLong = dateTimeTo.time.time / 1000

        val config = trackingShare.config ?: TrackingShareConfig()
        config.dataFrom = timeFromAsLong
        config.dataTo = timeToAsLong
        trackingShare.config = config
    }

    /**
     * Only a status of exactly 1 counts as on; null or any other value reads as off.
     */
    fun getStatus(): Boolean {
        return if (trackingShare.status != null) {
            trackingShare.status == 1
        } else {
            false
        }
    }

    fun getCameraStatus(): Boolean {
        return trackingShare.config?.showCamera ?: false
    }

    fun getSensorStatus(): Boolean {
        return trackingShare.config?.showSensor ?: false
    }

    fun getDriverStatus(): Boolean {
        return trackingShare.config?.showDriver ?: false
    }

    fun getExtraStatus(): Boolean {
        return trackingShare.config?.showOtherData ?: false
    }

    fun setStatus(status: Boolean) {
        trackingShare.status = if (status) 1 else 0
    }

    fun setCameraStatus(status: Boolean) {

        val config = trackingShare.config ?: TrackingShareConfig()
        config.showCamera = status
        trackingShare.config = config
    }

    fun setSensorStatus(status: Boolean) {
        val config = trackingShare.config ?: TrackingShareConfig()
        config.showSensor = status
        trackingShare.config = config
    }

    /**
     * Saves just the locale's language code, for example "vi", which extractData later matches
     * against the LanguageConfig entries.
     */
    private fun setLanguage(languageConfig: LanguageConfig) {
        this.languageConfig = languageConfig

        val config = trackingShare.config ?: TrackingShareConfig()
        config.language = languageConfig.locale.language
        trackingShare.config = config
    }

    /**
     * Changing the type always runs trackingSelectedToTrip, whatever type is picked.
     */
    private fun setTrackingShareType(type: TrackingShareType) {
        this.type = type
        this.trackingShare.type = type.value.toLong()

        trackingSelectedToTrip()
    }

    /**
     * Weekdays are the FirstDayOfWeek enum entries, so their isSelected flags are cleared first.
     * Everything else is read only when the detail has an id; a new share keeps the defaults.
     */
    private fun extractData() {

        daysOfWeek = FirstDayOfWeek.entries.onEach { it.isSelected = false }

        if (trackingShare.id != null) {

            // Device and group items are matched by itemId converted to Int and are only ever set
            // to selected here, never cleared.
            trackingShare.deviceIds?.forEach { id ->
                devices.firstOrNull { it.itemId.toInt() == id }?.isSelected = true
            }

            trackingShare.groupIds?.forEach { id ->
                groups.firstOrNull { it.itemId.toInt() == id }?.isSelected = true
            }

            val daysSelectedAsLong = trackingShare.config?.period?.day ?: listOf()
            daysSelectedAsLong.forEach { id ->
                daysOfWeek.firstOrNull { (it as? FirstDayOfWeek)?.remoteFdowId?.toLong() == id }?.isSelected = true
            }

            val trackingShareType = TrackingShareType.entries.firstOrNull {
                it.value.toLong() == trackingShare.type
            }
            if(trackingShareType != null) {
                type = trackingShareType
            }

            val language = LanguageConfig.entries.firstOrNull {
                // A config without a language falls back to "vi"; if no entry matches, the current
                // languageConfig stays.
                it.locale.language == (trackingShare.config?.language ?: "vi")
            }
            if(language != null) {
                languageConfig = language
            }

            description = trackingShare.description ?: ""
            val timeFrom = trackingShare.config?.period?.timeStart
            if (timeFrom != null) {
                this.timeFrom = numberOfSecondToCalendar(timeFrom)
            }

            val timeTo = trackingShare.config?.period?.timeEnd
            if (timeTo != null) {
                this.timeTo = numberOfSecondToCalendar(timeTo)
            }

            // Stored values are epoch seconds, so they are multiplied by 1000 for Calendar
            // milliseconds.
            trackingShare.timeFrom?.also {
                dateTimeFrom = Calendar.getInstance().apply {
                    timeInMillis = (it * 1000)
                }
            }

            trackingShare.timeTo?.also {
                dateTimeTo = Calendar.getInstance().apply {
                    timeInMillis = (it * 1000)
                }
            }

            trackingShare.config?.dataFrom?.also {
                dataFrom = Calendar.getInstance().apply {
                    timeInMillis = (it * 1000)
                }
            }

            trackingShare.config?.dataTo?.also {
                dataTo = Calendar.getInstance().apply {
                    timeInMillis = (it * 1000)
                }
            }
        }
    }

    /**
     * Pushes the form's calendars and weekday list into trackingShare so the values sent match
     * what the form shows.
     */
    private fun updateTrackingByDataOnForm() {
        setTimeSharing(timeFrom, timeTo)
        setDateTimeActive(dateTimeFrom, dateTimeTo)
        setDayOfWeek(daysOfWeek, false) // don't mark the data as changed
    }

    /**
     * Splits seconds since midnight onto today's date. Example: 30615 gives second 15, totalMinute
     * 510, minute 30 and hour 8. Milliseconds keep their current value.
     */
    private fun numberOfSecondToCalendar(numberOfSecond: Long): Calendar {
        val second = numberOfSecond % 60
        val totalMinute = (numberOfSecond - second) / 60
        val minute = totalMinute % 60
        val hour = (totalMinute - minute) / 60

        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour.toInt())
            set(Calendar.MINUTE, minute.toInt())
            set(Calendar.SECOND, second.toInt())
        }
    }
}
