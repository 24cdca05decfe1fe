/*
 * Declares the photo operations that tracking screens share through delegation to
 * BasePhotoHandlerImpl: open a photo's detail or preview sheet, and save a tracking photo.
 */
package vn.pelrevex.feature.share.handler

import androidx.fragment.app.FragmentActivity
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.photo.Photo
import vn.pelrevex.domain.models.photo.TrackingPhoto

interface BasePhotoHandler {
    fun openPhotoDetail(activity: FragmentActivity, photos: List<Photo>, position: Int, device: Device?)
    fun openPhotoPreview(activity: FragmentActivity, photos: List<TrackingPhoto>, position: Int)
    fun downloadTrackingPhoto(activity: FragmentActivity, photo: TrackingPhoto)
}
