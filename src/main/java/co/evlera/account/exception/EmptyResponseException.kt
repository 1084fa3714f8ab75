/*
 * Exception holding only an optional message, which defaults to null, for empty responses.
 */
package co.evlera.account.exception

internal class EmptyResponseException(message: String? = null) : Exception(message)
