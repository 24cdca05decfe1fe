/*
 * The navigation action that leaves TicketListFragment for the ticket's detail, carrying the
 * ticket's key under the name TicketDetailFragmentArgs (and the ticket deep link) use.
 */
package vn.pelrevex.android.ui.account.ticket.ticketList

import android.os.Bundle
import androidx.navigation.NavDirections
import vn.pelrevex.android.R

class TicketListFragmentDirections private constructor() {
    private data class ShowTicketDetailScreen(
        val ticketKey: String
    ) : NavDirections {
        override val actionId: Int = R.id.showTicketDetailScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("ticketKey", this.ticketKey)
                return result
            }
    }

    companion object {
        fun showTicketDetailScreen(ticketKey: String): NavDirections = ShowTicketDetailScreen(ticketKey)
    }
}
