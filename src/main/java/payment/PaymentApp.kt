package payment

/** The wallet apps a provider's page may hand the payment to: the link's scheme, and the app's package for its store page. */
enum class PaymentApp(val scheme: String, val packageName: String) {
    MOMO_PAY("momo", "com.mservice.momotransfer"),
    SHOPEE_PAY("shopeeid", "com.shopee.id")
}
