/*
 * Wraps one text string as an immutable request value.
 */
package co.evlera.account.repository.entity.request

data class IsBadWordsRequest(val text: String)
