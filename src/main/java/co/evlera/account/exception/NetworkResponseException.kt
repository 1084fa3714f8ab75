/*
 * Exception that carries a NetworkResponse so that a catcher can inspect it; it sets no message.
 */
package co.evlera.account.exception

import co.evlera.account.repository.remote.retrofit.NetworkResponse

internal class NetworkResponseException(
    val response: NetworkResponse<Any>
) : Exception()
