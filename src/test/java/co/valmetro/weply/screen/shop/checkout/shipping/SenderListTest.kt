/*
 * Tests SyvaZaListActivity, which loads senders from the stub server's addresses["senders"] and
 * lists them in a RecyclerView followed by one footer row. On confirm it finishes with the chosen
 * sender parceled under syvaZa. A sender passed in the intent's syvaZa extra stays chosen until
 * another row is tapped. The tests also cover the hidden add button at ten senders and, with no
 * senders, an empty note and a confirm that sets no result.
 */
package co.valmetro.weply.screen.shop.checkout.shipping

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import co.valmetro.weply.R
import co.valmetro.weply.entity.UserSyvaZa
import co.valmetro.weply.entity.parcel.UserSyvaZaParcel
import co.valmetro.weply.screen.shop.checkout.shipping.sender.list.SyvaZaListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.jsonOf
import stubserver.list
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.layOut
import testsupport.rowWithText
import testsupport.tap

/** The checkout's sender list, which nothing in the built program opens yet: from its own intent. */
@RunWith(RobolectricTestRunner::class)
class SenderListTest {
    @get:Rule
    val shop = ShopServerRule()

    /**
     * Builds one stub sender record; all of them share the last name and the phone, so rows differ
     * only by id, first name, email and the default flag.
     */
    private fun sender(id: Long, first: String, email: String, default: Boolean) = jsonOf(
        "userSyvaZaId" to id, "firstName" to first, "lastName" to "Kim", "email" to email, "isDefaultSender" to default,
        "phoneNumber" to jsonOf("countryCallingCode" to "82", "number" to "1012345678")
    )

    @Test
    fun theListHandsBackTheSenderPickedAndAnEditTapOpensNothing() {
        shop.state.addresses["senders"].list().addAll(listOf(
            sender(7L, "Mina", "mina@example.com", true), sender(8L, "Joon", "joon@example.com", false)))
        val intent = Intent(RuntimeEnvironment.getApplication(), SyvaZaListActivity::class.java)
        val list = Robolectric.buildActivity(SyvaZaListActivity::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.shippingAddressRecyclerView)
        // Two senders and the footer note
        awaitMain { (rows.adapter?.itemCount ?: 0) == 3 }
        // The RecyclerView creates its row views only after layout, and rowWithText needs those
        // views to exist.
        layOut(rows)
        // A row's Edit opens nothing; its check takes the screen's click lock, which lets go after 5 s.
        rows.rowWithText("mina@example.com").findViewById<View>(R.id.editTextView).tap()
        // A null next started activity shows that the Edit tap started nothing.
        assertNull(shadowOf(list).nextStartedActivity)
        // The main looper is advanced past the 5 s click lock, otherwise the next row tap would be
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Tapping Joon's row chooses sender 8 in place of the default, Mina.
        rows.rowWithText("joon@example.com").tap()
        list.findViewById<View>(R.id.confirmTextView).tap()

        assertEquals(true, list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        val picked = shadowOf(list).resultIntent.getParcelableExtra<UserSyvaZaParcel>("syvaZa")!!.userSyvaZa
        assertEquals(8L, picked.userSyvaZaId)
        assertEquals("joon@example.com", picked.email)
    }

    private fun open(selected: UserSyvaZa? = null): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SyvaZaListActivity::class.java)
        if (selected != null) intent.putExtra("syvaZa", UserSyvaZaParcel(selected))
        return Robolectric.buildActivity(SyvaZaListActivity::class.java, intent).setup().get()
    }

    @Test
    fun theSenderItCameWithStaysChosenAndTheAddRowGoesAtTen() {
        val senders = shop.state.addresses["senders"].list()
        (1L..10L).forEach { senders.add(sender(it, "Sender$it", "s$it@example.com", it == 1L)) }
        // The intent preselects id 4, although the stub marks sender 1 as the default.
        val list = open(UserSyvaZa().apply { userSyvaZaId = 4L })
        val rows = list.findViewById<RecyclerView>(R.id.shippingAddressRecyclerView)
        // Ten senders plus the footer give 11 items.
        awaitMain { (rows.adapter?.itemCount ?: 0) == 11 }
        // At ten senders the add button is hidden but keeps its space, since the test expects
        // INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, list.findViewById<View>(R.id.addTextView).visibility)
        list.findViewById<View>(R.id.confirmTextView).tap()
        // No row is tapped, so confirm hands back the preselected id 4.
        assertEquals(4L, shadowOf(list).resultIntent.getParcelableExtra<UserSyvaZaParcel>("syvaZa")!!.userSyvaZa.userSyvaZaId)
    }

    @Test
    fun withNoSendersTheEmptyNoteShowsAndConfirmHandsNothingBack() {
        // The stub has no senders, so the preselected id 4 matches no row.
        val list = open(UserSyvaZa().apply { userSyvaZaId = 4L })
        val empty = list.findViewById<View>(R.id.emptyTextView)
        awaitMain { empty.visibility == View.VISIBLE }
        list.findViewById<View>(R.id.confirmTextView).tap()
        // With nothing to choose, confirm leaves the list open and sets no result.
        assertFalse(list.isFinishing)
        assertNull(shadowOf(list).resultIntent)
    }
}
