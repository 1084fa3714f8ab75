/*
 * Lets Glide load a GlideUrl over OkHttp and hand the response body back as an InputStream.
 * loadData copies the URL and its headers into a request, stores the callback and the call, and
 * queues the call through FirebasePerfOkHttpClient with this object as the OkHttp Callback. OkHttp
 * then calls onResponse or onFailure, and each reports to the stored callback. cleanup closes the
 * stream and the body and drops the callback, and cancel aborts the call. onResponse and onFailure
 * dereference callback with !!, so loadData must run before them.
 */
package app.okhttp

import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.DataFetcher.DataCallback
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Fetches an [InputStream] using the okhttp library.
 */
class OkHttpStreamFetcher(
    private val callFactory: Call.Factory,
    private val glideUrl: GlideUrl,
) : DataFetcher<InputStream>, Callback {
    /**
     * Set only in onResponse on success, and closed by cleanup.
     */
    private var stream: InputStream? = null
    /**
     * Kept so that cleanup can close the body even when the response failed and no stream was
     * made.
     */
    private var responseBody: ResponseBody? = null
    private var callback: DataCallback<in InputStream>? = null

    /**
     * Volatile so that a cancel on another thread sees the call that loadData assigned.
     */
    @Volatile
    private var call: Call? = null
    override fun getDataClass(): Class<InputStream> = InputStream::class.java
    override fun getDataSource(): DataSource = DataSource.REMOTE

    override fun loadData(priority: Priority, callback: DataCallback<in InputStream>) {
        val requestBuilder = Request.Builder().url(glideUrl.toStringUrl())
        // addHeader appends, so a key with several values gives several header lines.
        for ((key, value) in glideUrl.headers) requestBuilder.addHeader(key, value)
        val request: Request = requestBuilder.build()
        this.callback = callback
        call = callFactory.newCall(request)
        FirebasePerfOkHttpClient.enqueue(call!!, this)
    }

    override fun cleanup() {
        try {
            // An IOException while closing is ignored so that the response body is still closed
            // below.
            stream?.close()
        } catch (e: IOException) { // do nothing
        }
        responseBody?.close()
        callback = null
    }

    override fun cancel() {
        call?.cancel()
    }

    override fun onFailure(call: Call, e: IOException) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e)
        }
        // Throws if the callback is null, which is its state before loadData and after cleanup.
        callback!!.onLoadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        responseBody = response.body
        if (response.isSuccessful) {
            val contentLength = responseBody!!.contentLength()
            stream = ContentLengthInputStream.obtain(responseBody!!.source().inputStream(), contentLength)
            callback!!.onDataReady(stream)
        } else {
            // Any non-2xx status becomes an HttpException that carries the status message and
            // code.
            callback!!.onLoadFailed(HttpException(response.message, response.code, null))
        }
    }
}
