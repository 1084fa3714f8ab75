package api

import app.download.NetworkHelper
import app.download.WebHeaderType
import okhttp3.Request.Builder as e0_2
import okhttp3.Response as j0_2
import okhttp3.Interceptor.Chain as v_2
import okhttp3.Interceptor as w_2

class HeaderInterceptor : w_2 {
    override fun intercept(chain: v_2): j0_2 {
        val realChain: okhttp3.internal.http.RealInterceptorChain = chain as okhttp3.internal.http.RealInterceptorChain
        val newRequest: e0_2 = realChain.request().newBuilder()
        // Every header from buildHeaders(NORMAL) is put on each request before it proceeds.
        for (entry in NetworkHelper.buildHeaders(WebHeaderType.NORMAL).entries) {
            newRequest.addHeader(entry.key, entry.value)
        }
        return realChain.proceed(newRequest.build())
    }
}
