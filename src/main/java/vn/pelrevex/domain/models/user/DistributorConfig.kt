/*
 * A distributor's contact card: address, e-mail, hotline, technical and customer-care phones and
 * Zalo link.
 */
package vn.pelrevex.domain.models.user

data class DistributorConfig(
    val address: String? = null,
    val email: String? = null,
    val hotline: String? = null,
    val phoneTechnical: String? = null,
    val phoneCustomerCare: String? = null,
    val zaloLink: String? = null
)
