/*
 * Reply of the devices whose data is sent to the government server, with their sending state.
 */
package vn.pelrevex.domain.models.alertGov

import vn.pelrevex.domain.models.BaseAPIResponse

data class GovAlertResponse(
    val result: List<GovDevice> = emptyList()
) : BaseAPIResponse()
