/*
 * The distributor (supplier) an account belongs to: its name and the ways to reach it, both as
 * its own contact numbers and as the contact card in config.
 */
package vn.pelrevex.domain.models.user

data class Distributor(
    val id: Int? = null,
    val name: String? = null,
    val email: String? = null,
    val hotlineNumber: String? = null,
    val technicalNumber: String? = null,
    val customerCareNumber: String? = null,
    val zaloLink: String? = null,
    val config: DistributorConfig? = null
)
