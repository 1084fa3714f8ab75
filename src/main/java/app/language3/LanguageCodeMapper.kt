/*
 * Maps language codes to languages in input order, dropping every code for which
 * findByLanguageCode returns null.
 */
package app.language3

import app.language2.EvleraLanguage as WeverseLanguage

// lambda class
object LanguageCodeMapper : (List<String>) -> (List<WeverseLanguage>) {
  override fun invoke(languageCodeList: List<String>): List<WeverseLanguage> {
      return languageCodeList.mapNotNull {
          WeverseLanguage.findByLanguageCode(it)
      }
  }
}
