package app.data.mapping

/** The address responses' mappers to their entities (UserMapFunction kinds 0, 1 and 2). */
object AddressResponseMapper {
    @JvmField
    val BILLING_ADDRESS = UserMapFunction.BILLING_ADDRESS_DTO

    @JvmField
    val SHIPPING_ADDRESS = UserMapFunction.SHIPPING_ADDRESS_DTO

    @JvmField
    val SHIPPING_SENDER = UserMapFunction.SHIPPING_SENDER_DTO
}
