/*
 * Gives pickable items a string id and a helper to cast them to a subtype.
 */
package vn.pelrevex.domain.common

interface ItemPickable {
    val itemId: String

    fun <T: ItemPickable> getInstanceOf(): T? {
        return this as? T
    }
}
