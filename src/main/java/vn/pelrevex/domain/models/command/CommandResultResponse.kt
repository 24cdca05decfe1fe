/*
 * Reply of the commands sent to a device, newest first.
 */
package vn.pelrevex.domain.models.command

import vn.pelrevex.domain.models.BaseAPIResponse

data class CommandResultResponse(
    val result: List<Command>? = null
) : BaseAPIResponse()
