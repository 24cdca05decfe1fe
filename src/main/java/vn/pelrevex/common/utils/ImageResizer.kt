/*
 * Shrinks a picture before upload: a bitmap larger than maxSize bytes is scaled down, keeping its
 * proportions, until it fits.
 */
package vn.pelrevex.common.utils

import android.graphics.Bitmap
import kotlin.math.sqrt

class ImageResizer {
    companion object {
        fun reduceBitmapSize(bitmap: Bitmap?, maxSize: Int): Bitmap? {
            bitmap ?: return null
            val size = bitmap.byteCount
            if (size <= maxSize) return bitmap
            val ratio = sqrt(maxSize.toDouble() / size)
            val width = (bitmap.width * ratio).toInt().coerceAtLeast(1)
            val height = (bitmap.height * ratio).toInt().coerceAtLeast(1)
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    }
}
