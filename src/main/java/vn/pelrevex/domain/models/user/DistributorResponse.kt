/*
 * Reply carrying the distributor (supplier) an account belongs to.
 */
package vn.pelrevex.domain.models.user

import vn.pelrevex.domain.models.BaseAPIResponse

data class DistributorResponse(
    val result: Distributor? = null
) : BaseAPIResponse()
