/*
 * Mutable post-condition link button settings, disabled with an empty title by default.
 */
package co.valmetro.weply.entity

import app.download.LinkType

class PostConditionInformation {
    var isEnabled = false
    var linkType: LinkType? = null
    var link: String? = null
    var buttonTitle: String = ""
}
