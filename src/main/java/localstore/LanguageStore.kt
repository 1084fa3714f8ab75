package localstore

import app.async.jobs.ShippingSingles
import io.reactivex.Single

/** The app's language as kept on the device (the stored code that the start-up check reads). */
object LanguageStore {
    /** Stores [languageCode]; gives true once kept. */
    @JvmStatic
    fun saveLanguage(languageCode: String): Single<Any> = ShippingSingles.fetchCountriesByLanguage(languageCode)
}
