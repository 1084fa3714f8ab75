/*
 * Two OkHttp interceptors share one class, and the constructor picks which one runs. The Context
 * form lets each request through. When the device is online and the response is not successful, it
 * sends the failure, the URL, the request id, a session id taken from the User-Agent and the
 * decoded body to Crashlytics, then returns a response holding a fresh copy of the body it read.
 * The CookieJar form fills in standard request headers, hands response cookies to the jar and,
 * when it asked for gzip itself, returns a transparently decompressed body. Nothing but the fixed
 * mode and target is kept between calls.
 */
package api

import android.content.Context
import app.download.NetworkHelper
import de.Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okio.GzipSource
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import okio.buffer
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okhttp3.ResponseBody
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http.promisesBody
import okhttp3.internal.http.receiveHeaders
import okhttp3.internal.toHostHeader

class ApiInterceptor : Interceptor {
    // 0: reports failed requests for a context, 1: adds the standard headers for a cookie jar
    @JvmField
    val mode: Int

    /**
     * Holds the Context in mode 0 and the CookieJar in mode 1; intercept casts it back according
     * to mode, so it relies on the pairing the two constructors set.
     */
    @JvmField
    val target: Any

    constructor(cookieJar: CookieJar) {
        mode = 1
        target = cookieJar
    }

    constructor(context: Context) {
        mode = 0
        target = context
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (mode == 0) {
            val context = target as Context
            val realChain: RealInterceptorChain = chain as RealInterceptorChain
            var response: Response = realChain.proceed(realChain.request())
            // Offline failures and every 2xx response pass through untouched; only a
            // non-successful code received while a network is connected is reported.
            if (NetworkHelper.isNetworkConnected(context) && !response.isSuccessful) {
                FirebaseCrashlytics.getInstance().log(
                    """Acme API Request Failed : ${response.code}
${response.request.method}
${response.request.url}"""
                )
                var newResponse: Response = response
                val originalBody = response.body
                if (originalBody != null) {
                    // A body known to be empty is left unread, and newResponse stays the original.
                    // An unknown length (-1) still goes through bytes(), and if that array is
                    // empty, source[0] throws and the catch below records it.
                    if (originalBody.contentLength() != 0L) {
                        var responseBody: String
                        val source = originalBody.bytes()
                        var e: Exception
                        try {
                            // A first byte of '{' or '[' is taken as plain JSON text. Anything
                            // else is assumed to be gzip, and a body that is neither makes
                            // GZIPInputStream throw into the catch.
                            if (source[0].toInt() == '{'.code || source[0].toInt() == '['.code) {
                                responseBody = String(
                                    source,
                                    Charset.defaultCharset()
                                )
                            } else {
                                //Response is gzip compressed
                                val response_gzip: InputStream =
                                    ByteArrayInputStream(source)
                                val gzipStream: InputStream =
                                    GZIPInputStream(response_gzip, 32)

                                val sb: StringBuilder = StringBuilder()
                                val bytes = ByteArrayOutputStream()
                                var buf: ByteArray = ByteArray(32)
                                var k: Int
                                // Copies the decompressed stream through a 32-byte buffer until
                                // read returns -1; a zero-length read adds nothing.
                                while (gzipStream.read(buf).also { k = it } != -1) {
                                    if (k > 0) {
                                        bytes.write(buf, 0, k)
                                    }
                                }
                                gzipStream.close()
                                response_gzip.close()
                                sb.append(String(bytes.toByteArray()))
                                responseBody = sb.toString()
                            }
                            FirebaseCrashlytics.getInstance().log(
                                """Response Body : $responseBody"""
                            )
                        } catch (ex: Exception) {
                            e = ex
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Logger2.h()
                        }
                        // The body was consumed above, so the response gets a fresh copy of it
                        val responseBuilder: Response.Builder = response.newBuilder()
                        val contentType: MediaType? = originalBody.contentType()
                        val buffer = okio.Buffer()
                        buffer.write(source, 0, source.size)
                        // The copy's length is the exact byte count read, so code further down can
                        // read the body as if it had not been consumed.
                        responseBuilder.body(RealResponseBody(contentType?.toString(), source.size.toLong(), buffer))
                        newResponse = responseBuilder.build()
                    }
                }
                // These custom keys are set before recordException below, so that report carries
                // this request's URL, request id and session id.
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("url", response.request.url.toString())
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "x-request-id",
                    response.request.header("x-request-id") ?: ""
                )
                val userAgent = response.request.header("User-Agent")
                if (userAgent != null) {
                    val sessionIdTag = "SessionID"
                    // Finds the case-sensitive tag, skips it plus one separator character and
                    // reads up to the next ';'. For "App/1 SessionID=abc123; x" the tag sits at 6,
                    // the value starts at 6+9+1=16 and ';' is at 22, which gives "abc123". If
                    // there is no ';' after the tag, or the value is empty, the key stays unset.
                    val startIndex: Int = userAgent.indexOf(sessionIdTag, 0, false)
                    if (startIndex >= 0) {
                        val endIndex: Int = userAgent.indexOf(
                            ";",
                            startIndex + sessionIdTag.length + 1,
                            true
                        )
                        if (endIndex > startIndex + sessionIdTag.length + 1) {
                            FirebaseCrashlytics.getInstance()
                                .setCustomKey(
                                    "session-id",
                                    userAgent.substring(startIndex + sessionIdTag.length + 1, endIndex)
                                )
                        }
                    }
                }
                FirebaseCrashlytics.getInstance().recordException(Exception(response.toString()))
                // bytes() consumed the original body, so the rebuilt response is the one handed
                // back.
                response = newResponse
            }
            return response
        }
        // Mode 1 path: copies the request and adds standard headers only where the caller left
        // them out.
        val realChain: RealInterceptorChain = chain as RealInterceptorChain
        val request: Request = realChain.request()
        val compressedRequest: Request.Builder = request.newBuilder()
        val requestBody: RequestBody? = request.body
        if (requestBody != null) {
            val contentType: MediaType? = requestBody.contentType()
            if (contentType != null) {
                compressedRequest.header("Content-Type", contentType.toString())
            }
            val contentLength: Long = requestBody.contentLength()
            // A known length is sent as Content-Length and Transfer-Encoding is dropped. An
            // unknown length (-1) switches to chunked and drops Content-Length, so the two never
            // appear together.
            if (contentLength != -1L) {
                compressedRequest.header("Content-Length", contentLength.toString())
                compressedRequest.removeHeader("Transfer-Encoding")
            } else {
                compressedRequest.header("Transfer-Encoding", "chunked")
                compressedRequest.removeHeader("Content-Length")
            }
        }
        val host: String? = request.header("Host")
        val url: okhttp3.HttpUrl = request.url
        if (host == null) {
            compressedRequest.header("Host", url.toHostHeader(false))
        }
        if (request.header("Connection") == null) {
            compressedRequest.header("Connection", "Keep-Alive")
        }

