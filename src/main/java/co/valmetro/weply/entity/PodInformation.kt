/*
 * Immutable product and template codes, two editor URLs, and flags that enable the custom-made and
 * buy-now buttons.
 */
package co.valmetro.weply.entity

data class PodInformation(val productCode: String,
                          val templateCode: String,
                          val editorUrl: String,
                          val editorWebPageUrl: String,
                          val enableCustomMadeButton: Boolean,
                          val enableBuyNowButton: Boolean)
