/*
 * Lists the payment methods the app can show. Each one carries a label string resource for each of
 * the GL, US and JP shop types, an optional image resource and a supportTexDeduction flag. getName
 * picks one of the three label ids by shop type and resolves it through the given Context.
 * getImageRes hands back the image id directly, and isTossForeignPayment groups four of the
 * constants.
 */
package co.valmetro.weply.entity

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.download.ShopType
import co.valmetro.weply.R

/**
 * A resource id of 0 means no resource: getName turns it into an empty string, and entries with
 * imageResId 0 have no image.
 */
enum class PaymentMethod(@StringRes private val glResId: Int,
                         @StringRes private val usResId: Int,
                         @StringRes private val jpResId: Int,
                         @DrawableRes private val imageResId: Int,
                         val supportTexDeduction: Boolean) {

    /**
     * Since every id is 0, NONE gets an empty label for every shop type.
     */
    NONE(0, 0, 0, 0, false),

    // Credit Card
    CREDIT_CARD(R.string.t_debit_or_credit_card, R.string.t_credit_card, R.string.t_credit_card, 0, true),

    // PayPal - Credit Card
    PAYPAL_CREDIT_CARD(R.string.credit_card_paypal, R.string.credit_card_paypal, R.string.credit_card_paypal, 0, false),

    // PayCo
    PAYCO(R.string.t_payco, R.string.t_payco, R.string.t_payco, R.drawable.img_pay_payco, true),

    // PayPal
    PAYPAL(R.string.t_paypal, R.string.t_paypal, R.string.t_paypal, R.drawable.img_pay_paypal, false),

    // Eximbay
    EXIMBAY(R.string.t_eximbay, R.string.t_eximbay, R.string.t_eximbay, R.drawable.img_pay_eximbay, false),

    // Alipay Plus
    ALIPAY_PLUS(R.string.checkout_payment_alipayplus, R.string.checkout_payment_alipayplus, R.string.checkout_payment_alipayplus, R.drawable.img_pay_alipay_plus, false),

    // Toss
    TOSS(R.string.t_toss, R.string.t_toss, R.string.t_toss, R.drawable.img_pay_toss, false),

    // Kakaopay
    KAKAOPAY(R.string.t_kakaopay, R.string.t_kakaopay, R.string.t_kakaopay, R.drawable.img_pay_kakaopay, true),

    // Naver Pay
    NAVER_PAY(R.string.naver_pay, R.string.naver_pay, R.string.naver_pay, R.drawable.vector_pay_naverpay, true),

    /**
     * As with most entries, one label serves all three shop types, and an image id of 0 means no
     * image.
     */
    KONBINI(R.string.t_komoju_konbini, R.string.t_komoju_konbini, R.string.t_komoju_konbini, 0, false),
    MOBILE(R.string.t_komoju_mobile, R.string.t_komoju_mobile, R.string.t_komoju_mobile, 0, false),
    CASH(R.string.t_payment_cash, R.string.t_payment_cash, R.string.t_payment_cash, 0, false),

    EVLERA_CARD(R.string.t_evlera_card, R.string.t_evlera_card, R.string.t_evlera_card, 0, true),
    /**
     * Has the same labels and flag as EVLERA_CARD; only the constant tells the two apart.
     */
    EVLERA_CARD_EMPTY(R.string.t_evlera_card, R.string.t_evlera_card, R.string.t_evlera_card, 0, true),

    // Toss Overseas
    GRAB_PAY(R.string.t_grab_pay, R.string.t_grab_pay, R.string.t_grab_pay, R.drawable.img_pay_grabpay, false),
    MERCADO_PAGO(R.string.t_mercado_pago, R.string.t_mercado_pago, R.string.t_mercado_pago, R.drawable.img_pay_mercadopago, false),
    MOMO(R.string.t_momo, R.string.t_momo, R.string.t_momo, R.drawable.img_pay_momo, false),
    SHOPEE_PAY(R.string.t_shopee_pay, R.string.t_shopee_pay, R.string.t_shopee_pay, R.drawable.img_pay_shopeepay, false),

    WECHAT(R.string.checkout_payment_wechatpay, R.string.checkout_payment_wechatpay, R.string.checkout_payment_wechatpay, R.drawable.img_pay_wechatpay, false),
    QR(R.string.checkout_payment_komoju_qr, R.string.checkout_payment_komoju_qr, R.string.checkout_payment_komoju_qr, 0, false);

    /**
     * For example, CREDIT_CARD with GL resolves t_debit_or_credit_card, while US and JP resolve
     * t_credit_card. A null or any other shop type maps to 0 and so to an empty string.
     */
    fun getName(context: Context, shopType: ShopType?): String =
            when (shopType) {
                ShopType.GL -> this.glResId
                ShopType.US -> this.usResId
                ShopType.JP -> this.jpResId
                else -> 0
            }.let {
                // No resource for this shop type
                if (it == 0) {
                    ""
                } else {
                    // Only reached with a nonzero id, so getString is never asked for resource 0.
                    context.getString(it)
                }
            }

    /**
     * Returns the same imageResId whatever shopType is passed, including null, and 0 for entries
     * such as CREDIT_CARD or CASH.
     */
    fun getImageRes(shopType: ShopType?) = this.imageResId

    /**
     * True only for the four constants listed under Toss Overseas; TOSS itself and every other
     * entry give false.
     */
    val isTossForeignPayment: Boolean
        get() = this == GRAB_PAY || this == MERCADO_PAGO || this == MOMO || this == SHOPEE_PAY
}
