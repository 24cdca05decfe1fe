/*
 * Receives taps on the items of a list; a long press is optional.
 */
package vn.pelrevex.common.listeners

interface ItemClickListener<T> {
    fun onItemClicked(item: T)

    fun onLongItemClicked(item: T) {}
}
