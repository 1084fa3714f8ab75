/*
 * Drives the raffle survey as the entry screen starts it. openFromEntry picks a language,
 * confirms, builds the survey from the captured intent and waits for seven question rows. One test
 * answers every row: two names, a date, a radio, a checkbox, a comment, and a photo that goes
 * through the permission screen and the Matisse picker. It then agrees, submits and confirms, and
 * checks that the survey and the entry finish, a done URL opens, and the server's recorded entry
 * holds each answer. The other test submits again and again, reading the latest toast each time to
 * see each missing item reported in order. It then checks that an earlier entry brings a refusal
 * dialog and the form stays open.
 */
package co.valmetro.weply.screen.common.raffle.survey

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import co.valmetro.weply.R
import co.valmetro.weply.screen.common.raffle.entry.RaffleEntryActivity
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.jsonOf
import stubserver.obj
import testsupport.dialogTexts
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.openRaffleEntry

/** The raffle form as the raffle entry (from the raffle guide's button) opens it: language chosen, form loaded from the shop server. */
@RunWith(RobolectricTestRunner::class)
class RaffleSurveyTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun after() = f2.Session.clear()

    /**
     * Set only in openFromEntry. Both tests use it after that, to pass the survey's result back or
     * to read its state.
     */
    private lateinit var entry: RaffleEntryActivity
    private lateinit var surveyIntent: Intent

    private fun openFromEntry(): RaffleSurveyActivity {
        entry = openRaffleEntry()
        val group = entry.findViewById<RadioGroup>(R.id.languageRadioGroup)!!
        awaitMain { group.childCount == 3 }
        // Checking id 1 is what makes the stored entry's languageCode "en" in the first test.
        group.check(1)
        entry.findViewById<View>(R.id.confirmTextView)!!.performClick()
        val started = shadowOf(entry).nextStartedActivityForResult
        surveyIntent = started.intent
        val survey = Robolectric.buildActivity(RaffleSurveyActivity::class.java, surveyIntent).setup().get()
        // Seven rows match answer indexes 0 to 6 in the stored results.
        awaitMain { survey.findViewById<LinearLayout>(R.id.surveyLayout)!!.childCount == 7 }
        return survey
    }

    /**
     * Runs the main looper's queued tasks, so dialog and toast work posted by a click happens
     * before the next read.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    private fun RaffleSurveyActivity.row(index: Int): View = findViewById<LinearLayout>(R.id.surveyLayout)!!.getChildAt(index)

    /**
     * Returns the text of R.id.textView in the latest toast's view, or null if there is no toast
     * or it has no view. Each call reads whatever toast was shown last.
     */
    private fun RaffleSurveyActivity.submit(): String? {
        findViewById<View>(R.id.confirmTextView)!!.performClick()
        idle()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.textView)?.text?.toString()
    }

    @Test
    fun theFormFromTheEntryIsAnsweredAndEntered() {
        val survey = openFromEntry()
        assertEquals("Signed poster raffle", survey.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        survey.row(0).findViewById<EditText>(R.id.nameEditText).setText("Kim")
        survey.row(1).findViewById<EditText>(R.id.nameEditText).setText("Minji")
        survey.row(2).findViewById<View>(R.id.birthdayTextView).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog months count from zero, so (2001, 2, 5) is 5 March 2001 and is
            // stored as "2001-03-05".
            updateDate(2001, 2, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        // Child 1 of row 3's radio group and child 1 of row 4's check layout end up as answerIds
        // 42 and 52 in the assertions below.
        survey.row(3).findViewById<RadioGroup>(R.id.radioGroup).check(survey.row(3).findViewById<RadioGroup>(R.id.radioGroup).getChildAt(1).id)
        (survey.row(4).findViewById<LinearLayout>(R.id.checkLayout).getChildAt(1) as CheckBox).isChecked = true
        survey.row(5).findViewById<EditText>(R.id.commentEditText).setText("Thank you")
        // The photo: the permission screen says yes, then the picker hands back the file made for it.
        val photo = File(survey.cacheDir, "picker/me.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        survey.row(6).findViewById<View>(R.id.photoImageView).performClick()
        // The first screen started for a result is the permission screen. Returning OK with no
        // data lets the survey go on and start the picker.
        shadowOf(survey).receiveResult(shadowOf(survey).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        val pick = shadowOf(survey).nextStartedActivityForResult.intent
        // The Matisse picker is built from the survey's intent, and its result code and intent are
        // handed straight back.
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, pick).setup().get()
        shadowOf(survey).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The delete icon on row 6 becomes visible once a photo is attached.
        assertEquals(View.VISIBLE, survey.row(6).findViewById<View>(R.id.photoDeleteImageView).visibility)
        // Both the first agreement row and agreeTextView are clicked. The second test shows that
        // the agreement row alone still gives the required-agreements toast.
        survey.findViewById<LinearLayout>(R.id.agreementLayout)!!.getChildAt(0).performClick()
        survey.findViewById<View>(R.id.agreeTextView)!!.performClick()
        survey.submit()
        // Submitting opens a confirmation dialog, and the entry is sent only through its positive
        // button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveTextView).performClick()

        // The survey finishes only after the server's answer comes back on the main thread, so
        // this waits for it.
        awaitMain { survey.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(survey).resultCode)
        // The entry takes the form's OK and closes too.
        shadowOf(entry).receiveResult(surveyIntent, shadowOf(survey).resultCode, null)
        assertTrue(entry.isFinishing)
        // After a successful entry the survey starts a screen whose "url" extra is the done page
        // for raffle 31.
        assertEquals("https://raffle.example/31/done", shadowOf(survey).nextStartedActivity.getStringExtra("url"))
        // Finds raffle 31 in the server's state and reads the "entered" object stored for it when
        // the entry is sent.
        val entered = shop.state.raffles.map { it.obj() }.first { (it["raffleId"] as Number).toLong() == 31L }["entered"].obj()
        assertEquals("en", entered["languageCode"])
        val answers = entered["results"] as List<*>
        // The first three answers are free text under "subjective": family name, given name and
        // birth date, in row order.
        assertEquals(listOf("Kim", "Minji", "2001-03-05"), answers.take(3).map { (it.obj()["answer"].obj())["subjective"] })
        // Rows 3 and 4 store their choices as lists of ids under "answerIds". Each list has one id
        // because one option was chosen in each row.
        assertEquals(listOf(listOf(42L), listOf(52L)), (3..4).map { i -> (answers[i].obj()["answer"].obj()["answerIds"] as List<*>).map { (it as Number).toLong() } })
        assertEquals("Thank you", answers[5].obj()["answer"].obj()["subjective"])
        assertEquals(Uri.fromFile(photo).toString(), answers[6].obj()["answer"].obj()["subjective"])
    }

    @Test
    fun unansweredQuestionsUncheckedAgreementsAndTheServersRefusalStopTheEntry() {
        val survey = openFromEntry()
        // With nothing filled in, the first message is the one for the family name in row 0.
        assertEquals(survey.getString(R.string.t_raffle_please_enter_your_last_family_name_to_continue), survey.submit())
        survey.row(0).findViewById<EditText>(R.id.nameEditText).setText("Kim")
        // A first name of only spaces still counts as unanswered.
        survey.row(1).findViewById<EditText>(R.id.nameEditText).setText("   ")
        assertEquals(survey.getString(R.string.t_raffle_please_enter_your_first_given_name_to_continue), survey.submit())
        survey.row(1).findViewById<EditText>(R.id.nameEditText).setText("Minji")
        assertEquals(survey.getString(R.string.t_raffle_please_enter_your_date_of_birth_to_continue), survey.submit())
        survey.row(2).findViewById<View>(R.id.birthdayTextView).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(survey.getString(R.string.t_raffle_please_review_the_required_selection_to_continue), survey.submit())
        // Once row 3 is chosen, the next message is about agreements, so rows 4 to 6 are not
        // required on this form.
        survey.row(3).findViewById<RadioGroup>(R.id.radioGroup).check(survey.row(3).findViewById<RadioGroup>(R.id.radioGroup).getChildAt(0).id)
        assertEquals(survey.getString(R.string.t_raffle_please_review_the_required_agreements_to_continue), survey.submit())
        survey.findViewById<LinearLayout>(R.id.agreementLayout)!!.getChildAt(0).performClick()
        // Resetting makes the next submit's return value come from a new toast, not the previous
        // one with the same text.
        ShadowToast.reset()
        assertEquals(survey.getString(R.string.t_raffle_please_review_the_required_agreements_to_continue), survey.submit())
        // No entry has reached the server yet, because every submit so far was stopped on the
        // device.
        assertNull(shop.state.raffles.map { it.obj() }.first()["entered"])
        // After an earlier entry the server refuses this one: its message shows and the form stays open.
        shop.state.raffles.map { it.obj() }.first()["entered"] = jsonOf()
        survey.findViewById<View>(R.id.agreeTextView)!!.performClick()
        survey.submit()
        // The refusal comes only after the confirmation dialog's positive button sends the entry.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveTextView).performClick()
        awaitMain { "Already entered" in dialogTexts() }
        // After the refusal the survey stays open.
        assertTrue(!survey.isFinishing)
    }
}
