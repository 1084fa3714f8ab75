package api

import app.download.NetworkHelper
import app.download.WebHeaderType
import vl.e0_2
import vl.j0_2
import vl.v_2
import vl.w_2

class HeaderInterceptor : w_2 {
    override fun intercept(chain: v_2): j0_2 {
        val realChain: am.e_2 = chain as am.e_2
        val newRequest: e0_2 = realChain.e.b()
        // Every header from buildHeaders(NORMAL) is put on each request before it proceeds.
        for (entry in NetworkHelper.buildHeaders(WebHeaderType.NORMAL).entries) {
            newRequest.a(entry.key, entry.value)
        }
        return realChain.b(newRequest.b())
    }
}
