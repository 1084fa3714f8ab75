/*
 * Maps language codes to EvleraLanguage values through one shared instance, dropping any code that
 * fromCode returns null for.
 */
package app.language

import app.language2.EvleraLanguage

 class LanguageCodeMapper private constructor(): Function1<List<String>, List<EvleraLanguage>> {
    override operator fun invoke(
        p1: List<String>
    ): List<EvleraLanguage> = p1
        .mapNotNull { code -> EvleraLanguage.fromCode(code) }

    companion object {
        val LANGUAGE_MAPPER = LanguageCodeMapper()
    }
}
