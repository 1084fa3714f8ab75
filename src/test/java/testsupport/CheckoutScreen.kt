package testsupport

import app.config.AppConfig
import app.download.ShopType
import app.cart.shipping.ShippingGroupView
import app.databinding.CheckoutBinding
import app.shop.checkout.ShopCheckoutView
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubserver.jsonOf
import stubserver.list

/** The cart tab's order button (the cart's one shipping group), then the checkout its intent opens, loaded; [opened] keeps it. */
fun openCheckout(opened: MutableList<ShopCheckoutActivity>): ShopCheckoutActivity {
    val tab = CartTab()
    val list = tab.list
    awaitMain { list.childCount == 2 && (list.getChildAt(1) as ShippingGroupView).binding.salesLayout.childCount > 0 }
    (list.getChildAt(1) as ShippingGroupView).binding.paymentTextView.performClick()
    var next: ShadowActivity.IntentForResult? = null
    awaitMain { next = shadowOf(tab.host).nextStartedActivityForResult; next != null }
    val activity = Robolectric.buildActivity(ShopCheckoutActivity::class.java, next!!.intent).setup().get()
    opened += activity
    awaitMain { activity.checkoutPresenter.orderCheckout != null && activity.checkoutBinding.paymentTypeView.binding.paymentMethodLayout.childCount > 0 }
    return activity
}

val ShopCheckoutActivity.checkoutBinding get() = (getBindingView() as ShopCheckoutView).binding as CheckoutBinding
val ShopCheckoutActivity.checkoutPresenter get() = getPresenter2() as ShopCheckoutPresenter

/** A member signed in to the Global shop of artist 1, the order sheet's shop. */
fun signInToGlobalShop() {
    AppConfig.artist.id = 1
    AppConfig.artistShop.shopType = ShopType.GL
    AppConfig.artistShop.name = "Global"
    signIn()
}

/** The member's default sender and, unless [address] is false, default US shipping address on the shop server. */
fun ShopServerRule.addDefaultSenderAndAddress(address: Boolean = true) {
    val phone = jsonOf("countryCallingCode" to "1", "number" to "2125550100")
    if (address) state.addresses["shipping"].list().add(jsonOf(
        "userShippingAddressId" to 7L, "firstName" to "Mina", "lastName" to "Park", "isDefaultAddress" to true,
        "isValidShippingCountry" to true, "phoneNumber" to phone,
        "address" to jsonOf("countryCode" to "US", "city" to "New York", "zipCode" to "10001", "address1" to "1 Main St")
    ))
    state.addresses["senders"].list().add(jsonOf(
        "userSyvaZaId" to 3L, "firstName" to "Mina", "lastName" to "Park", "email" to "mina@example.com",
        "isDefaultSender" to true, "phoneNumber" to phone
    ))
}

/** Signed in to the Global shop with $100 cash, the default sender and address, and a one-year membership sale of artist 1 with [membershipInfo] in the cart. */
fun ShopServerRule.membershipInTheCart(saleId: Long, saleStockId: Long, cartItemId: Long, vararg membershipInfo: Pair<String, Any?>) {
    signInToGlobalShop()
    state.cash["ownedCash"] = 100.0
    state.sales.add(jsonOf(
        "saleId" to saleId, "artistId" to 1L, "shop" to "GL", "name" to "Fan club 2027", "status" to "SALE", "salePrice" to 30.0,
        "isTaxIncluded" to false, "sectionType" to "MEMBERSHIP",
        "options" to listOf(jsonOf("saleStockId" to saleStockId, "saleOptionName" to "One year", "stock" to 50L)),
        "membershipInfo" to jsonOf(
            "officialTitle" to "Fan club", "userEmail" to "mina@example.com", "labelArtistId" to 1L,
            "startedAt" to "2027-01-01", "endedAt" to "2027-12-31", *membershipInfo
        )
    ))
    state.cart.add(jsonOf("cartItemId" to cartItemId, "saleId" to saleId, "saleStockId" to saleStockId, "quantity" to 1L))
    addDefaultSenderAndAddress()
}
