// Stand-in for com.google.firebase.auth.GetTokenResult (firebase-auth is not served): a user's
// ID token.
package com.google.firebase.auth

class GetTokenResult(val token: String?)
