/*
 * The signed-in user's profile: identity, contact data, account kind, permissions and the display
 * settings the server keeps for the user (units, date and time format, first day of week, time
 * zone).
 */
package vn.pelrevex.domain.models.user

data class UserProfile(
    val id: String? = null,
    val username: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var address: String? = null,
    var avatar: AvatarDetail? = null,
    val userType: UserType? = null,
    val distributorId: Int? = null,
    var permission: String? = null,
    var unitDistance: String? = null,
    var unitVolume: String? = null,
    var unitTemperature: String? = null,
    var dateFormat: String? = null,
    var timeFormat: String? = null,
    var weekFirstDay: String? = null,
    var timezone: String? = null
) {
    val isDistributor: Boolean
        get() = userType == UserType.DISTRIBUTOR

    /**
     * The profile as an account entry, for screens that act on the signed-in user or a picked one.
     */
    fun toUser(): User = User(
        id = id,
        username = username,
        name = name,
        phone = phone,
        email = email,
        address = address,
        userType = userType,
        distributorId = distributorId
    )
}
