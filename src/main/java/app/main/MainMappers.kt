package app.main

import app.language2.EvleraLanguage

/** Mappers of the start-up check's results. */
object MainMappers {
    /** The stored language code to the app's language; an unknown or missing code gives English. */
    @JvmField
    val configMapper: Function1<Any?, Any?> = { code ->
        EvleraLanguage.fromCode(code as String?) ?: EvleraLanguage.ENGLISH
    }
}
