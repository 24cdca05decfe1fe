/*
 * Holds a wallet card record whose pickable item id is its numeric id as text, or empty when id is
 * null.
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.common.ItemPickable

data class WalletCard(
    val id: Int? = null,
    val userId: Int? = null,
    val serviceId: Int? = null,
    val actionType: Int? = null,
    val card: Int? = null,
) : ItemPickable {
    override val itemId: String
        get() = id?.toString() ?: ""
}
