/*
 * Envelope every API reply shares: status code, server time, message and message code. Response
 * classes extend it and add their own result fields. The fields are var so JSON readers that skip
 * read-only properties still fill them.
 */
package vn.pelrevex.domain.models

open class BaseAPIResponse {
    var status: Int? = null
    var datetime: String? = null
    var message: String? = null
    var messageCode: String? = null

    /**
     * Server time of the reply in epoch seconds, when the server sends one.
     */
    var timestamp: Long? = null
}
