/*
 * Pages of the notifications tab, one per title: device events first, then transactions.
 */
package vn.pelrevex.feature.notification.notification

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import vn.pelrevex.feature.notification.notification.event_list_device.EventListDeviceFragment
import vn.pelrevex.feature.notification.notification.event_list_transaction.EventListTransactionFragment

/**
 * The page count follows the titles list, so the number of titles sets how many pages exist.
 */
class NotificationViewPagerAdapter(
    activity: FragmentActivity,
    private val titles: List<String>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment = when (position) {
        // Position 0 is the device event page. Any other position gets a transaction page; with
        // three titles, positions 1 and 2 both do.
        0 -> EventListDeviceFragment()
        else -> EventListTransactionFragment()
    }
}
