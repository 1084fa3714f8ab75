// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, which no registry here serves):
// only the members the account module calls. It answers as a sign-in provider that signs nobody in;
// a test may set `provider` to sign a user in.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    /** A sign-in started earlier and still running; the stand-in never has one. */
    val pendingAuthResult: Task<AuthResult>? = null

    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
        val result = Companion.provider?.invoke(provider)
            ?: return Tasks.forException(FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "Sign-in with ${provider.providerId} is not available"))
        return Tasks.forResult(result)
    }

    fun signOut() {}

    companion object {
        private val instance = FirebaseAuth()

        /** Answers a sign-in with the given provider, or null to refuse it. Unset: everyone is refused. */
        @JvmStatic
        var provider: ((OAuthProvider) -> AuthResult?)? = null

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
