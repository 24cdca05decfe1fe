/*
 * One recorded clip as the camera server lists it: its file name and id (or path) on the vendor's
 * store, the channel (chl, counted from 0), its start and end ("yyyy-MM-dd HH:mm:ss") and its size
 * in bytes.
 */
package vn.pelrevex.domain.models.camera

data class MediaVideoRecord(
    val fileName: String? = null,
    val chl: Int? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val fileSize: Long? = null,
    val fileId: String? = null
)
