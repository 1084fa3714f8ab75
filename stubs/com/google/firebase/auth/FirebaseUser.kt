// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served): the signed-in
// user's name, ID token, id and email.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

abstract class FirebaseUser {
    abstract val displayName: String?

    /** The user's id with the provider; the stand-in's users have none unless a test gives one. */
    open val uid: String? get() = null

    open val email: String? get() = null

    abstract fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>
}
