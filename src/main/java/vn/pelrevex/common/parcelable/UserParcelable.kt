/*
 * Carries user account fields across Android parcels and converts them to the domain User.
 * writeToParcel writes nine nullable strings, then the distributor id behind a presence flag. The
 * nested Creator reads them back in exactly that order, so adding or moving a field means changing
 * both sides together. CREATOR exposes the reader to the platform.
 */
package vn.pelrevex.common.parcelable

import android.os.Parcel
import android.os.Parcelable
import vn.pelrevex.domain.models.user.User

/**
 * Parcelable User
 * @param id the user id
 * @param path the path of user
 * @param username the username
 * @param type the type of user
 * @param name the name user
 * @param parentId the parent id
 * @param aliasId the aliasId
 * @param stockDevice the number of devices in stock
 * @param totalDevice the total number of devices
 * @param distributorId the distributor id
 */
data class UserParcelable(
    val id: String?,
    val path: String?,
    val username: String?,
    val type: String?,
    var name: String?,
    val parentId: String?,
    val aliasId: String?,
    val stockDevice: String?,
    val totalDevice: String?,
    val distributorId: Int?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(path)
        dest.writeString(username)
        dest.writeString(type)
        dest.writeString(name)
        dest.writeString(parentId)
        dest.writeString(aliasId)
        dest.writeString(stockDevice)
        dest.writeString(totalDevice)
        // A presence flag precedes the nullable distributor id
        if (distributorId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(distributorId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Convert to User model
     */
    fun toModel(): User = User(
        id = id,
        path = path,
        username = username,
        type = type,
        name = name,
        parentId = parentId,
        aliasId = aliasId,
        stockDevice = stockDevice,
        totalDevice = totalDevice,
        distributorId = distributorId
    )

    /**
     * Reads the fields in the order written by writeToParcel
     */
    class Creator : Parcelable.Creator<UserParcelable> {
        // Reads in write order: nine strings, each possibly null, then the presence flag. Only
        // when the flag is non-zero is the next int read as the distributor id, so nothing is read
        // past what was written.
        override fun createFromParcel(parcel: Parcel): UserParcelable {
            return UserParcelable(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        // Returns a sized array of null slots, as Parcelable.Creator requires for typed arrays.
        override fun newArray(size: Int): Array<UserParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserParcelable> = Creator()
    }
}
