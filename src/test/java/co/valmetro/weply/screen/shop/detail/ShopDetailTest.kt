/*
 * Runs ShopDetailActivity under Robolectric against the stub shop server of ShopServerRule,
 * reaching it either through the shop home's sale tap or from a cart row's extras. Each test first
 * edits shop.state (stock, order limits, images, banner, sharing). Then it opens the detail and
 * polls with awaitMain, laying the decor view out again on each pass so RecyclerViews produce
 * rows. It asserts on views, on the stub cart, or on intents that Robolectric recorded as started.
 * openPicker waits for the loaded sale's footer before it opens the option sheet.
 * clickableWithText finds a label and climbs to whatever takes its tap. Every test ends with
 * signOut.
 */
package co.valmetro.weply.screen.shop.detail

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.register.WebIntents
import app.config.AppConfig
import app.databinding.ShopDetailBinding
import app.databinding.ShopDetailOptionBinding
import app.databinding.ShopHomeBinding
import app.download.ShopType
import app.main.MainScreen
import app.shop.ShopDataFragment
import app.shop.ShopFragment
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.screen.main.MainActivity
import co.valmetro.weply.screen.shop.detail.images.ImageListActivity
import imagelist.ImageListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shop.detail.callbacks.ShopDetailView
import shop.detail.option.ShopDetailOptionView2
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.dialogTexts
import testsupport.layOut
import testsupport.signIn
import testsupport.signOut
import testsupport.openSaleFromCart
import testsupport.texts

/** The product detail as the shop home's sale tap opens it, its option picker and its cart button. */
@RunWith(RobolectricTestRunner::class)
class ShopDetailTest {
    @get:Rule
    val shop = ShopServerRule()

    /**
     * Signs out after every test, so a sign-in from one test does not carry into the next.
     */
    @After
    fun tearDown() = signOut()

