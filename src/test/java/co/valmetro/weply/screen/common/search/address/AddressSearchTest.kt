/*
 * Exercises the new shipping address form's searches for each country against the rule's shop
 * server. form() goes from My tab through the address book to its add form. search() taps a field,
 * builds the screen it started, types a keyword, waits for rows and lays them out, taps the
 * matching row, and returns the OK result to the form. Korea searches by keyword, Japan by zip
 * code, and the US by autocomplete followed by place details. Both US tests then fill the rest of
 * the form through submit(). One expects the validated address to be saved; the other expects a
 * city mismatch dialog and nothing saved.
 */
package co.valmetro.weply.screen.common.search.address

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmetro.weply.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.dialogTexts
import testsupport.layOut
import testsupport.pickCountry
import testsupport.rowWithText
import testsupport.settle
import testsupport.signOut
import testsupport.startedBy
import testsupport.tap

/** The address form's searches, each against the address services' replacement on the shop server. */
@RunWith(RobolectricTestRunner::class)
class AddressSearchTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun signedOut() {
        settle()
        signOut()
    }

    /** My tab, the address book, its add button: the new-address form. */
    private fun form(): Activity {
        val main = MyTab().host
        main.findViewById<View>(R.id.shippingAddressTextView).tap()
        val book = startedBy(main).get()
        awaitMain { true }
        book.findViewById<View>(R.id.addTextView).tap()
        return startedBy(book).get()
    }

    /** Opens the search [field] starts, types [keyword], taps the row showing [row] and hands the pick back to [form]. */
    private fun search(form: Activity, field: View, keyword: String, row: String): Activity {
        field.tap()
        val started = shadowOf(form).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val search = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        search.findViewById<EditText>(R.id.searchAddressEditText).setText(keyword)
        val list = search.findViewById<RecyclerView>(R.id.addressRecyclerView)
        // The condition only needs at least one result row before the list is laid out.
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        // The list is laid out so its rows exist as views that rowWithText can find.
        layOut(list)
        list.rowWithText(row).tap()
        awaitMain { search.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // The search's result intent reaches the form under the request intent that started the
        // search.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        return search
    }

    @Test
    fun koreaKeywordSearchFillsTheForm() {
        val form = form()
        // pickCountry takes a country code, its calling code, and the address view the form shows
        // for that country.
        pickCountry(form, R.id.selectShippingCountryTextView, "KR", "82", R.id.addressKoreaView)
        val korea = form.findViewById<View>(R.id.addressKoreaView)
        // For Korea the search starts from addressTextView, and the row is picked by its zip code
        // 06236.
        search(form, korea.findViewById(R.id.addressTextView), "테헤란로", "06236")
        assertEquals("06236", korea.findViewById<TextView>(R.id.zipCodeTextView).text.toString())
        assertEquals("서울특별시 강남구 테헤란로 152", korea.findViewById<TextView>(R.id.addressTextView).text.toString())
    }

    @Test
    fun japanZipCodeSearchFillsTheForm() {
        val form = form()
        pickCountry(form, R.id.selectShippingCountryTextView, "JP", "81", R.id.addressJapanView)
        val japan = form.findViewById<View>(R.id.addressJapanView)
        // For Japan the search starts from the zip field. The picked row fills all four fields,
        // and its full zip code 1000005 replaces the typed keyword.
        search(form, japan.findViewById(R.id.zipCodeTextView), "100000", "丸の内")
        assertEquals(listOf("1000005", "東京都", "千代田区", "丸の内"),
            listOf(R.id.zipCodeTextView, R.id.provinceTextView, R.id.cityTextView, R.id.addressTextView).map { japan.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun usAutocompleteAndPlaceDetailsFillTheForm() {
        val form = form()
        pickCountry(form, R.id.selectShippingCountryTextView, "US", "1", R.id.addressUSView)
        val us = form.findViewById<View>(R.id.addressUSView)
        // For the US the search starts from addressEditText, and the picked suggestion fills the
        // street, city, state and zip fields.
        search(form, us.findViewById(R.id.addressEditText), "amphitheatre", "1600 Amphitheatre Parkway")
        assertEquals(listOf("1600 Amphitheatre Parkway", "Mountain View", "CA", "94043"),
            listOf(R.id.addressEditText, R.id.cityEditText, R.id.stateEditText, R.id.zipCodeEditText).map { us.findViewById<TextView>(it).text.toString() })

        // The UPS address validation finds the address as it is, so the form saves it.
        submit(form)
        awaitMain { form.isFinishing }
        @Suppress("UNCHECKED_CAST")
        val saved = (shop.state.addresses["shipping"] as List<Map<String, Any?>>).single()["address"] as Map<*, *>
        assertEquals(listOf("Mountain View", "94043"), listOf(saved["locality"], saved["postalCode"]))
    }

    @Test
    fun aUsCityThatIsNotTheZipCodesIsShownItsCandidateAndNotSaved() {
        val form = form()
        pickCountry(form, R.id.selectShippingCountryTextView, "US", "1", R.id.addressUSView)
        val us = form.findViewById<View>(R.id.addressUSView)
        search(form, us.findViewById(R.id.addressEditText), "350 5th", "350 5th Avenue")
        // Overwriting the city after the search makes it disagree with the zip code the search
        // filled in.
        us.findViewById<EditText>(R.id.cityEditText).setText("Brooklyn")
        submit(form)
        // The dialog names the ZIP code's city (an earlier dialog of the start may still be the latest until it shows).
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts().any { it.contains("City Brooklyn is not valid. Did you mean New York?") } }
        // Passes whether the shipping list is missing or empty, since both give null.
        assertEquals(null, (shop.state.addresses["shipping"] as List<*>?)?.firstOrNull())
    }

    /** Names the receiver, gives the second line and phone, ticks the consent and submits. */
    private fun submit(form: Activity) {
        // Each name field sits inside a parent view, so the lookup goes through that parent first.
        fun type(parent: Int, id: Int, text: String) = form.findViewById<View>(parent).findViewById<EditText>(id).setText(text)
        type(R.id.nameView, R.id.topNameEditText, "Mina")
        type(R.id.nameView, R.id.bottomNameEditText, "Park")
        // address2EditText is looked up inside addressUSView, so submit works only once the US
        // address view is showing.
        type(R.id.addressUSView, R.id.address2EditText, "Suite 2")
        form.findViewById<EditText>(R.id.phoneNumberEditText).setText("6505550100")
        // The terms are tapped before confirm, as the form is submitted with consent ticked.
        form.findViewById<View>(R.id.termsTextView).tap()
        form.findViewById<View>(R.id.confirmTextView).tap()
    }
}
