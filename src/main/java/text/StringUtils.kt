package text

/** Concatenation helpers (the common part writes the full one; this is the account branch's minimal copy). */
object StringUtils {
    @JvmStatic
    fun builderOf(seed: String): StringBuilder = StringBuilder(seed)
}
