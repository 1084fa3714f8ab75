package mapping

import app.language2.EvleraLanguage
import co.valmetro.weply.entity.Agreement
import co.valmetro.weply.entity.AgreementMultiLanguages

/**
 * Kind 2: the Toss foreign payment agreements in [language] (a title with no text for it becomes
 * ""), in list order. The same map as app/callbacks/LambdaDispatcher's kind 2, which does not build.
 */
class LanguageMapper(val language: EvleraLanguage, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (value as List<AgreementMultiLanguages>).map {
        Agreement(it.title.localize(language) ?: "", it.link, it.required, it.textColorRes)
    }
}
