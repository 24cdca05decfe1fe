/*
 * Reply carrying one user's settings (notification setting, gov reminder flag).
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.BaseAPIResponse

data class UserSettingResponse(
    val result: UserSetting? = null
) : BaseAPIResponse()
