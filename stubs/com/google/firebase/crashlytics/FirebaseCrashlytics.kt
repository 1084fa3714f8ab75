// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// here serves. Only what the app calls: getInstance, log, setCustomKey and recordException. The
// reports are written to the Android log and kept in memory instead of being sent.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    val logLines = ArrayList<String>()
    val customKeys = LinkedHashMap<String, String>()
    val recordedExceptions = ArrayList<Throwable>()

    @Synchronized
    fun log(message: String) {
        logLines.add(message)
    }

    @Synchronized
    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    @Synchronized
    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
        Log.w(TAG, "Recorded: $customKeys ${logLines.lastOrNull()}", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
