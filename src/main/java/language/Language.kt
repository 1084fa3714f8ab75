package language

/**
 * The two address layouts: ENGLISH is the global order, KOREAN the one for Korean and Japanese.
 */
enum class Language {
    ENGLISH,
    KOREAN
}
