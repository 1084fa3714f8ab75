// Stand-in for com.google.firebase.auth.AuthCredential and OAuthCredential (firebase-auth is not
// served): the credential a provider returns, with its ID token, access token and secret.
package com.google.firebase.auth

abstract class AuthCredential

open class OAuthCredential(val idToken: String?, val accessToken: String? = null, val secret: String? = null) : AuthCredential()
