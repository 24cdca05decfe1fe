/*
 * One recorded clip on a camera, in the same form for every vendor: its file name, the channel it
 * was recorded on (numbered as the cameras' channelId, from 1; the vendors' chl counts from 0), its
 * start and end ("yyyy-MM-dd HH:mm:ss"), its size in bytes when known, and the vendor's file id or
 * path that the playback link and download requests name.
 */
package vn.pelrevex.feature.camera.model

import vn.pelrevex.domain.models.camera.MediaVideoRecord

data class RecordFileCommon(
    val fileName: String,
    val channelId: Int,
    val startTime: String? = null,
    val endTime: String? = null,
    val fileSize: Long? = null,
    val fileId: String? = null
) {
    /**
     * The clip's time span as "HH:mm:ss - HH:mm:ss".
     */
    fun getTimeRangeString(): String = toMediaVideoRecord().getTimeRangeString()

    /**
     * Channel as shown to the user, counted from 1.
     */
    fun getChannelNameDisplay(): String = toMediaVideoRecord().getChannelNameDisplay()

    fun getDurationSeconds(): Long = toMediaVideoRecord().getDurationSeconds()

    private fun toMediaVideoRecord() = MediaVideoRecord(
        fileName = fileName,
        chl = channelId - 1,
        startTime = startTime,
        endTime = endTime,
        fileSize = fileSize,
        fileId = fileId
    )

    companion object {
        fun from(record: MediaVideoRecord): RecordFileCommon = RecordFileCommon(
            fileName = record.fileName ?: "CH${(record.chl ?: 0) + 1}_${record.startTime.orEmpty()}",
            channelId = (record.chl ?: 0) + 1,
            startTime = record.startTime,
            endTime = record.endTime,
            fileSize = record.fileSize,
            fileId = record.fileId
        )
    }
}
