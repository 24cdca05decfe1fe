/*
 * Decodes a barcode or QR code from an image stream inside a coroutine and publishes the outcome
 * on a shared flow, showing the loading state while the work runs. Any failure, from reading the
 * image to decoding it, is reported as an unsuccessful result instead of being thrown. Error
 * messages go separately to the base view model's error flow.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.scanImei

import android.graphics.BitmapFactory
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.InputStream
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import vn.pelrevex.common.base.BaseViewModel

@HiltViewModel
class ScanImeiViewModel @Inject constructor(): BaseViewModel() {
    /**
     * The first value is the success flag, and the second is the decoded text, or null on failure.
     * With no replay, only collectors already subscribed when a result is emitted receive it.
     */
    val scanResult = MutableSharedFlow<kotlin.Pair<Boolean, String?>>()

    fun decodeQRCode(
        inputStream: InputStream
    ) {
        launch {
            showLoading()
            try {
                // Decode the bitmap
                val bitmap = BitmapFactory.decodeStream(inputStream)

                // Create a BinaryBitmap from the bitmap pixels
                val intArray = IntArray(bitmap.width * bitmap.height)
                // With the stride equal to the width, the array is filled row by row with ARGB
                // ints, so a 640x480 image gives 307200 entries.
                bitmap.getPixels(intArray, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                // RGBLuminanceSource reduces each ARGB pixel to a grayscale luminance value for
                // ZXing.
                val source = RGBLuminanceSource(bitmap.width, bitmap.height, intArray)
                // HybridBinarizer turns the luminance values into black and white bits using
                // thresholds computed over local blocks.
                val binaryBitmap = BinaryBitmap(HybridBinarizer(source))

                // Create a MultiFormatReader instance
                val multiFormatReader = MultiFormatReader()

                // Add decoding hints
                val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.entries))

                multiFormatReader.setHints(hints)

                // Decode the barcode
                val result = multiFormatReader.decode(binaryBitmap)
                if (result != null) {
                    scanResult.emit(kotlin.Pair(true, result.text))
                } else {
                    scanResult.emit(kotlin.Pair(false, null))
                }
            } catch (e: Exception) {
                // Every exception ends here as (false, null), including a stream that
                // BitmapFactory cannot decode and an image with no readable code.
                scanResult.emit(kotlin.Pair(false, null))
            }
            // Because the catch swallows the exception, loading is hidden on both the success path
            // and the failure path.
            hideLoading()
        }
    }

    fun showErrorMessage(message: String) {
        launch {
            _error.emit(message)
        }
    }
}
