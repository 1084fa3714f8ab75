/*
 * Covers ShopDetailActivity as the cart's sale row opens it, signed in. The tests check the
 * banner's link kinds, the print-on-demand editor reached through the option picker, pull to
 * refresh and the toolbar's cart. Each test seeds sale fields on the stub server before opening
 * the detail, and waits for the footer to show as the sign that the start-up load has landed. The
 * POD tests go on into LanveTroActivity, read its JavaScript bridge, and feed its result back to
 * the detail to see the cart open.
 */
package co.valmetro.weply.screen.shop.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.databinding.ShopDetailBinding
import app.databinding.ShopDetailOptionBinding
import app.dialog.VerticalButtonDialogFragment
import co.valmetro.weply.R
import co.valmetro.weply.screen.pod_editor.LanveTroActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import shop.detail.callbacks.ShopDetailView
import shop.detail.option.ShopDetailOptionView2
import stubserver.jsonOf
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.signOut
import testsupport.openSaleFromCart

/** The product detail's banner link, its print-on-demand editor and its pull to refresh, the detail opened as the cart's sale row opens it. */
@RunWith(RobolectricTestRunner::class)
class ShopDetailPartsTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun tearDown() = signOut()

    /** The detail as the cart tab's row opens it, signed in. */
    private fun open(saleId: Long): ShopDetailActivity = shop.openSaleFromCart(saleId)

    private fun tapBanner(detail: ShopDetailActivity) {
        // The binding is reached through the activity's ShopDetailView, and the casts fail the
        // test at once if the layout's binding type differs.
        val binding = (detail.getBindingView() as ShopDetailView).binding as ShopDetailBinding
        // A tap before the footer shows could reach a banner not yet bound from the loaded sale.
        awaitMain { binding.footerLayout.visibility == View.VISIBLE }
        binding.defaultInformationView.binding.shopDetailBannerView.performClick()
    }

    @Test
    fun theBannersTapOpensItsPageInTheInAppBrowser() {
        // The link points at the stub server, so the in-app browser would be given a URL the test
        // controls.
        val page = shop.server.url + "notices/7"
        shop.state.sale(1001L)["banner"] = jsonOf("title" to "Tour goods", "exposeType" to "BANNER_COLOR_TEXT",
            "backgroundColor" to "#202020", "linkType" to "INTERNAL", "link" to page)
        val detail = open(1001L)
        tapBanner(detail)
        val started = shadowOf(detail).nextStartedActivityForResult
        // An INTERNAL link starts WebActivity for a result, with the link passed in the url extra.
        assertEquals("co.valmetro.weply.screen.common.web.WebActivity", started.intent.component!!.className)
        assertEquals(page, started.intent.getStringExtra("url"))
    }

    @Test
    fun anExternalBannerOpensOutsideAndOneWithoutALinkTypeOpensNothing() {
        // An EXTERNAL link is handed to the system as an ACTION_VIEW intent with the link as its
        // data, not to the in-app browser.
        shop.state.sale(1001L)["banner"] = jsonOf("exposeType" to "BANNER_ONLY", "linkType" to "EXTERNAL", "link" to "https://tour.example/goods")
        val detail = open(1001L)
        tapBanner(detail)
        val outside = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals(Uri.parse("https://tour.example/goods"), outside.data)

        // Sale 2001's banner has a link but no linkType, and tapping it starts nothing.
        shop.state.sale(2001L)["banner"] = jsonOf("exposeType" to "BANNER_ONLY", "link" to "https://tour.example/goods")
        val other = open(2001L)
        tapBanner(other)
        assertNull(shadowOf(other).nextStartedActivity)
    }

    /** Opens the picker of POD sale 1001, picks "Version A" and taps the picker's [button] and the agreement's OK. */
    private fun agreeInPicker(detail: ShopDetailActivity, button: (ShopDetailOptionBinding) -> View) {
        val view = detail.getBindingView() as ShopDetailView
        val binding = view.binding as ShopDetailBinding
        awaitMain { binding.footerLayout.visibility == View.VISIBLE }
        // The footer's right button opens the option picker fragment.
        binding.footerRightTextView.performClick()
        val optionBinding = (view.optionFragment!!.getFragmentView() as ShopDetailOptionView2).binding as ShopDetailOptionBinding
        // The decor view is measured and laid out at 1080×1920 on every wait, so the picker's
        // RecyclerViews create their child rows.
        fun layOut() = detail.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // Sale 1001 is expected to show two option rows.
        awaitMain { layOut(); optionBinding.optionRecyclerView.childCount == 2 }
        var row: View = (0 until optionBinding.optionRecyclerView.childCount).map { optionBinding.optionRecyclerView.getChildAt(it) }
            .first { r -> (r as? ViewGroup)?.let { g -> testsupport.texts(g).contains("Version A") } ?: false }
        // The loop walks down first children until it reaches a view with a click listener,
        // because the row's outer group need not be the clickable one.
        while (!row.hasOnClickListeners()) row = (row as ViewGroup).getChildAt(0)
        row.performClick()
        // Picking an option adds one row to the count list, and after that the buttons act on the
        // picked option.
        awaitMain { layOut(); optionBinding.countRecyclerView.childCount == 1 }
        button(optionBinding).performClick()
        var agreement: VerticalButtonDialogFragment? = null
        // The agreement dialog fragment appears later, so the wait keeps looking until the
        // fragment exists and its dialog has been created.
        awaitMain { agreement = detail.supportFragmentManager.fragments.filterIsInstance<VerticalButtonDialogFragment>().firstOrNull(); agreement?.dialog != null }
        // Accepting the agreement is what lets the chosen button go on to open the editor.
        agreement!!.dialog!!.findViewById<View>(R.id.positiveTextView).performClick()
    }

    @Test
    fun aCustomMadeSalesEditorOpensOnThePickedOptionAndItsDoneOpensTheCart() {
        val sale = shop.state.sale(1001L)
        // enableCustomMadeButton is set only in this test, which taps buyNowButton, whereas the
        // add-to-cart test below leaves it out.
        sale["podInfo"] = jsonOf("editorWebPageUrl" to shop.server.url + "pod/editor", "enableCustomMadeButton" to true)
        (sale["options"] as List<*>).map { it as MutableMap<String, Any?> }.first { it["saleStockId"] == 9001L }["podOptionSellCode"] = "SELL-A"
        val detail = open(1001L)
        agreeInPicker(detail) { it.buyNowButton }

        var next: ShadowActivity.IntentForResult? = null
        awaitMain { next = shadowOf(detail).nextStartedActivityForResult; next != null }
        assertEquals(LanveTroActivity::class.java.name, next!!.intent.component!!.className)
        val url = Uri.parse(next!!.intent.getStringExtra("lanveTroUrl"))
        // The picked option goes into the URL as a JSON list of one entry, SELL-A with a project
        // count of 1.
        assertEquals("""[{"prodOptionSellCode":"SELL-A","projectCount":1}]""", url.getQueryParameter("prodOptionSellCodeList"))
        assertEquals("1001", url.getQueryParameter("custNo"))

        val editor = Robolectric.buildActivity(LanveTroActivity::class.java, next!!.intent).setup().get()
        // The editor's content holds the WebView as its first child.
        val webView = editor.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView
        // The editor page calls the bridge registered under the name "webkit", and the test calls
        // it directly in the same way.
        val bridge = shadowOf(webView).getJavascriptInterface("webkit") as app.lanvetro.LanveTroJsBridge
        // The bridge reports the picked stock 9001 with quantity 1.
        assertEquals("""{"saleItems":[{"quantity":1,"saleStockId":9001}]}""", bridge.getSaleItemList())
        // goCart sets RESULT_OK on the editor, which is then delivered to the detail with no data.
        bridge.goCart()
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        shadowOf(detail).receiveResult(next!!.intent, shadowOf(editor).resultCode, null)
        // On that result the detail opens MainActivity with a deep link whose view is cart.
        val cart = shadowOf(detail).nextStartedActivity
        assertEquals("co.valmetro.weply.screen.main.MainActivity", cart.component!!.className)
        assertEquals("cart", cart.getParcelableExtra<Uri>("deepLink")!!.getQueryParameter("view"))
    }

    @Test
    fun aPodSalesAddToCartOpensTheEditorForTheCart() {
        shop.state.sale(1001L)["podInfo"] = jsonOf("editorWebPageUrl" to shop.server.url + "pod/editor")
        val detail = open(1001L)
        agreeInPicker(detail) { it.addToCartButton }
        var next: ShadowActivity.IntentForResult? = null
        awaitMain { next = shadowOf(detail).nextStartedActivityForResult; next != null }
        assertEquals(LanveTroActivity::class.java.name, next!!.intent.component!!.className)
        // Only the part before the query is compared, since the query depends on the picked
        // option.
        assertEquals(shop.server.url + "pod/editor", next!!.intent.getStringExtra("lanveTroUrl")!!.substringBefore("?"))
    }

    @Test
    fun pullingTheDetailDownLoadsTheSaleAgainAndStopsTheSpinner() {
        val detail = open(1001L)
        val binding = (detail.getBindingView() as ShopDetailView).binding as ShopDetailBinding
        val name = binding.defaultInformationView.binding.nameTextView
        // The name shows at once from the cart row's extras; the start-up load has landed once the footer shows.
        awaitMain { binding.footerLayout.visibility == View.VISIBLE }
        assertEquals("First Light (CD)", name.text.toString())
        // Changing the stub after the first load means only a second load can show the LP name.
        shop.state.sale(1001L)["name"] = "First Light (LP)"
        val refresh = binding.swipeRefreshLayout
        refresh.isRefreshing = true
        // SwipeRefreshLayout keeps its listener in the private field mListener, and reflection
        // calls it the way a pull gesture would, without simulating touches.
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The wait needs both the reloaded name and the spinner stopped.
        awaitMain { name.text.toString() == "First Light (LP)" && !refresh.isRefreshing }
    }

    @Test
    fun theToolbarsCartOpensTheCartAndReportsTheClickToTheServerLog() {
        val detail = open(1001L)
        val binding = (detail.getBindingView() as ShopDetailView).binding as ShopDetailBinding
        awaitMain { binding.footerLayout.visibility == View.VISIBLE }
        val menu = binding.toolbarView.findViewById<ViewGroup>(R.id.menuItemLayout)
        // The toolbar's first menu item is the cart.
        menu.getChildAt(0).findViewById<View>(R.id.menuItemImageView).performClick()
        val cart = shadowOf(detail).nextStartedActivity
        assertEquals("cart", cart.getParcelableExtra<Uri>("deepLink")!!.getQueryParameter("view"))
        // Each logged line is parsed as JSON, and the wait ends once an event labelled cart has
        // reached the stub server.
        awaitMain { shop.state.logs.toTypedArray().map { org.json.JSONObject(it) }.any { it.optString("event_label") == "cart" } }
        val log = shop.state.logs.toTypedArray().map { org.json.JSONObject(it) }.first { it.optString("event_label") == "cart" }
        assertEquals("product_detail", log.getString("event_category"))
        assertEquals("1001", log.getJSONObject("event_property").getString("sale_id"))
    }
}
