// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth is not served): the user and the
// provider's credential of a finished sign-in.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
    val credential: AuthCredential?
}
