/*
 * Adds every header from NetworkHelper's NORMAL set to each outgoing request before passing it
 * down the chain.
 */
package api

import app.download.NetworkHelper
import app.download.WebHeaderType
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain: okhttp3.internal.http.RealInterceptorChain = chain as okhttp3.internal.http.RealInterceptorChain
        val newRequest: Request.Builder = realChain.request().newBuilder()
        for (entry in NetworkHelper.buildHeaders(WebHeaderType.NORMAL).entries) {
            // addHeader appends, so a header name the request already carries ends up with both
            // values.
            newRequest.addHeader(entry.key, entry.value)
        }
        return realChain.proceed(newRequest.build())
    }
}
