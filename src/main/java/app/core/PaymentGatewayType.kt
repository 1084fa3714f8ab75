package app.core

/**
 * The kind of payment page OrderActivity shows, passed as its "paymentType" extra (the checkout's
 * OrderActivityLauncher names it payment.PaymentType): Toss's overseas payment page, or any other
 * provider's page.
 */
enum class PaymentGatewayType { DEFAULT, TOSS_OVERSEAS }
