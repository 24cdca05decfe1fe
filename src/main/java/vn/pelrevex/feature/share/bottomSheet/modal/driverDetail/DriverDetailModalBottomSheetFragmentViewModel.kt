/*
 * ViewModel for a driver detail bottom sheet: it holds the driver being edited, checks its fields
 * and sends create, update or avatar requests through commonUseCase. The caller must set
 * selectedDriver and isUpdateDriver before calling selectAction, because both the checks and the
 * requests read them. A failed check emits one string resource id on the inherited _toastMessageId
 * and sends nothing. A request that completes emits true on isActionDone for each item it
 * collects.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.driverDetail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.CacheHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.ImageResizer
import vn.pelrevex.common.utils.RegexHelper
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.domain.models.user.AvatarDetail
import vn.pelrevex.feature.share.R

@HiltViewModel
class DriverDetailModalBottomSheetFragmentViewModel @Inject constructor() :
    CommonViewModel() {
    var selectedDriver: VehicleDriver? = null
    /**
     * Only true picks the update path; null and false both create a new driver.
     */
    var isUpdateDriver: Boolean? = null

    private val _isLoading = MutableSharedFlow<Boolean>()
    val isLoading: SharedFlow<Boolean> = _isLoading

    /**
     * Request errors are only logged, so a failed request never emits here.
     */
    private val _isActionDone = MutableSharedFlow<Boolean>()
    val isActionDone: SharedFlow<Boolean> = _isActionDone

    fun selectAction() {
        if (isUpdateDriver == true) {
            updateDriver()
        } else {
            createDriver()
        }
    }

    /**
     * 1000 * 1024 = 1,024,000 bytes. It is the threshold for the file's length on disk and also
     * the size target passed to reduceBitmapSize.
     */
    private val MAX_IMAGE_SIZE = 1000 * 1024

    fun updateAvatar(avatarFile: File, currentAvatar: AvatarDetail?) {
        var image = avatarFile

        //resize the image if the avatar file is bigger than 1 Mb
        if (image.length() > MAX_IMAGE_SIZE) {
            // Orientation is only read on API 29 and above; below that it stays null and the
            // resized file gets no orientation tag.
            var orientation: Int? = null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val exif = ExifInterface(image)
                orientation =
                    exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
            }

            // The orientation is read before decoding so it can be written back to the re-encoded
            // file afterwards.
            val bitmap: Bitmap? = BitmapFactory.decodeFile(image.absolutePath)

            LogHelper.logDebug(javaClass, "file before resize bitmap: ${bitmap?.byteCount} ")

            val compressedBitmap: Bitmap? =
                if (bitmap == null) null else ImageResizer.reduceBitmapSize(
                    bitmap,
                    MAX_IMAGE_SIZE
                )

            // If resizing or caching returns null, the original file is uploaded unchanged.
            if (compressedBitmap != null) {
                val compressedImageFile = CacheHelper.saveImgToCache(compressedBitmap, image.name)

                if (compressedImageFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val exifForSaved = ExifInterface(compressedImageFile)

                        if (orientation != null)
                            exifForSaved.setAttribute(
                                ExifInterface.TAG_ORIENTATION,
                                orientation.toString()
                            )
                        // Attributes are saved even when orientation is null.
                        exifForSaved.saveAttributes()
                    }

                    image = compressedImageFile
                }
            }
        }

        val requestFile =
            image.asRequestBody("image/*".toMediaTypeOrNull());
        val body =
            MultipartBody.Part.createFormData("avatar", image.name, requestFile);

        // Builds a form with the avatar part plus id and avatarRemove. Each of these falls back to
        // an empty string when there is no driver id or no current avatar URL.
        val requestBody =
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addPart(body)
                .addFormDataPart("id", selectedDriver?.id?.toString() ?: "")
                .addFormDataPart("avatarRemove", currentAvatar?.url ?: "").build();

        // The request only starts after the file work above finishes on the calling thread.
        launch {
            commonUseCase.updateDriverAvatar(
                requestBody
            ).injectLoading()
                .catch {
                    LogHelper.logDebug("update avatar error: ${it.message}")
                }
                .collect {
                    _isActionDone.emit(true)
                }
        }
    }

    /**
     * Sends selectedDriver only after every check in validateDriverInfo passes.
     */
    private fun updateDriver() {
        validateDriverInfo {
            LogHelper.logDebug("update driver: $selectedDriver")
            launch {
                commonUseCase.updateDriver(selectedDriver)
                    .injectLoading()
                    .catch {
                        LogHelper.logDebug("update driver error: ${it.message}")
                    }
                    .collect {
                        _isActionDone.emit(true)
                    }
            }
        }
    }

    /**
     * Creates a driver with the same checks and completion signal as updateDriver.
     */
    private fun createDriver() {
        validateDriverInfo {
            LogHelper.logDebug("create driver: $selectedDriver")
            launch {
                commonUseCase.createDriver(selectedDriver)
                    .injectLoading()
                    .catch {
                        LogHelper.logDebug("create driver error: ${it.message}")
                    }
                    .collect {
                        _isActionDone.emit(true)
                    }
            }
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. onValid is called directly,
     * only when every check passes.
     */
    private fun validateDriverInfo(onValid: () -> Unit) {
        val name = selectedDriver?.name
        if (name.isNullOrEmpty()) {
            launch {
                _toastMessageId.emit(R.string.error_name_not_empty)
            }
            return
        }

        val licenseNumber = selectedDriver?.licenseNumber
        // A null license number skips this check, but an empty one is rejected. A non-empty value
        // outside 8 to 15 characters is rejected only if every character is a digit. For example,
        // "1234567" fails, while "AB12" passes.
        if (licenseNumber != null) {
            if (licenseNumber.isEmpty()) {
                launch {
                    _toastMessageId.emit(R.string.error_license_number_not_empty)
                }

                return
            } else if (licenseNumber.length !in 8..15) {
                // an all-digit license number must be 8 to 15 digits long
                if (licenseNumber.all { Character.isDigit(it) }) {
                    launch {
                        _toastMessageId.emit(R.string.error_license_number_not_correct)
                    }

                    return
                }
            }
        }

        val phone = selectedDriver?.phone
        // A null or empty phone passes; only a non-empty value that fails the regex is rejected.
        if (phone != null && !RegexHelper.isValidPhoneNumber(phone) && phone.length > 0) {
            launch {
                _toastMessageId.emit(R.string.error_phone_not_valid)
            }
            return
        }

        val email = selectedDriver?.email
        // The email check works the same way: null or empty passes.
        if (email != null && !RegexHelper.isValidEmail(email) && email.length > 0) {
            launch {
                _toastMessageId.emit(R.string.error_email_not_valid)
            }
            return
        }

        // Missing dates become empty strings. The order check runs when at least one date is set.
        val beginDate: String = selectedDriver?.beginDate ?: ""
        val expireDate: String = selectedDriver?.expireDate ?: ""

        if (beginDate.isNotEmpty() || expireDate.isNotEmpty()) {
            // Both strings are parsed to UTC values, and begin must be strictly earlier than
            // expire. Equal dates are rejected too.
            if (DateTimeHelper.timeStringToUtc(
                    beginDate,
                    hasHMS = false,
                    true
                ) >= DateTimeHelper.timeStringToUtc(
                    expireDate,
                    hasHMS = false,
                    true
                )
            ) {
                launch {
                    _toastMessageId.emit(R.string.error_begin_date_greater_than_expire_date)
                }
                return
            }
        }

        LogHelper.logDebug("validate ok")

        // Each caller's onValid starts its own coroutine, so validation itself never waits on the
        // network.
        onValid()
    }
}
