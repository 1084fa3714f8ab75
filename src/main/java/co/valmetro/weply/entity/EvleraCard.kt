/*
 * Immutable model of a card payment response: a success flag, an optional error, optional benefit
 * and application texts and URIs, and the list of cards, each with a type, a favorite flag, a
 * minimum installment amount as BigDecimal and its installment options.
 */
package co.valmetro.weply.entity

import co.valmetro.weply.R
import java.math.BigDecimal

data class EvleraCard(
    val isSuccess: Boolean,
    val error: Error?,
    val cardBenefit: String?,
    val cardBenefitLabel: String?,
    val cardBenefitUri: String?,
    val cardCatchphrase: String?,
    val cardIntroductoryPhrase: String?,
    val cardApplicationUri: String?,
    val cardList: List<CardInformation>,
) {
    data class Error(
        val title: String?,
        val description: String?,
    )

    data class CardInformation(
        val billKey: String,
        val methodCode: String,
        val paymentMethod: String,
        val aliasName: String?,
        val cardType: Type,
        val cardTypeName: String?,
        val isFavorite: Boolean,
        val minInstallmentAmount: BigDecimal,
        val installmentList: List<Installment>,
        val imageUrl: String?,
        val methodInfo: String?,
        val methodName: String?,
    ) {
        /**
         * Each type pairs a key with a string resource ID for its display name; ETC holds 0
         * instead of a resource ID.
         */
        enum class Type(
            val key: String,
            val nameRes: Int,
        ) {
            CREDIT("01", R.string.t_checkout_card_type_credit),
            DEBIT("02", R.string.t_checkout_card_type_debit),
            ETC("03", 0),
        }
    }

    data class Installment(
        val title: String?,
        val value: String?,
    )
}
