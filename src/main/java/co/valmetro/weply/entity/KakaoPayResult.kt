/*
 * Holds one mutable app URL, which is empty until assigned.
 */
package co.valmetro.weply.entity

class KakaoPayResult {
    var appUrl: String = ""
}
