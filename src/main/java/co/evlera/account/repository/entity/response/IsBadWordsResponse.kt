/*
 * Reports whether checked text contains bad words as a non-null flag.
 */
package co.evlera.account.repository.entity.response

data class IsBadWordsResponse(
    val containsBadWords: Boolean
)
