/*
 * Holds an error's numeric code, message, trace id and timestamp.
 */
package co.evlera.account.repository.entity.response

import co.evlera.account.defines.ErrorCode

data class ErrorResponse(
    val code: Int?,
    val message: String?,
    val traceId: String?,
    val timestamp: String?
) {
    /**
     * Resolved through ErrorCode.find on every access, not stored.
     */
    val errorCode: ErrorCode
        get() = ErrorCode.find(code)

    /**
     * Null fields print as "null", so an empty response prints "null|null".
     */
    override fun toString(): String = "$message|$code"
}
