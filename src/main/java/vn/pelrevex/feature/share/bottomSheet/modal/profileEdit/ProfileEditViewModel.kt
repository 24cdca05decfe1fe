/*
 * Holds an editable copy of the signed-in user's profile as form state and sends profile edits and
 * avatar uploads through AccountUseCase. The form is seeded from AppState's profile, and UI events
 * replace it with copies. Saving asks the form data for a request body: a build error becomes a
 * toast, and a built body is sent to the server. A successful response is written to AppState and
 * the data store, and then the form is re-emitted. Avatar files are shrunk when over
 * MAX_IMAGE_SIZE, sent as a multipart form together with the old avatar URL, and a 411 reply maps
 * to an over-size message.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import dagger.hilt.android.lifecycle.HiltViewModel
import android.graphics.BitmapFactory
import android.os.Build

import androidx.exifinterface.media.ExifInterface

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.CacheHelper
import vn.pelrevex.common.utils.ImageResizer
import vn.pelrevex.domain.models.user.AvatarDetail
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.share.R

@HiltViewModel
class ProfileEditViewModel @Inject constructor(private val accountUseCase: AccountUseCase) :
    CommonViewModel() {

    /**
     * Stays null while AppState holds no profile, and the UI reads it through formData.
     */
    private val _formData = MutableStateFlow<ProfileEditFormData?>(null)

    val formData: StateFlow<ProfileEditFormData?> = _formData

    init {
        initData()
    }

    private fun initData() {
        // Only seeds an empty form, which is why refreshData clears it first to reload from
        // AppState.
        if (_formData.value == null) {
            // Wraps a copy, so reassigning fields on the form's profile leaves the AppState
            // instance untouched until a save succeeds.
            this._formData.value = AppState.getInstance().profile?.copy()?.let { profileVal ->
                ProfileEditFormData(profileVal)
            }
        }
    }

    fun refreshData() {
        _formData.value = null
        initData()
    }

    fun handleUiEvent(event: ProfileEditUiEvent) {
        when (event) {
            ProfileEditUiEvent.ViewDidLoaded -> {
                // notifyDataChanged runs on a copy, so the currently held instance is never
                // changed in place.
                val newFormData = _formData.value?.copy()?.apply {
                    notifyDataChanged()
                }
                launch {
                    _formData.emit(newFormData)
                }
            }

            is ProfileEditUiEvent.ChangeData -> {
                launch {
                    // Stores a copy, so later changes the UI makes to its own object do not reach
                    // the held state.
                    _formData.emit(event.data.copy())
                }
            }

            ProfileEditUiEvent.SaveClicked -> {
                // With no form data, a save click does nothing.
                val buildResult = _formData.value?.buildProfileRequestBody() ?: return

                handleBuildRequestResult(buildResult) {
                    updateProfile(it)
                }
            }

            is ProfileEditUiEvent.SaveImage -> {
                // The current avatar is passed on so that its URL can be sent as avatarRemove.
                handleUpdateAvatar(event.avatarFile, _userProfile.value?.avatar)
            }
        }
    }

    /**
     * On an Error result, a toast is shown unless needNotify is false; on Success, the built body
     * goes to onSuccess.
     */
    private fun handleBuildRequestResult(
        result: ProfileBuildRequestResult,
        needNotify: Boolean = true,
        onSuccess: ((RequestBody) -> Unit)? = null
    ) {
        when (result) {
            is ProfileBuildRequestResult.Error -> {
                if (needNotify) {
                    launch {
                        _toastMessageId.emit(result.messageResourceId)
                    }
                }
            }

            is ProfileBuildRequestResult.Success -> {
                onSuccess?.invoke(result.request)
            }
        }
    }

    private fun updateProfile(body: RequestBody) {
        launch {
            accountUseCase.updateProfile(
                body
            ).injectLoading()
                .catch {
                    // A throwable with no message is reported as an empty string.
                    _error.emit(it.message ?: "")
                    _snackbarMessageId.emit(R.string.common_failed)
                }
                .collect { data ->
                    LogHelper.logDebug(this@ProfileEditViewModel.javaClass, "update profile OK ....")
                    // A response without a result updates nothing and shows no success message.
                    val profile = data?.result ?: return@collect
                    AppState.getInstance().profile?.let {
                        // Carries the permission from the in-memory profile onto the server's
                        // profile before storing it; when AppState has no profile, nothing is
                        // stored but the form is still re-emitted.
                        profile.permission = it.permission
                        updateLocalMemory(profile)
                    }

                    val newData = _formData.value?.copy()?.apply {
                        notifyDataChanged()
                    }
                    _formData.emit(newData)
                    _snackbarMessageId.emit(R.string.common_save_success)
                }
        }
    }

    private fun updateLocalMemory(updatedProfile: UserProfile) {
        launch {
            // Memory is updated first, then the persisted copy.
            AppState.getInstance().saveProfileOnMemory(updatedProfile)
            dataStorePrefRepository.saveProfile(updatedProfile)
        }
    }

    fun handleUpdateAvatar(avatarFile: File, currentAvatar: AvatarDetail?) {
        launch {
            showLoading()
            // Waits a fixed 500 ms after showing loading, and resizing then runs in this
            // coroutine.
            delay(500)

            updateAvatar(
                buildAvatarFormData(
                    avatarFile = avatarFile,
                    currentAvatar = currentAvatar
                )
            )

            // updateAvatar launches its own coroutine and returns at once, so this hides the
            // manual loading before the upload ends; the upload's own loading comes from
            // injectLoading.
            hideLoading()
        }
    }

    private fun updateAvatar(requestBody: RequestBody) {
        launch {
            accountUseCase.updateProfileAvatar(requestBody)
                .injectLoading()
                .catch { exception ->
                    // 411 means the uploaded avatar is too large
                    val errorCode = handleAPIException(exception as? Exception)
                    // Every error code other than 411 falls back to the general message.
                    val errorMsgId =
                        if (errorCode == 411) R.string.account_avatar_over_size else R.string.error_general
                    _snackbarMessageId.emit(errorMsgId)
                }
                .collect { data ->
                    val avatarVal = data?.result?.avatar ?: return@collect
                    // update profile ui
                    AppState.getInstance().profile?.let { profile ->
                        profile.avatar = avatarVal
                        // update profile local memory and local storage
                        updateLocalMemory(profile)

                        // update ui
                        val newData = _formData.value?.copy(profile = profile.copy())
                        // Setting null first forces collectors to see newData even when it equals
                        // the held value, since StateFlow skips equal values.
                        _formData.value = null
                        _formData.value = newData

                    }
                    _snackbarMessageId.emit(R.string.account_avatar_save_success)
                }
        }
    }

    // representative for setting up the form-data to update profile's avatar
    private fun buildAvatarFormData(
        avatarFile: File, currentAvatar: AvatarDetail?
    ): RequestBody {
        // May return the original file unchanged.
        val avatarHandledFile = resizeBitMap(avatarFile)

        val requestFile: RequestBody = avatarHandledFile.asRequestBody("image/*".toMediaTypeOrNull())

        // MultipartBody.Part is used to send also the actual file name
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("avatar", avatarHandledFile.name, requestFile)

        // SETUP AVATAR AND REMOVED AVATAR
        val removeAvatar: String = currentAvatar?.url ?: ""

        // Builds a form with two parts: the image under "avatar" and the old URL under
        // "avatarRemove".
        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .addPart(body).addFormDataPart("avatarRemove", removeAvatar).build()
    }

    /**
     * Returns the input file when it is at most MAX_IMAGE_SIZE, when decoding fails or when
     * caching fails. For example, a 1,500,000-byte file is over 1,024,000, so it is decoded,
     * reduced and saved to cache under the same name.
     */
    private fun resizeBitMap(avatarFile: File): File {
        // if avatar <= MAX_IMAGE_SIZE => do nothing
        if (avatarFile.length() <= MAX_IMAGE_SIZE) return avatarFile

        // get orientation attribute if sdk >= 29 for preserving orientation when saving image
        val orientationInt: Int? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ExifInterface(avatarFile).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            ) else null

        // Decodes the full image into memory, and decoding yields null for an unreadable file.
        var bitmap = BitmapFactory.decodeFile(avatarFile.absolutePath)
        LogHelper.logDebug(javaClass, "file before resize bitmap: ${bitmap?.byteCount} ")
        bitmap = bitmap?.let { ImageResizer.reduceBitmapSize(it, MAX_IMAGE_SIZE) }

        val bitMap = bitmap ?: return avatarFile
        val cachedFile = CacheHelper.saveImgToCache(bitMap, avatarFile.name) ?: return avatarFile

        // Copies the orientation read from the source onto the cached file, so the saved image
        // keeps its rotation. Both steps apply only on API 29 and higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val exifInterface = ExifInterface(cachedFile)

            orientationInt?.let {
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, it.toString())
            }

            exifInterface.saveAttributes()
        }

        return cachedFile
    }

    companion object {
        /**
         * Serves as both the byte-length threshold that triggers resizing and the target passed to
         * ImageResizer.
         */
        private const val MAX_IMAGE_SIZE: Int = 1024000
    }

}
