/*
 * Reply of sending a command to a device: the command as recorded.
 */
package vn.pelrevex.domain.models.command

import vn.pelrevex.domain.models.BaseAPIResponse

data class CommandResponse(
    val result: Command? = null
) : BaseAPIResponse()
