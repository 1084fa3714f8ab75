package co.evlera.account.extension

import co.evlera.account.util.IcuUtils

/**
 * Requires non-blank text whose length from IcuUtils.getGraphemeLength is 1 to 32.
 */
fun String?.isNicknameFormat(): Boolean =
    !(this.isNullOrBlank()) && IcuUtils.getGraphemeLength(this) in 1..32

inline fun <reified T : Enum<T>> String?.toEnumOrNull(): T? {
    // Null, or a name matching no constant exactly (case-sensitive), yields null.
    return try {
        this?.let { enumValueOf<T>(it) }
    } catch (e: Exception) {
        null
    }
}

// Trims whitespace plus general punctuation spaces, separators, invisible formatting chars and the braille blank.
fun String.trimSpecial(): String {
    return trim {
        it.isWhitespace() || it in '\u2000'..'\u200F' || it in '\u2028'..'\u202F' || it in '\u205F'..'\u206F' || it == '\u2800'
    }
}
