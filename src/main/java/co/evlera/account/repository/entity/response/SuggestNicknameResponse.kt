/*
 * Holds one suggested nickname from a response, or null when none is given.
 */
package co.evlera.account.repository.entity.response

data class SuggestNicknameResponse(
    val nickname: String?
)
