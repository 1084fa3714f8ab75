/*
 * Robolectric tests of the QR voucher for a paid on-site pickup order, on its detail screen and on
 * its thank-you screen. Before each test, order 200004 is added to the stub server by copying
 * order 200002 and turning each of its items into an ON_SITE_PICKUP with a QR message. Each test
 * signs in, opens a screen for 200004 and waits for the voucher image, then checks that the bitmap
 * width is 202 dp in pixels. The save test also replaces the media store's first row with an
 * in-memory stream and answers the permission request itself.
 */
package co.valmetro.weply.screen.my.orders

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.databinding.OrderCompleteBindingBase
import app.databinding.OrderDetailBinding
import app.order.detail.OrderDetailView2
import app.util.DisplayUtils
import app.worker.ActivityArgs
import co.valmetro.weply.R
import co.valmetro.weply.screen.my.orders.detail.OrderDetailActivity
import co.valmetro.weply.screen.shop.thankyou.ThankYouActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.jsonOf
import stubserver.list
import stubserver.obj
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.latestToastText
import testsupport.signIn
import testsupport.signOut
import thankyou.ThankYouActivity2

/** A pickup order's voucher: the QR code of the pickup's QR message, on the order's detail and on its thank-you screen. */
@RunWith(RobolectricTestRunner::class)
class PickupVoucherTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() = signOut()

    /** Order 200004: a paid on-site pickup whose pickup carries a QR message. */
    @Before
    fun aPaidPickupOrder() {
        // first throws if the server state has no order 200002, which fails every test before it
        // runs.
        val seed = shop.state.orders.first { it["orderSheetNumber"].toString() == "200002" }
        // The order map is copied, so the seed's own number and items are left untouched.
        shop.state.orders.add(LinkedHashMap(seed).apply {
            put("orderSheetNumber", 200004L)
            // Each item gets its own map too, so the pickup fields are added only to 200004's
            // items, not to 200002's.
            put("orderItems", seed["orderItems"].list().map { item ->
                LinkedHashMap(item.obj()).apply {
                    put("sectionType", "ON_SITE_PICKUP")
                    put("pickupInfo", jsonOf("qrMessage" to "PICKUP-200004"))
                }
            })
        })
    }

    /**
     * The cast fails the test unless the drawable is a BitmapDrawable, and the result is that
     * bitmap's pixel width.
     */
    private fun size(bitmapOf: () -> android.graphics.drawable.Drawable?): Int = (bitmapOf() as BitmapDrawable).bitmap.width

    @Test
    fun thePickupOrdersDetailShowsItsQrVoucher() {
        signIn()
        // The order detail's launch helper, as the order list and the thank-you screen's link open it.
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, ActivityArgs(14).createIntent(RuntimeEnvironment.getApplication(), 200004L)).setup().get()
        val binding = (detail.getBindingView() as OrderDetailView2).binding as OrderDetailBinding
        val voucher = binding.saveVoucherView.binding
        // The QR bitmap is set only after the detail has loaded, so this waits for it.
        awaitMain { voucher.barcodeImageView.drawable != null }
        assertEquals(View.VISIBLE, voucher.saveVoucherLayout.visibility)
        // The expected width is 202 dp converted for the detail activity's density.
        assertEquals(DisplayUtils.dpToPx(detail, 202f), size { voucher.barcodeImageView.drawable })
        // A pickup is not shipped: the customer's card, and no shipping address card.
        awaitMain { detail.getString(R.string.t_orderdetail_customer) in testsupport.texts(binding.informationLayout) }
        // This checks, after the customer card has shown, that the shipping address title is
        // absent.
        assertEquals(false, detail.getString(R.string.t_order_details_shipping_address) in testsupport.texts(binding.informationLayout))
    }

    @Test
    fun theDetailsSaveButtonPutsTheVoucherInTheGallery() {
        signIn()
        // The device's media store takes the picture as its first row.
        val stored = java.io.ByteArrayOutputStream()
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // The URI is the one the resolver's first insert into the images table yields, so the
        // saved picture's bytes are written into stored.
        resolver.registerOutputStream(android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/1"), stored)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, ActivityArgs(14).createIntent(RuntimeEnvironment.getApplication(), 200004L)).setup().get()
        val voucher = ((detail.getBindingView() as OrderDetailView2).binding as OrderDetailBinding).saveVoucherView.binding
        awaitMain { voucher.barcodeImageView.drawable != null }
        voucher.saveVoucherTextView.performClick()
        // The storage permission screen answers OK (request 10008); the voucher is saved as a JPEG picture.
        val asked = shadowOf(detail).nextStartedActivityForResult
        assertEquals("WRITE_EXTERNAL_STORAGE", asked.intent.getStringExtra("permission"))
        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, null)
        // The save runs after the permission result comes back, so the test waits for its toast.
        awaitMain { latestToastText() != null }
        assertEquals(detail.getString(R.string.t_save_voucher), latestToastText())
        // single fails unless exactly one picture row was inserted, and that row's display name
        // includes the order number.
        assertEquals("weply_200004.jpg", resolver.insertStatements.single().contentValues.getAsString("_display_name"))
        assertEquals(listOf<Byte>(-1, -40), stored.toByteArray().take(2))
    }

    @Test
    fun thePickupOrdersThankYouScreenShowsItsQrVoucher() {
        signIn()
        // What the checkout's handleCheckoutResult opens once the pickup is paid.
        val thanks = Robolectric.buildActivity(ThankYouActivity::class.java,
            Intent().putExtra("orderSheetNumber", 200004L)).setup().get()
        // The thank-you screen reads the order number from the orderSheetNumber extra.
        val binding = (thanks.bindingView as ThankYouActivity2).binding as OrderCompleteBindingBase
        val icon = binding.orderVoucherView.findViewById<android.widget.ImageView>(R.id.barcodeImageView)
        // Waiting for a BitmapDrawable, not just any drawable, keeps a placeholder from ending the
        // wait and makes sure size's cast succeeds.
        awaitMain { icon.drawable is BitmapDrawable }
        assertEquals(DisplayUtils.dpToPx(thanks, 202f), size { icon.drawable })
    }
}
