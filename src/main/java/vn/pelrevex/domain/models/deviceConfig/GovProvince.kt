/*
 * A province as the government reporting server knows it.
 */
package vn.pelrevex.domain.models.deviceConfig

data class GovProvince(
    val id: Int? = null,
    val name: String? = null
)
