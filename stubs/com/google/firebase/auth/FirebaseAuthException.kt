// Stand-in for com.google.firebase.auth.FirebaseAuthException (firebase-auth is not served): a
// refused sign-in, with its error code.
package com.google.firebase.auth

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
