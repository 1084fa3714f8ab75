/*
 * Bundles a language code and a language list unchanged into a Pair, the shape
 * LanguageResultHandler's kind 0 casts its result to.
 */
package app.language3

import app.language2.EvleraLanguage as WeverseLanguage

// lambda class
object LanguagePairFactory : (String, List<WeverseLanguage>) -> (Pair<String, List<WeverseLanguage>>) {
  override fun invoke(languageCode: String, evleraLanguageList: List<WeverseLanguage>): Pair<String, List<WeverseLanguage>> {
      return Pair(languageCode, evleraLanguageList)
  }
}
