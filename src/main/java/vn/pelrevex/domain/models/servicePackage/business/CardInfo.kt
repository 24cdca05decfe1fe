/*
 * What a renewal paid with service cards costs: the package whose cards are used and how many
 * cards it takes.
 */
package vn.pelrevex.domain.models.servicePackage.business

data class CardInfo(
    val packageType: Int? = null,
    val useCard: Int? = null
)
