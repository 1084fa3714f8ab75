package app.searchaddress

/**
 * What an address search screen shows: the guide before a keyword is typed, the results, or the
 * no-result message.
 */
enum class SearchState {
    GUIDE,
    SEARCH_RESULT,
    NO_SEARCH_RESULT
}
