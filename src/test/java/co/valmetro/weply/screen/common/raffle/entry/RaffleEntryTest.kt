package co.valmetro.weply.screen.common.raffle.entry

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import co.valmetro.weply.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.ShopServerRule
import testsupport.awaitMain

/** The raffle entry as the raffle guide opens it (its raffleId; the guide itself: RaffleGuideTest). */
@RunWith(RobolectricTestRunner::class)
class RaffleEntryTest {
    @get:Rule
    val shop = ShopServerRule()

    @Test
    fun theEntryShowsTheRaffleAndItsLanguagesAndAChoiceEnablesConfirm() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RaffleEntryActivity::class.java).putExtra("raffleId", 31L)
        val entry = Robolectric.buildActivity(RaffleEntryActivity::class.java, intent).setup().get()
        val group = entry.findViewById<RadioGroup>(R.id.languageRadioGroup)!!
        awaitMain { group.childCount == 3 }
        assertEquals("Signed poster raffle", entry.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        assertEquals(listOf("English", "日本語"), (1..2).map { (group.getChildAt(it) as TextView).text.toString() })
        val confirm = entry.findViewById<View>(R.id.confirmTextView)!!
        assertEquals(false, confirm.isEnabled)
        group.check(2)
        assertEquals(true, confirm.isEnabled)
    }
}
