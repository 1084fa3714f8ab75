/*
 * Wraps each Retrofit call declared as Call<NetworkResponse<T>> so its callback never sees a
 * failure. The factory checks both generic layers, the adapter tells Retrofit to parse the body as
 * T, and the wrapping call runs the real request and maps its response or failure into one
 * NetworkResponse passed to onResponse. Error bodies are read by the ErrorResponse converter found
 * once per API method. Only enqueue works; execute throws.
 */
package co.evlera.account.repository.remote.retrofit

import co.evlera.account.exception.EmptyResponseException
import co.evlera.account.repository.entity.response.ErrorResponse
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets the suspend functions of EvleraAccountApi return NetworkResponse: Retrofit sees them as
 * Call<NetworkResponse<T>>, and every outcome, error bodies and failures included, becomes a value.
 */
internal class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next adapter factory; a raw Call with no type
        // argument is passed on too.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        // For example, Call<NetworkResponse<UserDto>> gives the response type
        // NetworkResponse<UserDto> and the body type UserDto, while Call<UserDto> stops here.
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, responseType)
        // With null nothing is skipped, so the first registered converter factory able to read
        // ErrorResponse is used.
        val errorConverter = retrofit.nextResponseBodyConverter<ErrorResponse>(null, ErrorResponse::class.java, annotations)
        return NetworkResponseAdapter<Any>(bodyType, errorConverter)
    }

    private class NetworkResponseAdapter<T : Any>(
        private val bodyType: Type,
        private val errorConverter: Converter<ResponseBody, ErrorResponse>
    ) : CallAdapter<T, Call<NetworkResponse<T>>> {
        /**
         * Retrofit converts the HTTP body to this inner type, not to NetworkResponse.
         */
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Call<NetworkResponse<T>> = NetworkResponseCall(call, errorConverter)
    }

    private class NetworkResponseCall<T : Any>(
        private val delegate: Call<T>,
        private val errorConverter: Converter<ResponseBody, ErrorResponse>
    ) : Call<NetworkResponse<T>> {

        override fun enqueue(callback: Callback<NetworkResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Every outcome, 4xx and 5xx included, arrives as a successful outer Response,
                    // so callers read only the wrapped NetworkResponse.
                    callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // An IOException, such as a lost connection, becomes NetworkError; any other
                    // throwable becomes UnexpectedError.
                    val result = if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnexpectedError(t)
                    callback.onResponse(this@NetworkResponseCall, Response.success(result))
                }
            })
        }

        private fun toNetworkResponse(response: Response<T>): NetworkResponse<T> {
            if (response.isSuccessful) {
                // A 2xx response with a null body, such as a 204, becomes UnexpectedError, because
                // Success needs a non-null body.
                val body = response.body() ?: return NetworkResponse.UnexpectedError(EmptyResponseException("HTTP ${response.code()} without a body"))
                return NetworkResponse.Success(body)
            }
            val errorBody = response.errorBody()
                ?: return NetworkResponse.UnexpectedError(EmptyResponseException("HTTP ${response.code()} without an error body"))
            return try {
                // If the converter returns null or throws (for example on malformed JSON), the
                // result is UnexpectedError. Only a parsed body gives ApiError with the HTTP code,
                // such as 400.
                val error = errorConverter.convert(errorBody)
                    ?: return NetworkResponse.UnexpectedError(EmptyResponseException("HTTP ${response.code()}"))
                NetworkResponse.ApiError(error, response.code())
            } catch (e: Exception) {
                NetworkResponse.UnexpectedError(e)
            }
        }

        override fun execute(): Response<NetworkResponse<T>> = throw UnsupportedOperationException("NetworkResponseCall is asynchronous only")

        /**
         * The clone wraps a clone of the delegate, so a retried call keeps the same error mapping.
         */
        override fun clone(): Call<NetworkResponse<T>> = NetworkResponseCall(delegate.clone(), errorConverter)

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
