/*
 * Events sent from the profile edit sheet. Two are payload-free singletons; the other two carry an
 * avatar file to save or changed form data.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import java.io.File

sealed class ProfileEditUiEvent {
    data object ViewDidLoaded : ProfileEditUiEvent()
    data object SaveClicked : ProfileEditUiEvent()

    class SaveImage(val avatarFile: File) : ProfileEditUiEvent()
    class ChangeData(val data: ProfileEditFormData) : ProfileEditUiEvent()
}
