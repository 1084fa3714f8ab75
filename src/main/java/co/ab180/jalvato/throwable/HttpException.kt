/*
 * An exception that carries an HTTP response code along with an optional message and cause.
 */
package co.ab180.jalvato.throwable

class HttpException(
    @get:JvmName("getResponseCode") val responseCode: Int,
    message: String? = null,
    throwable: Throwable? = null
) : Exception(message, throwable)
