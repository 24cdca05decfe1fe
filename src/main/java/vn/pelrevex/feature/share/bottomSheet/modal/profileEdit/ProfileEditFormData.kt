/*
 * Holds the profile under edit with a config, validates name, phone and email, and encodes the
 * profile as a multipart form. buildProfileRequestBody returns an Error with a string resource on
 * a null profile or the first failed check; otherwise it merges the config into the profile and
 * builds the body. notifyDataChanged sets a constructor property to the current time, which
 * changes the data class's equals and hashCode.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit

import android.util.Patterns
import okhttp3.MultipartBody
import okhttp3.RequestBody
import vn.pelrevex.common.utils.ConfigHelper
import vn.pelrevex.common.utils.RegexHelper
import vn.pelrevex.data.database.entity.UserConfig
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.feature.share.R

data class ProfileEditFormData(
    var profile: UserProfile? = null,
    var config: UserConfig = ConfigHelper.getConfig().copy(),
    var notifyDataChanged: Long = 0L
) {
    fun notifyDataChanged() {
        this.notifyDataChanged = System.currentTimeMillis()
    }

    /**
     * A null profile or a null name becomes an empty string, so both fail.
     */
    fun validateName(): Boolean {
        val name = profile?.name.orEmpty()
        return name.isNotEmpty()
    }

    /**
     * Phone is optional: an empty or null value passes, and only a non-empty value is checked by
     * RegexHelper.
     */
    fun validatePhone(): Boolean {
        val phone = profile?.phone.orEmpty()
        if (phone.isEmpty()) {
            return true
        }
        return RegexHelper.isValidPhoneNumber(phone)
    }

    /**
     * Email is optional like phone; a non-empty value must fully match Android's EMAIL_ADDRESS
     * pattern.
     */
    fun validateEmail(): Boolean {
        val email = profile?.email.orEmpty()
        if (email.isEmpty()) {
            return true
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun buildProfileRequestBody(): ProfileBuildRequestResult {
        val profileData = profile
        if (profileData == null) {
            return ProfileBuildRequestResult.Error(R.string.error_general)
        }

        // Name is checked first, then phone, then email, so only the earliest failing field is
        // reported.
        if (!validateName()) {
            return ProfileBuildRequestResult.Error(R.string.error_name_not_empty)
        }
        if (!validatePhone()) {
            return ProfileBuildRequestResult.Error(R.string.error_phone_not_valid)
        }
        if (!validateEmail()) {
            return ProfileBuildRequestResult.Error(R.string.error_email_not_valid)
        }
        // The form parts come from the merged profile, not profileData; null fields are sent as
        // empty strings.
        val submitProfile = ConfigHelper.updateToUserProfile(profileData, config)

        // Prepare Multipart request body
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name", submitProfile.name.orEmpty())
            .addFormDataPart("phone", submitProfile.phone.orEmpty())
            .addFormDataPart("email", submitProfile.email.orEmpty())
            .addFormDataPart("address", submitProfile.address.orEmpty())
            .addFormDataPart("timezone", submitProfile.timezone.orEmpty())
            .addFormDataPart("unitDistance", submitProfile.unitDistance.orEmpty())
            .addFormDataPart("unitVolume", submitProfile.unitVolume.orEmpty())
            .addFormDataPart("unitTemperature", submitProfile.unitTemperature.orEmpty())
            .addFormDataPart("dateFormat", submitProfile.dateFormat.orEmpty())
            .addFormDataPart("timeFormat", submitProfile.timeFormat.orEmpty())
            .addFormDataPart("weekFirstDay", submitProfile.weekFirstDay.orEmpty())
            .build()
        return ProfileBuildRequestResult.Success(requestBody)
    }

}
