package analytics2

/**
 * The screen an event is logged for (event_category). The order is fixed: ActionSwitchMaps,
 * ModeSwitchMaps and AppsFlyerTracker hold these ordinals (SHOP 10, PRODUCT_DETAIL 13,
 * SELECT_OPTION_QUANTITY 14, PAYMENT 18). The code is the screen name that
 * AnalyticsParams.buildEventParams is given for the same screen.
 */
enum class TrackingScreen(val code: String) {
    APP_PERMISSION("app_permission"),
    POP_UP_APP_SUNSET("pop_up_app_sunset"),
    MY("my"),
    MORE("more"),
    ORDERS("orders"),
    ORDERS_DETAIL("orders_detail"),
    CANCEL("cancel"),
    REFUND_EXCHANGE("refund_exchange"),
    ONE_ON_ONE("one_on_one"),
    SERVICE_ARTIST_SHOP_SETTING("service_artist_shop_setting"),
    SHOP("shop"),
    POP_UP_PRODUCT_DETAIL("pop_up_product_detail"),
    POP_UP_PRODUCT_DETAIL_FC_AGREE("pop_up_product_detail_fc_agree"),
    PRODUCT_DETAIL("product_detail"),
    SELECT_OPTION_QUANTITY("select_option_quantity"),
    CART("cart"),
    CART_DELETE_POPUP("cart_delete_popup"),
    BYFANS_PREVIEW("byfans_preview"),
    PAYMENT("payment"),
    SHIPPING("shipping"),
    SHIPPING_ENROLL("shipping_enroll"),
    BILLING_ADDR_ENROLL("billing_addr_enroll");

    val value: String get() = code
}
