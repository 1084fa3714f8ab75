// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase:firebase-perf), which no
// registry here serves. It runs the call as OkHttp would; no timing is recorded.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()

    @JvmStatic
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)
}
