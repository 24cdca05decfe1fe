/*
 * Writes a picture as a JPEG file (quality 90) into the app's cache folder under the given name,
 * for uploading; null when it cannot be written.
 */
package vn.pelrevex.common.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.log.LogHelper

class CacheHelper {
    companion object {
        private const val JPEG_QUALITY = 90

        fun saveImgToCache(bitmap: Bitmap, fileName: String): File? = try {
            val file = File(AppState.getInstance().appContext.cacheDir, fileName)
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
            }
            file
        } catch (e: Exception) {
            LogHelper.logDebug(CacheHelper::class.java, "saveImgToCache: $e")
            null
        }
    }
}
