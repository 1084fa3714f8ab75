/*
 * Mutable raffle detail: title and text, a popup typed as RaffleCondition.PopupInformation,
 * agreements, caution lines, a button title and the raffle's questions.
 */
package co.valmetro.weply.entity

class RaffleDetail {
    var title: String? = null
    var description: String? = null
    var popupInformation: RaffleCondition.PopupInformation? = null
    var agreementList = mutableListOf<Agreement>()
    var agreementConfirmTitle: String? = null
    var cautionInformationList: List<String>? = null
    var buttonTitle: String? = null
    var questionList = mutableListOf<RaffleQuestion>()
}
