/*
 * Opens the raffle entry through openRaffleEntry and waits until its language RadioGroup has three
 * children. Children 1 and 2 are read as the language labels. The test also checks the raffle
 * title and that confirm stays disabled until a language is checked.
 */
package co.valmetro.weply.screen.common.raffle.entry

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import co.valmetro.weply.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.openRaffleEntry

/** The raffle entry as the raffle guide's button opens it (a raffleGuide link, signed in; the guide itself: RaffleGuideTest). */
@RunWith(RobolectricTestRunner::class)
class RaffleEntryTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun after() = f2.Session.clear()

    @Test
    fun theEntryShowsTheRaffleAndItsLanguagesAndAChoiceEnablesConfirm() {
        val entry = openRaffleEntry()
        val group = entry.findViewById<RadioGroup>(R.id.languageRadioGroup)!!
        awaitMain { group.childCount == 3 }
        assertEquals("Signed poster raffle", entry.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        // Only children 1 and 2 are read as language labels, so child 0 is not one of the two
        // languages.
        assertEquals(listOf("English", "日本語"), (1..2).map { (group.getChildAt(it) as TextView).text.toString() })
        val confirm = entry.findViewById<View>(R.id.confirmTextView)!!
        assertEquals(false, confirm.isEnabled)
        // check takes a view id, not an index. Id 2 is checked here, and confirm must become
        // enabled right after.
        group.check(2)
        assertEquals(true, confirm.isEnabled)
    }
}
