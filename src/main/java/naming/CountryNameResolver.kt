package naming

import app.language2.EvleraLanguage
import language.NameOrder

/** Names of people as the user's language writes them. */
object CountryNameResolver {
    /** "first last" for languages that put the given name first, "last first" for the others. */
    @JvmStatic
    fun formatName(language: EvleraLanguage, firstName: String, lastName: String): String =
        if (language.nameOrder == NameOrder.Local) "$lastName $firstName" else "$firstName $lastName"

    @JvmStatic
    fun getFullName(language: EvleraLanguage, firstName: String, lastName: String): String =
        formatName(language, firstName, lastName)
}