        // If we add an "Accept-Encoding: gzip" header field we're responsible also for decompressing
        // the transfer stream.
        var transparentGzip: Boolean = false
        // gzip is requested only when the caller set neither Accept-Encoding nor Range.
        // transparentGzip remembers this, so a body the caller asked to have encoded comes back
        // raw.
        if (request.header("Accept-Encoding") == null && request.header("Range") == null) {
            transparentGzip = true
            compressedRequest.header("Accept-Encoding", "gzip")
        }
        val cookieJar: CookieJar = target as CookieJar

        if (request.header("User-Agent") == null) {
            compressedRequest.header("User-Agent", "okhttp/4.11.0")
        }

        val networkResponse: Response = realChain.proceed(compressedRequest.build())

        // Hands the response's Set-Cookie headers to the jar for the request URL.
        cookieJar.receiveHeaders(url, networkResponse.headers)

        val responseBuilder: Response.Builder = networkResponse.newBuilder()
        // The returned response reports the caller's own request, not the copy with the added
        // headers.
        responseBuilder.request(request)

        // Decompresses only when this interceptor added the gzip header itself, the server
        // answered with gzip and promisesBody allows a body, which rules out HEAD requests and
        // bodyless status codes.
        if (transparentGzip && "gzip".equals(networkResponse.header("Content-Encoding"), ignoreCase = true) && networkResponse.promisesBody()) {
            val responseBody: ResponseBody? = networkResponse.body
            if (responseBody != null) {
                val gzipSource: GzipSource = GzipSource(responseBody.source())
                val headersBuilder: okhttp3.Headers.Builder = networkResponse.headers.newBuilder()
                // Content-Encoding and Content-Length describe the compressed bytes, so both are
                // stripped and the new body's length is -1, unknown until read.
                headersBuilder.removeAll("Content-Encoding")
                headersBuilder.removeAll("Content-Length")
                val strippedHeaders = headersBuilder.build()
                responseBuilder.headers(strippedHeaders)
                val contentType: String? = networkResponse.header("Content-Type")
                responseBuilder.body(RealResponseBody(contentType, -1L, gzipSource.buffer()))
            }
        }
        return responseBuilder.build()
    }
}
