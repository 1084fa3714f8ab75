/*
 * Extends Address with Korean address fields, all empty strings by default except languageCode.
 */
package co.valmetro.weply.entity

import app.language2.EvleraLanguage as WeverseLanguage

class KoreaAddress : Address() {
    var roadAddress: String = ""
    var roadAddressPart1: String = ""
    var englishAddress: String = ""
    var zipCode: String = ""
    var locality: String = ""
    var administrativeArea: String = ""
    var road: String = ""
    var jubunAddress: String = ""
    /**
     * Defaults to the KOREAN language's code rather than to an empty string.
     */
    var languageCode: String = WeverseLanguage.KOREAN.code
    var emdNm: String = ""
}
