/*
 * Mutable token response with a member id, access and refresh tokens, and an expiry.
 */
package co.valmetro.weply.entity

class LoginResult {
    var weMemberId = 0L
    var accessToken = ""
    var refreshToken = ""
    var expiresIn: Long = 0
}