    /** The first view under [root] that shows [text] and takes clicks (itself or a parent). */
    private fun clickableWithText(root: View, text: String): View {
        // Depth-first search in child order on the exact text, so the first matching TextView in
        // tree order wins.
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The search result is forced non-null, so a missing text throws. From the match it climbs
        // parents until one has a click listener.
        var v: View = find(root)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    /** Lays out a full-screen view (its lists share the screen's height by weight). */
    private fun layOutScreen(view: View) {
        // Exact specs give the weighted lists a real height; without a layout pass RecyclerView
        // creates no children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    @Test
    fun theHomesSaleTapOpensTheSaleAndItsOptionGoesToTheCart() {
        // The artist and its GL shop are set before MainActivity starts, so the home loads that
        // shop's categories.
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val navigator = (main.getBindingView() as MainScreen).navigator
        awaitMain { navigator.fragmentAt(0) is ShopFragment }
        val home = navigator.fragmentAt(0) as ShopFragment
        val homeBinding = (home.getFragmentView() as ShopDataFragment).getBinding() as ShopHomeBinding
        awaitMain { layOut(homeBinding.root); "First Light (CD)" in texts(homeBinding.categoryViewPager) }
        clickableWithText(homeBinding.categoryViewPager, "First Light (CD)").performClick()

        // nextStartedActivityForResult takes the recorded start, which must be the detail for sale
        // 1001.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(ShopDetailActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1001L, started.intent.getLongExtra("productId", 0))
        // A signed-in member (the start-up's user check is done by now).
        signIn()
        val detail = Robolectric.buildActivity(ShopDetailActivity::class.java, started.intent).setup().get()
        val view = detail.getBindingView() as ShopDetailView
        val binding = view.binding as ShopDetailBinding
        // The sale from the server: on sale, so the footer offers to buy.
        awaitMain { binding.footerLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.footerRightTextView.visibility)

        binding.footerRightTextView.performClick()
        val options = view.optionFragment!!.getFragmentView() as ShopDetailOptionView2
        val optionBinding = options.binding as ShopDetailOptionBinding
        // Two rows give three texts: the second option's row also carries a sold-out label.
        awaitMain { layOutScreen(detail.window.decorView); optionBinding.optionRecyclerView.childCount == 2 }
        assertEquals(listOf("Version A", "Version B", "Sold out"), texts(optionBinding.optionRecyclerView))
        // Nothing picked yet: neither add to cart nor buy now.
        assertEquals(listOf(false, false), listOf(optionBinding.addToCartButton.isEnabled, optionBinding.buyNowButton.isEnabled))
        clickableWithText(optionBinding.optionRecyclerView, "Version A").performClick()
        // The picked option's counter, priced in the chosen currency.
        awaitMain { layOutScreen(detail.window.decorView); optionBinding.countRecyclerView.childCount == 1 }
        assertEquals(listOf(true, true), listOf(optionBinding.addToCartButton.isEnabled, optionBinding.buyNowButton.isEnabled))
        // The expected price is formatted by the same currency, so the assertion holds whatever
        // currency AppConfig uses. The message argument prints the counter texts on failure.
        val price = AppConfig.currency.formatPrice(java.math.BigDecimal("18.5"), true)
        assertTrue(texts(optionBinding.countRecyclerView).toString(), price in texts(optionBinding.countRecyclerView))

        optionBinding.addToCartButton.performClick()
        // The add is a request to the stub server, so the test waits until the stub cart holds it.
        // 9001 is the stock id the stub gives Version A, and 1 is the counter's starting count.
        awaitMain { shop.state.cart.isNotEmpty() }
        assertEquals(9001L, (shop.state.cart[0]["saleStockId"] as Number).toLong())
        assertEquals(1L, (shop.state.cart[0]["quantity"] as Number).toLong())
    }

    /** The detail as the cart's row opens it (request 10002's extras), signed in. */
    private fun openFromCart(saleId: Long, artistId: Long): ShopDetailActivity = shop.openSaleFromCart(saleId, artistId)

    /** The option picker, as the footer's buy button opens it once the sale has loaded. */
    private fun ShopDetailActivity.openPicker(): ShopDetailOptionBinding {
        // The footer button is only clicked after the footer shows, meaning the sale has loaded.
        // Callers still have to lay out before the sheet's rows exist.
        val view = getBindingView() as ShopDetailView
        val binding = view.binding as ShopDetailBinding
        awaitMain { binding.footerLayout.visibility == View.VISIBLE }
        binding.footerRightTextView.performClick()
        return (view.optionFragment!!.getFragmentView() as ShopDetailOptionView2).binding as ShopDetailOptionBinding
    }

    @Test
    fun theScreenShowsTheSalesNameAndPricesFromTheServer() {
        val detail = openFromCart(1001L, 1L)
        val info = ((detail.getBindingView() as ShopDetailView).binding as ShopDetailBinding).defaultInformationView.binding
        // The name comes with the cart row's extras at once, the prices with the server's sale.
        val discountPrice = AppConfig.currency.format(java.math.BigDecimal("18.5"), true)
        awaitMain { info.discountPriceTextView.text.toString() == discountPrice }
        assertEquals("First Light (CD)", info.nameTextView.text.toString())
        assertEquals(AppConfig.currency.format(java.math.BigDecimal("20.0"), true), info.priceTextView.text.toString())
        assertEquals(View.VISIBLE, info.priceTextView.visibility)
    }

    @Test
    fun aSaleWithNoStockLeftShowsSoldOutAndOffersNoBuying() {
        // Every option of sale 1001 is set to zero stock before the detail opens.
        for (option in shop.state.sale(1001L)["options"] as List<*>) (option as MutableMap<String, Any?>)["stock"] = 0L
        val detail = openFromCart(1001L, 1L)
        val binding = (detail.getBindingView() as ShopDetailView).binding as ShopDetailBinding
        awaitMain { binding.footerLayout.visibility == View.VISIBLE }
        // Sold out shows the disabled status text and hides the buy button altogether.
        assertEquals(View.VISIBLE, binding.disableStatusTextView.visibility)
        assertEquals(detail.getString(co.valmetro.weply.R.string.t_sold_out), binding.disableStatusTextView.text.toString())
        assertEquals(View.GONE, binding.footerRightTextView.visibility)
    }

    @Test
    fun thePickerHoldsAMemberToWhatIsLeftOfTheirLimit() {
        // At most 3 a member, of which 2 are left to this one.
        shop.state.sale(2001L).putAll(mapOf("orderLimitType" to "GOODS", "isOrderLimitedPerUser" to true,
            "goodsOrderLimit" to mapOf("minOrderQuantity" to 0, "maxOrderQuantity" to 3, "availableQuantity" to 2)))
        val detail = openFromCart(2001L, 2L)
        val optionBinding = detail.openPicker()
        // One option: a member's picker starts on it, one of it.
        awaitMain { layOutScreen(detail.window.decorView); optionBinding.countRecyclerView.childCount == 1 }
        val row = optionBinding.countRecyclerView.getChildAt(0)
        val count = row.findViewById<TextView>(co.valmetro.weply.R.id.countEditText)
        val plus = row.findViewById<View>(co.valmetro.weply.R.id.plusImageView)
        assertEquals("1", count.text.toString())
        // Two taps: 1 becomes 2, and the second tap cannot pass the 2 left, so the count stays 2
        // and plus turns disabled.
        plus.performClick()
        plus.performClick()
        // The block returns true at once, so this only runs one more layout before the asserts.
        awaitMain { layOutScreen(detail.window.decorView); true }
        assertEquals("2", count.text.toString())
        assertEquals(false, plus.isEnabled)

        // The cart held the sale the detail was opened from: taken out, the cart shows what the picker adds.
        shop.state.cart.clear()
        optionBinding.addToCartButton.performClick()
        awaitMain { shop.state.cart.isNotEmpty() }
        assertEquals(9101L, (shop.state.cart[0]["saleStockId"] as Number).toLong())
        assertEquals(2L, (shop.state.cart[0]["quantity"] as Number).toLong())
    }

    /** With a sale-wide minimum and maximum, counts that together pass the maximum are refused at the cart button. */
    @Test
    fun countsOfSeveralOptionsPastTheSalesMaximumAreRefused() {
        // At least 1 and at most 3 of the hoodie, in sizes M and L together.
        shop.state.sale(1002L).putAll(mapOf("orderLimitType" to "GOODS",
            "goodsOrderLimit" to mapOf("minOrderQuantity" to 1, "maxOrderQuantity" to 3, "availableQuantity" to 8)))
        val detail = openFromCart(1002L, 1L)
        val optionBinding = detail.openPicker()
        awaitMain { layOutScreen(detail.window.decorView); optionBinding.optionRecyclerView.childCount == 2 }
        clickableWithText(optionBinding.optionRecyclerView, "M").performClick()
        awaitMain { layOutScreen(detail.window.decorView); optionBinding.countRecyclerView.childCount == 1 }
        // After M is picked the option list is hidden, and tapping selectOptionLayout brings it
        // back for L.
        optionBinding.selectOptionLayout.performClick()
        awaitMain { layOutScreen(detail.window.decorView); optionBinding.optionRecyclerView.visibility == View.VISIBLE }
        clickableWithText(optionBinding.optionRecyclerView, "L").performClick()
        awaitMain { layOutScreen(detail.window.decorView); optionBinding.countRecyclerView.childCount == 2 }
        // Two of each: four in all.
        for (i in 0 until 2) optionBinding.countRecyclerView.getChildAt(i).findViewById<View>(co.valmetro.weply.R.id.plusImageView).performClick()
        awaitMain { layOutScreen(detail.window.decorView); true }

        shop.state.cart.clear()
        optionBinding.addToCartButton.performClick()
        // The wait accepts either outcome, so a wrongly accepted add fails the asserts below
        // instead of timing out.
        val refused = { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts().any { "You can order up to 3 items" in it } }
        awaitMain { shop.state.cart.isNotEmpty() || refused() }
        assertTrue(shop.state.cart.isEmpty())
        assertTrue(refused())
    }

    /** A count changed while the picked options' list lays out is redrawn once the layout is done. */
    @Test
    fun aCountChangedDuringTheListsLayoutIsRedrawnAfterIt() {
        val detail = openFromCart(2001L, 2L)
        val optionBinding = detail.openPicker()
        awaitMain { layOutScreen(detail.window.decorView); optionBinding.countRecyclerView.childCount == 1 }
        val row = optionBinding.countRecyclerView.getChildAt(0)
        val count = row.findViewById<TextView>(co.valmetro.weply.R.id.countEditText)
        // The plus is tapped once from inside the list's next layout.
        var tapped = false
        optionBinding.countRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, v: View, parent: RecyclerView, state: RecyclerView.State) {
                if (!tapped) { tapped = true; row.findViewById<View>(co.valmetro.weply.R.id.plusImageView).performClick() }
            }
        })
        layOutScreen(detail.window.decorView)
        assertTrue(tapped)
        // Right after that layout the count still reads 1; only a later pass shows 2.
        assertEquals("1", count.text.toString())
        awaitMain { layOutScreen(detail.window.decorView); count.text.toString() == "2" }
    }

    @Test
    fun theSalesImageTapOpensTheGalleryOnThatImageAndItsBackClosesIt() {
        shop.state.sale(1001L)["thumbnailImageUrls"] = listOf("images/1001.png", "images/1001b.png", "images/1001c.png")
        val detail = openFromCart(1001L, 1L)
        val binding = (detail.getBindingView() as ShopDetailView).binding as ShopDetailBinding
        awaitMain { layOutScreen(detail.window.decorView); binding.imageRecyclerView.childCount > 0 }
        // The row at position 1 is tapped, so the gallery must open on that index, not on 0.
        binding.imageRecyclerView.scrollToPosition(1)
        awaitMain { layOutScreen(detail.window.decorView); binding.imageRecyclerView.findViewHolderForAdapterPosition(1) != null }
        binding.imageRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The started intent carries the image list and index that the gallery is built from.
        val started = shadowOf(detail).nextStartedActivityForResult
        assertEquals(ImageListActivity::class.java.name, started.intent.component!!.className)
        val gallery = Robolectric.buildActivity(ImageListActivity::class.java, started.intent).setup().get()
        val slider = (gallery.getBindingView() as ImageListView).binding
        assertEquals(3, slider.viewPager.adapter!!.count)
        assertEquals(1, slider.viewPager.currentItem)
        assertEquals(3, slider.indicator.dotCount)
        assertTrue(detail.getString(co.valmetro.weply.R.string.t_product_images) in texts(slider.toolbarView))

        // The toolbar's back icon finishes the gallery.
        slider.toolbarView.findViewById<View>(co.valmetro.weply.R.id.beckImageView).performClick()
        assertTrue(gallery.isFinishing)
    }

    /** A sale's banner: its tap opens the banner's page in the in-app browser. */
    @Test
    fun theSalesBannerOpensItsPageInTheInAppBrowser() {
        shop.state.sale(1001L)["banner"] = linkedMapOf("title" to "On tour", "link" to "${shop.server.url}banner/tour",
            "linkType" to "INTERNAL", "exposeType" to "BANNER_IMAGE_TEXT")
        val detail = openFromCart(1001L, 1L)
        val banner = ((detail.getBindingView() as ShopDetailView).binding as ShopDetailBinding).defaultInformationView.binding.shopDetailBannerView
        awaitMain { banner.visibility == View.VISIBLE }
        var web: android.content.Intent? = null
        // Each poll clicks again and drains the recorded starts until one targets the web
        // activity. Other started intents are discarded along the way.
        awaitMain {
            banner.performClick()
            web = generateSequence { shadowOf(detail).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == WebIntents.WEB_ACTIVITY }
            web != null
        }
        assertEquals("${shop.server.url}banner/tour", web!!.getStringExtra("url"))
    }

    @Test
    fun aGalleryOpenedWithNoImagesClosesAtOnce() {
        // An empty image list at index 0.
        val intent = imagelist.ImageListRouter.createIntent(RuntimeEnvironment.getApplication(), "Images", emptyList(), 0)
        val gallery = Robolectric.buildActivity(ImageListActivity::class.java, intent).setup().get()
        assertTrue(gallery.isFinishing)
    }

    @Test
    fun buyNowOpensTheCheckoutOnThePickedOption() {
        val detail = openFromCart(1001L, 1L)
        val optionBinding = detail.openPicker()
        awaitMain { layOutScreen(detail.window.decorView); optionBinding.optionRecyclerView.childCount == 2 }
        clickableWithText(optionBinding.optionRecyclerView, "Version A").performClick()
        awaitMain { layOutScreen(detail.window.decorView); optionBinding.countRecyclerView.childCount == 1 }

        optionBinding.buyNowButton.performClick()
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        awaitMain { started = shadowOf(detail).nextStartedActivityForResult; started != null }
        assertEquals(co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity::class.java.name, started!!.intent.component!!.className)
        val checkout = Robolectric.buildActivity(co.valmetro.weply.screen.shop.checkout.ShopCheckoutActivity::class.java, started!!.intent).setup().get()
        // The finally block removes the checkout from ActivityStack.activities whether or not the
        // asserts pass.
        try {
            val presenter = checkout.getPresenter2() as co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
            awaitMain { presenter.orderCheckout != null }
            // The checkout is for the picked option only: stock 9001, quantity 1.
            assertEquals(listOf(9001L), presenter.checkoutItemList.map { it.saleStockIds }.flatten())
            assertEquals(listOf(1), presenter.checkoutItemList.map { it.quantity })
        } finally {
            app.config.ActivityStack.activities.remove(checkout)
        }
    }

    /** A picked option's delete tapped while its add to cart is under way is not taken: the option stays listed, and it is what the cart gets. */
    @Test
    fun aDeleteTappedWhileAddingToTheCartLeavesTheOptionListed() {
        val detail = openFromCart(1001L, 1L)
        val optionBinding = detail.openPicker()
        awaitMain { layOutScreen(detail.window.decorView); optionBinding.optionRecyclerView.childCount == 2 }
        clickableWithText(optionBinding.optionRecyclerView, "Version A").performClick()
        awaitMain { layOutScreen(detail.window.decorView); optionBinding.countRecyclerView.childCount == 1 }

        shop.state.cart.clear()
        optionBinding.addToCartButton.performClick()
        // Delete is tapped right after add to cart, before the add has come back.
        optionBinding.countRecyclerView.getChildAt(0).findViewById<View>(co.valmetro.weply.R.id.deleteImageView).performClick()
        awaitMain { shop.state.cart.isNotEmpty() }
        assertEquals(9001L, (shop.state.cart[0]["saleStockId"] as Number).toLong())
        layOutScreen(detail.window.decorView)
        // The option survives the delete and is the one that reached the cart.
        assertEquals(1, optionBinding.countRecyclerView.childCount)
    }

    @Test
    fun theShareButtonSharesTheSalesLinkOnTheShopsShareAddress() {
        shop.state.sale(1001L)["isShareEnable"] = true
        val detail = openFromCart(1001L, 1L)
        val binding = (detail.getBindingView() as ShopDetailView).binding as ShopDetailBinding
        awaitMain { binding.footerLayout.visibility == View.VISIBLE }
        // The toolbar's cart, then its share.
        val menu = binding.toolbarView.findViewById<ViewGroup>(co.valmetro.weply.R.id.menuItemLayout)
        // With sharing enabled the toolbar has two items, cart then share.
        assertEquals(2, menu.childCount)
        menu.getChildAt(1).findViewById<View>(co.valmetro.weply.R.id.menuItemImageView).performClick()

        // The share is an ACTION_SEND whose text is the environment's share address plus the
        // sale's path.
        val shared = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(android.content.Intent.ACTION_SEND, shared.action)
        assertEquals("First Light (CD)", shared.getStringExtra(android.content.Intent.EXTRA_TITLE))
        assertEquals(network.ServerConfig.resolveEnvironment().shareUrl + "static/shares/sale/1001",
            shared.getStringExtra(android.content.Intent.EXTRA_TEXT))
        assertEquals(false, (detail.getPresenter2() as ShopDetailPresenter).isLocked())
    }
}
