package co.evlera.account.repository.remote.retrofit

import co.evlera.account.defines.ErrorCode
import co.evlera.account.repository.entity.response.ErrorResponse
import java.io.IOException

/**
 * Outcome of one account API call: a body, an error body from the server, a failed connection, or
 * anything else that went wrong. NetworkResponseAdapterFactory makes these from Retrofit calls.
 */
sealed class NetworkResponse<out T : Any> {
    data class Success<T : Any>(val body: T) : NetworkResponse<T>()

    data class ApiError(val errorResponse: ErrorResponse, val httpCode: Int) : NetworkResponse<Nothing>() {
        val errorCode: ErrorCode
            get() = errorResponse.errorCode

        val errorMessage: String
            get() = errorResponse.message.orEmpty()
    }

    data class NetworkError(val ioException: IOException) : NetworkResponse<Nothing>()

    data class UnexpectedError(val throwable: Throwable) : NetworkResponse<Nothing>() {
        val errorMessage: String?
            get() = throwable.message
    }
}
