/*
 * Receives the ticking and unticking of a list item's check box.
 */
package vn.pelrevex.common.listeners

interface ItemCheckBoxListener<T> {
    fun onCheckItem(item: T, isChecked: Boolean)
}
