/*
 * A transport type as the government reporting server knows it; priority orders the list.
 */
package vn.pelrevex.domain.models.deviceConfig

data class GovTransportType(
    val id: Int? = null,
    val name: String? = null,
    val priority: Int? = null
)
