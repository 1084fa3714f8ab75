// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry
// here serves. Only what the app calls: getInstance and logEvent. The events are kept in memory,
// in the order logged, instead of being sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    /** Every event logged so far: its name and its parameters. */
    val loggedEvents = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(loggedEvents) { loggedEvents.add(name to params) }
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
