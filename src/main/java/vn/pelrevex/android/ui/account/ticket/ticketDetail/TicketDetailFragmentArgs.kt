/*
 * Holds the navigation argument of TicketDetailFragment (the ticket's key, also filled from the
 * ticket deep link) and converts it to and from a Bundle.
 */
package vn.pelrevex.android.ui.account.ticket.ticketDetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class TicketDetailFragmentArgs(
    val ticketKey: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("ticketKey", this.ticketKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketDetailFragmentArgs {
            bundle.setClassLoader(TicketDetailFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("ticketKey")) {
                throw IllegalArgumentException("Required argument \"ticketKey\" is missing and does not have an android:defaultValue")
            }
            val ticketKey = bundle.getString("ticketKey")
                ?: throw IllegalArgumentException("Argument \"ticketKey\" is marked as non-null but was passed a null value.")
            return TicketDetailFragmentArgs(ticketKey)
        }
    }
}
