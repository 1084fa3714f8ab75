package api

import android.content.Context
import app.download.NetworkHelper
import de.Logger2
import fe.c_2
import app.bytes.k_2
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.flow.v0_2
import vl.e0_2
import vl.f0_2
import vl.h0_2
import vl.i0_2
import vl.j0_2
import vl.l0_2
import vl.m0_2
import vl.m_2
import vl.v_2
import vl.w_2
import vl.x_2

class ApiInterceptor : w_2 {
    // 0: reports failed requests for a context, 1: adds the standard headers for a cookie jar
    @JvmField
    val mode: Int

    @JvmField
    val target: Any

    constructor(cookieJar: m_2) {
        mode = 1
        target = cookieJar
    }

    constructor(context: Context) {
        mode = 0
        target = context
    }

    /**
     * The mode picks one of two unrelated behaviours: 0 logs details of failed responses, 1 fills
     * in missing request headers and unzips gzip responses.
     */
    override fun intercept(chain: v_2): j0_2 {
        if (mode == 0) {
            val context = target as Context
            val realChain: am.e_2 = chain as am.e_2
            var response: j0_2 = realChain.b(realChain.e)
            // Only runs when a network is connected, so failures while offline are passed through
            // without logging.
            if (NetworkHelper.isNetworkConnected(context) && !response.c()) {
                c_2.a().b(
                    """Acme API Request Failed : ${response.e}
${response.b.b}
${response.b.a}"""
                )
                var newResponse: j0_2 = response
                val originalBody = response.h
                if (originalBody != null) {
                    if (originalBody.c() != 0L) {
                        var responseBody: String
                        val source = originalBody.b()
                        var e: Exception
                        try {
                            // A body starting with '{' or '[' is read as plain text and anything
                            // else is treated as gzip. An empty array makes source[0] throw, and
                            // the catch below handles that.
                            if (source[0].toInt() == '{'.code || source[0].toInt() == '['.code) {
                                responseBody = String(
                                    source,
                                    Charset.defaultCharset()
                                )
                            } else {
                                //Response is gzip compressed
                                val response_gzip: InputStream =
                                    ByteArrayInputStream(source)
                                // Bytes that are not gzip make this constructor throw. The catch
                                // logs it and the response is still rebuilt below.
                                val gzipStream: InputStream =
                                    GZIPInputStream(response_gzip, 32)

                                val sb: StringBuilder = StringBuilder()
                                var buf: ByteArray = ByteArray(32)
                                var k: Int
                                while (gzipStream.read(buf).also { k = it } != -1) {
                                    if (k > 0) {
                                        sb.append(String(buf, 0, k))
                                    }
                                }
                                gzipStream.close()
                                response_gzip.close()
                                responseBody = sb.toString()
                            }
                            c_2.a().b(
                                """Response Body : $responseBody"""
                            )
                        } catch (ex: Exception) {
                            e = ex
                            c_2.a().c(e)
                            Logger2.h()
                        }
                        // The body was consumed above, so the response gets a fresh copy of it
                        val responseBuilder: i0_2 = response.j()
                        val contentType: x_2? = originalBody.j()
                        // The response gets a new body made from the same bytes, with length
                        // source.size, so callers can still read it after it was consumed here.
                        val buffer = im.e_2()
                        buffer.l0(source, 0, source.size)
                        responseBuilder.g = l0_2(contentType, source.size.toLong(), buffer)
                        newResponse = responseBuilder.a()
                    }
                }
                c_2.a()
                    .d("url", response.b.a.i)
                c_2.a().d(
                    "x-request-id",
                    response.b.c.d("x-request-id") ?: ""
                )
                val userAgent = response.b.c.d("User-Agent")
                if (userAgent != null) {
                    val sessionIdTag = "SessionID"
                    // The match is case-sensitive. The value starts one character after the tag:
                    // in "SessionID=abc;x", startIndex + 10 points at 'a' and the value is "abc".
                    val startIndex: Int = userAgent.indexOf(sessionIdTag, 0, false)
                    if (startIndex >= 0) {
                        val endIndex: Int = userAgent.indexOf(
                            ";",
                            startIndex + sessionIdTag.length + 1,
                            true
                        )
                        // An empty value, or no ';' after the tag, is not recorded.
                        if (endIndex > startIndex + sessionIdTag.length + 1) {
                            c_2.a()
                                .d(
                                    "session-id",
                                    userAgent.substring(startIndex + sessionIdTag.length + 1, endIndex)
                                )
                        }
                    }
                }
                c_2.a().c(Exception(response.toString()))
                // The caller receives the rebuilt copy, whose body can still be read.
                response = newResponse
            }
            return response
        }
        val realChain: am.e_2 = chain as am.e_2
        val request: f0_2 = realChain.e
        val compressedRequest: e0_2 = request.b()
        val requestBody: h0_2? = request.d
        if (requestBody != null) {
            val contentType: x_2? = requestBody.b()
            if (contentType != null) {
                compressedRequest.c("Content-Type", contentType.a)
            }
            val contentLength: Long = requestBody.a()
            // A length of -1 is sent chunked. Content-Length and Transfer-Encoding are never both
            // present.
            if (contentLength != -1L) {
                compressedRequest.c("Content-Length", contentLength.toString())
                compressedRequest.e("Transfer-Encoding")
            } else {
                compressedRequest.c("Transfer-Encoding", "chunked")
                compressedRequest.e("Content-Length")
            }
        }
        val host: String? = request.a("Host")
        val url: vl.u_2 = request.a
        if (host == null) {
            compressedRequest.c("Host", wl.b_2.v(url, false))
        }
        if (request.a("Connection") == null) {
            compressedRequest.c("Connection", "Keep-Alive")
        }

        // If we add an "Accept-Encoding: gzip" header field we're responsible also for decompressing
        // the transfer stream.
        var transparentGzip: Boolean = false
        // Gzip is not requested on Range requests, because the range would then refer to the
        // compressed bytes.
        if (request.a("Accept-Encoding") == null && request.a("Range") == null) {
            transparentGzip = true
            compressedRequest.c("Accept-Encoding", "gzip")
        }
        // Mode 1 only comes from the cookie-jar constructor, so this cast holds.
        val cookieJar: m_2 = target as m_2

        if (request.a("User-Agent") == null) {
            compressedRequest.c("User-Agent", "okhttp/4.11.0")
        }

        val networkResponse: j0_2 = realChain.b(compressedRequest.b())

        am.d_2.b(cookieJar, url, networkResponse.g)

        val responseBuilder: i0_2 = networkResponse.j()
        // The returned response reports the caller's request, not the copy with the added headers.
        responseBuilder.a = request

        // The body is unzipped only when this interceptor asked for gzip. A caller who set
        // Accept-Encoding itself gets the raw bytes.
        if (transparentGzip && "gzip".equals(j0_2.b(networkResponse, "Content-Encoding"), ignoreCase = true) && am.d_2.a(networkResponse)) {
            val responseBody: m0_2? = networkResponse.h
            if (responseBody != null) {
                val gzipSource: k_2 = k_2(responseBody.r())
                val headersBuilder: ma.c_2 = networkResponse.g.g()
                // Both headers describe the compressed stream, so they no longer fit the unzipped
                // body, whose length is unknown (-1 below).
                headersBuilder.e("Content-Encoding")
                headersBuilder.e("Content-Length")
                val strippedHeaders = headersBuilder.c()
                responseBuilder.c(strippedHeaders)
                val contentType: String? = j0_2.b(networkResponse, "Content-Type")
                responseBuilder.g = l0_2(contentType, -1L, v0_2.e(gzipSource))
            }
        }
        return responseBuilder.a()
    }
}
