/*
 * Raffle condition with an optional popup and a url; isValid starts false and url starts empty.
 */
package co.valmetro.weply.entity

import app.download.LinkType

class RaffleCondition {
    class PopupInformation {
        var title = ""
        /**
         * Starts at LinkType.NONE and is never null, while link may be null.
         */
        var linkType = LinkType.NONE
        var link: String? = null
        var buttonTitle = ""
    }

    enum class Type {
        ENABLE, DISABLE, HIDE
    }

    var isValid = false
    var popupInformation: PopupInformation? = null
    var url = ""
}
