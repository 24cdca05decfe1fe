/*
 * Opens photo bottom sheets and saves tracking photos to device storage. The two open methods each
 * build one fragment transaction: they remove any sheet already shown under the same tag, add the
 * transaction to the back stack, and show a new sheet with it. A download starts in
 * downloadTrackingPhoto, which checks permission before calling downloadImage. That method builds
 * a file name and a DCIM folder path, then Glide loads the URL asynchronously into a CustomTarget.
 * On success the target passes the bitmap to saveImage, which writes a JPEG and hands its path to
 * addPicToGallery; toasts report the outcome.
 */
package vn.pelrevex.feature.share.handler

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.toast.ToastHelper
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.photo.Photo
import vn.pelrevex.domain.models.photo.TrackingPhoto
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.photoDetail.PhotoDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.photoPreview.PhotoPreviewModalBottomSheetFragment

class BasePhotoHandlerImpl : BasePhotoHandler {
    override fun openPhotoDetail(
        activity: FragmentActivity,
        photos: List<Photo>,
        position: Int,
        device: Device?
    ) {
        val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()

        // An existing detail sheet is removed in the same transaction that shows the new one, so
        // at most one sheet stays under this tag.
        activity.supportFragmentManager.findFragmentByTag("PhotoDetailModalBottomSheetFragment")
            ?.let { transaction.remove(it) }

        // Popping the back stack reverses the whole transaction: the new sheet is removed and any
        // removed sheet is added back.
        transaction.addToBackStack(null)

        val photoFragment = PhotoDetailModalBottomSheetFragment(
            photos,
            position,
            device,
        )

        // show commits the passed transaction, so the removal and back-stack entry above take
        // effect together with the add. The tag must match the one searched for above.
        photoFragment.show(transaction, "PhotoDetailModalBottomSheetFragment")
    }

    override fun openPhotoPreview(
        activity: FragmentActivity,
        photos: List<TrackingPhoto>,
        position: Int
    ) {
        val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()

        // This mirrors openPhotoDetail under its own tag, so a preview sheet replaces only an
        // earlier preview sheet, never a detail sheet.
        activity.supportFragmentManager.findFragmentByTag("PhotoPreviewModalBottomSheetFragment")
            ?.let { transaction.remove(it) }

        transaction.addToBackStack(null)

        val photoFragment = PhotoPreviewModalBottomSheetFragment(photos, position)
        photoFragment.show(
            transaction,
            "PhotoPreviewModalBottomSheetFragment"
        )
    }

    override fun downloadTrackingPhoto(activity: FragmentActivity, photo: TrackingPhoto) {
        // On API 33 (TIRAMISU) and later the write permission is not checked at all; below that,
        // the download runs only if WRITE_EXTERNAL_STORAGE is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            PermissionUtils.checkPermissionGranted(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            downloadImage(activity,photo)
        } else {
            // Nothing here retries the download after the user answers the request, so the user
            // has to trigger it again.
            PermissionUtils.askForPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun downloadImage(activity: FragmentActivity, item: TrackingPhoto) {
        LogHelper.logDebug(javaClass, "downloadImage")
        // A photo without an imageUrl returns silently, with no toast.
        val thumbnailUrl = item.imageUrl ?: return
        val deviceName = item.deviceName ?: "-"
        val cameraId = (item.cameraId?.toString() ?: "-")
        val dateTime = (item.timestampUTC?.toString() ?: "-")
        // Missing parts become "-". For example, deviceName "Car1", cameraId 2 and a null
        // timestamp give "Car1_2_-.jpg", so photos with equal parts share one file name.
        val imageFileName = "%s_%s_%s.jpg".format(
            deviceName.replace('/', '_').replace(File.separatorChar, '_'),
            cameraId,
            dateTime,
        )

        val appName = activity.resources.getString(R.string.app_name)
        val path = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/" + appName + "/"
        val dir = File(path)
        LogHelper.logDebug("path: " + path)
        // These callbacks run later, when Glide finishes; they capture activity, dir and
        // imageFileName from this call.
        val target: CustomTarget<Drawable> = object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                val bitmap = (resource as BitmapDrawable).bitmap
                saveImage(activity,bitmap, dir, imageFileName)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                ToastHelper.showToastMessageCenter(activity, R.string.common_failed)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // this is called when imageView is cleared on lifecycle call or for
                // some other reason.
                // if you are referencing the bitmap somewhere else too other than this imageView
                // clear it here as you can no longer have the bitmap
            }
        }
        // Glide.with(activity) ties the request to the activity lifecycle. If the activity is
        // destroyed first, the request is cleared and onLoadCleared runs instead of
        // onResourceReady.
        Glide.with(activity)
            .load(thumbnailUrl)
            .into(target)
    }

    private fun saveImage(
        activity: FragmentActivity,
        image: Bitmap,
        storageDir: File,
        imageFileName: String
    ) {
        var success = true
        // mkdir creates only the last folder level, so success depends on the parent DCIM folder
        // already existing.
        if (!storageDir.exists()) {
            success = storageDir.mkdir()
        }
        if (success) {
            val imageFile = File(storageDir, imageFileName)
            try {
                val fOut: OutputStream = FileOutputStream(imageFile)
                // Quality 100 is the highest JPEG setting. FileOutputStream truncates an existing
                // file of the same name, so a second download overwrites the first.
                val compressed = image.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()
                if (compressed) {
                    ToastHelper.showToastMessageCenter(activity, R.string.common_success)
                    addPicToGallery(activity, imageFile.path)
                } else {
                    ToastHelper.showToastMessageCenter(activity, R.string.common_failed)
                }
            } catch (e: Exception) {
                SentryHelper.capture(e)
                LogHelper.logDebug(javaClass, e.localizedMessage)
                ToastHelper.showToastMessageCenter(activity, R.string.common_failed)
            }
        } else {
            ToastHelper.showToastMessageCenter(activity, R.string.common_failed)
        }
    }

    private fun addPicToGallery(context: Context?, photoPath: String) {
        // The broadcast asks the media scanner to index the new file so that gallery apps list it.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val f = File(photoPath)
        val contentUri = Uri.fromFile(f)
        mediaScanIntent.data = contentUri
        context?.sendBroadcast(mediaScanIntent)
    }
}
