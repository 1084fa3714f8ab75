package util

import app.language2.EvleraLanguage
import app.main.MainMappers

/** The stored language code to the app's language, as the start-up check maps it. */
object StringConverter {
    fun convert(text: String): EvleraLanguage = MainMappers.configMapper(text) as EvleraLanguage
}
