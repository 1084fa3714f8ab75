/*
 * Mutable raffle entry summary with text, a main image url and language codes.
 */
package co.valmetro.weply.entity

class RaffleEntry {
    var title: String? = null
    var description: String? = null
    var mainImageUrl: String? = null
    var languageCodeList = mutableListOf<String>()
}
