package app.shop.checkout

import android.content.Context
import co.valmetro.weply.R

/**
 * What the order sheet still misses before paying, told to the user in a dialog whose confirm
 * scrolls to it (ShopCheckoutView.scrollToMissingInfo picks the place by ordinal, so the order
 * of the entries is the order of the sheet's sections); COMPLETE when nothing is missing.
 */
enum class CheckoutDialogPayload(private val messageRes: Int) {
    MEMBERSHIP_COUNTRY(R.string.checkout_missing_country),
    MEMBERSHIP_FIRST_NAME(R.string.checkout_missing_first_name),
    MEMBERSHIP_LAST_NAME(R.string.checkout_missing_last_name),
    MEMBERSHIP_SECOND_FIRST_NAME(R.string.checkout_missing_second_first_name),
    MEMBERSHIP_SECOND_LAST_NAME(R.string.checkout_missing_second_last_name),
    MEMBERSHIP_GENDER(R.string.checkout_missing_gender),
    MEMBERSHIP_PHONENUMBER(R.string.checkout_missing_phone_number),
    COMPLETE(0),
    SHIPPING_ADDRESS(R.string.checkout_missing_shipping_address),
    BILLING_ADDRESS(R.string.checkout_missing_billing_address),
    INVALID_BILLING_ADDRESS(R.string.checkout_invalid_billing_address),
    SHIPPING_SENDER(R.string.checkout_missing_sender),
    INVALID_SHIPPING_COUNTRY(R.string.checkout_invalid_shipping_country),
    PAYMENT_METHOD(R.string.checkout_missing_payment_method),
    AGREE_PAYMENT(R.string.checkout_missing_agreement),
    PAYMENT_METHOD_EVLERA_CARD_EMPTY(R.string.checkout_missing_card);

    fun getMessage(context: Context): String = if (messageRes == 0) "" else context.getString(messageRes)
}

/** The same entries under the name the sheet's dialog actions use. */
typealias ConsumerWrapper = CheckoutDialogPayload
