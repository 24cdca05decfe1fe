/*
 * Carries login form values across Android parcels and converts them to the domain Login.
 * writeToParcel and the nested Creator must agree on field order: two strings, then the two flags
 * as ints. CREATOR exposes that reader to the platform.
 */
package vn.pelrevex.common.parcelable

import android.os.Parcel
import android.os.Parcelable
import vn.pelrevex.domain.models.login.Login

/**
 * The parcelable for the Login
 */
data class LoginParcelable(
    var username: String = "",
    var password: String = "",
    var isRemember: Boolean = true,
    var isAutoLogin: Boolean = true
): Parcelable {

    /**
     * Convert to the Login Domain class
     * @return the Login Domain class
     */
    fun toModel(): Login = Login(
        username = username,
        password = password,
        isRemember = isRemember,
        isAutoLogin = isAutoLogin
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(password)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        dest.writeInt(if (isRemember) 1 else 0)
        dest.writeInt(if (isAutoLogin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields in the order written by writeToParcel
     */
    class Creator : Parcelable.Creator<LoginParcelable> {
        /**
         * Reads back in write order; the !! calls throw if a string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): LoginParcelable {
            return LoginParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoginParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginParcelable> = Creator()
    }
}
