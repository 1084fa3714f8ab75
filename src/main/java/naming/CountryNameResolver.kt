package naming

import android.content.Context
import app.language2.EvleraLanguage
import java.util.Locale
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

    /**
     * The name of the country with ISO code [countryCode] in [language] (an EvleraLanguage; any
     * other value, such as a country table, gives the app's language), e.g. "KR" in English is
     * "South Korea". An empty code gives "".
     */
    @JvmStatic
    fun getCountryName(context: Context?, language: Any?, countryCode: String?): String {
        if (countryCode.isNullOrBlank()) return ""
        val locale = (language as? EvleraLanguage ?: app.config.AppConfig.language).locale
        return Locale("", countryCode).getDisplayCountry(locale)
    }

    @JvmStatic
    fun getDisplayName(context: Context?, language: Any?, countryCode: String?): String =
        getCountryName(context, language, countryCode)

    @JvmStatic
    fun resolve(context: Context?, language: Any?, countryCode: String?): String =
        getCountryName(context, language, countryCode)

    @JvmStatic
    fun resolveCountryName(context: Context?, language: Any?, countryCode: String?): String =
        getCountryName(context, language, countryCode)
}
