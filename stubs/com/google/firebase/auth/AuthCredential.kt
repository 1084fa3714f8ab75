// Stand-in for com.google.firebase.auth.AuthCredential and OAuthCredential (firebase-auth is not
// served): the credential a provider returns, with its ID token.
package com.google.firebase.auth

abstract class AuthCredential

open class OAuthCredential(val idToken: String?) : AuthCredential()
