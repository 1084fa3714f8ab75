/*
 * Robolectric tests that drive the NX screen and the screens it starts against the shop server
 * rule, checking what is drawn, which intents are started and what the server kept. Most tests
 * begin with openNxFromMyTab, which taps a profile row on the signed-in My tab and returns the
 * started intent; the test then builds MyNXTabActivity from that intent. Each child screen is
 * built from the next intent the parent started, and its result code and intent are fed back to
 * the parent with receiveResult, so each test plays the screens in the order the app would. The
 * view walkers texts, all and withId read whole trees, and layoutAll lays the window out again
 * before every read so that list rows exist. Server-side effects are read from shop.state.
 */
package co.valmetro.weply.screen.my.mynx

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.valmetro.weply.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.list
import stubserver.long
import stubserver.obj
import testsupport.MyTab
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.settle
import testsupport.signOut

@RunWith(RobolectricTestRunner::class)
class MyNXTabTest {
    /**
     * JUnit makes a new test instance for every test, so each test gets its own rule; the survey
     * test reads its state to see the answers the server stored.
     */
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun done() {
        // Queued main-thread work is let run before signOut, so that nothing left from the test
        // runs once the member is gone.
        settle()
        signOut()
    }

    /**
     * Depth-first, in child order: a TextView gives its text, a ViewGroup gives its children's
     * texts, and any other view gives nothing. For example, a layout holding TextView "A" and a
     * frame that wraps TextView "B" gives ["A", "B"].
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Measures the decor view at exactly 1080 by 1920 and lays it out at that size, then returns
     * it so that a search can follow. It is called again before each read because rows bound after
     * loading only become children once the view is laid out.
     */
    private fun Activity.layoutAll(): View = window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The launcher's main screen, signed in, on the My tab; the profile row's cash count opens the NX screen. */
    private fun openNxFromMyTab(row: Int = R.id.cashLinearLayout): Intent {
        // MyTab() with no arguments gives the tab signed in, unlike MyTab(signedIn = false); host
        // is the main screen's activity.
        val main = MyTab().host
        var cash: View? = null
        // Each try lays the window out again before it looks for the row. If awaitMain gives up
        // with an IllegalStateException, the failure is rethrown as an AssertionError whose
        // message lists every text on the screen, so the reason the row is missing can be seen.
        try { awaitMain { cash = main.layoutAll().findViewById(row); cash != null } } catch (e: IllegalStateException) { throw AssertionError(texts(main.window.decorView).toString()) }
        cash!!.performClick()
        // The click's queued work is run before the started intent is read; without this,
        // nextStartedActivity could still be empty.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun cashOfTheProfileOpensTheNxScreenOnItsCashTabWithTheHistory() {
        val intent = openNxFromMyTab()
        // The cash row must start the NX screen itself, not some other screen.
        assertEquals(MyNXTabActivity::class.java.name, intent.component!!.className)
        val nx = Robolectric.buildActivity(MyNXTabActivity::class.java, intent).setup().get()
        // Every tab's page is made at once: the cash history is shown, and the activity feed beside it.
        awaitMain { texts(nx.layoutAll()).containsAll(listOf("Welcome cash", "Fan survey")) }
        // The pager's page index is compared with the tab enum's ordinal, so page order and enum
        // order must match.
        assertEquals(app.my.mynx.NxTabType.CASH.ordinal, nx.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.currentItem)
        // The cash page as drawn: its header's title and the history's note, and the row's expiry in Seoul's time.
        val title = nx.findViewById<TextView>(R.id.cashTitleTextView)!!
        val page = testsupport.texts(nx.layoutAll())
        // All four checks sit in one list, so a single failure shows every value at once.
        assertEquals(listOf(true, "Cash", true, true), listOf(title.isShown, title.text.toString(),
            page.any { it.endsWith(" Cash is valid for one year from the day it is earned.") }, "Expires 2025.04.01 09:00" in page))
    }

    @Test
    fun aScannedBoothCodeIsShownAndItsRewardComesBackToTheNxScreen() {
        val nx = Robolectric.buildActivity(MyNXTabActivity::class.java, openNxFromMyTab()).setup().get()
        awaitMain { "Welcome cash" in texts(nx.layoutAll()) }
        // The scan link first starts a permission screen for the camera, and the scanner starts
        // only after that screen answers RESULT_OK.
        nx.findViewById<View>(R.id.qrCodeTextView)!!.performClick()
        val permission = shadowOf(nx).nextStartedActivity
        assertEquals("CAMERA", permission.getStringExtra("permission"))
        shadowOf(nx).receiveResult(permission, Activity.RESULT_OK, Intent())
        val scanner = shadowOf(nx).nextStartedActivity
        assertEquals(co.valmetro.weply.screen.common.QRCodeActivity::class.java.name, scanner.component!!.className)
        // The camera is a device: the scanner's answer is handed back as its capture screen gives it.
        shadowOf(nx).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "https://127.0.0.1/qr/booth-7"))
        // After the scan result, the NX screen starts the QR entry screen for the scanned address.
        val entryIntent = shadowOf(nx).nextStartedActivity
        val entry = Robolectric.buildActivity(co.valmetro.weply.screen.my.mynx.surveyentryqrcode.SurveyEntryQRCodeActivity::class.java, entryIntent).setup().get()
        val confirm = entry.findViewById<TextView>(R.id.confirmTextView)!!
        // The confirm button stays hidden until the code's details have loaded from the server.
        awaitMain { confirm.visibility == View.VISIBLE }
        assertEquals(listOf("Booth 7", "Visit reward"), listOf(R.id.titleTextView, R.id.descriptionTextView).map { entry.findViewById<TextView>(it)!!.text.toString() })
        confirm.performClick()
        awaitMain { entry.isFinishing }
        // The entry screen's own result code and intent are handed to the NX screen, as they would
        // be when the entry screen closes.
        shadowOf(nx).receiveResult(entryIntent, shadowOf(entry).resultCode, shadowOf(entry).resultIntent)
        val screen = nx.getBindingView() as app.my.mynx.MyNXTabScreen
        // The reward dialog is held in the screen's dialog5 field.
        awaitMain { screen.dialog5?.isShowing == true }
        assertEquals(true, "Emblem received" in texts(screen.dialog5!!.window!!.decorView))
        rewardsScreenWith("Booth 7")
    }

    @Test
    fun aScannedSurveyCodesSurveyIsAnsweredInTheChosenLanguageAndTheServerKeepsTheAnswers() {
        val nx = Robolectric.buildActivity(MyNXTabActivity::class.java, openNxFromMyTab()).setup().get()
        // Waiting for "1 unfinished survey" makes sure the feed has loaded before scanning, so the
        // last test can show that this line goes away.
        awaitMain { texts(nx.layoutAll()).containsAll(listOf("Welcome cash", "1 unfinished survey")) }
        nx.findViewById<View>(R.id.qrCodeTextView)!!.performClick()
        // The permission screen is answered without being checked; the booth test covers it.
        shadowOf(nx).receiveResult(shadowOf(nx).nextStartedActivity, Activity.RESULT_OK, Intent())
        shadowOf(nx).receiveResult(shadowOf(nx).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "https://127.0.0.1/qr/survey-501"))
        val qrIntent = shadowOf(nx).nextStartedActivity
        val qr = Robolectric.buildActivity(co.valmetro.weply.screen.my.mynx.surveyentryqrcode.SurveyEntryQRCodeActivity::class.java, qrIntent).setup().get()
        val go = qr.findViewById<View>(R.id.confirmTextView)!!
        awaitMain { go.visibility == View.VISIBLE }
        go.performClick()
        shadowOf(nx).receiveResult(qrIntent, shadowOf(qr).resultCode, shadowOf(qr).resultIntent)
        val entryIntent = shadowOf(nx).nextStartedActivity
        val entry = Robolectric.buildActivity(co.valmetro.weply.screen.my.mynx.surveyentry.SurveyEntryActivity::class.java, entryIntent).setup().get()
        val group = entry.findViewById<android.widget.RadioGroup>(R.id.languageRadioGroup)!!
        awaitMain { group.childCount == 3 }
        // RadioGroup.check takes a view id, not a position; the feed test shows that this id picks
        // the button that reads 한국어 and returns the code "ko".
        group.check(2)
        entry.findViewById<View>(R.id.confirmTextView)!!.performClick()
        shadowOf(nx).receiveResult(entryIntent, shadowOf(entry).resultCode, shadowOf(entry).resultIntent)
        val survey = Robolectric.buildActivity(co.valmetro.weply.screen.my.mynx.survey.SurveyActivity::class.java, shadowOf(nx).nextStartedActivity).setup().get()
        // The title, then each question with its answers; the second one stays off until the first is answered "Yes".
        awaitMain { texts(survey.layoutAll()).containsAll(listOf("Fan survey", "Did you attend?", "No", "Which songs did you like?", "Encore", "Anything else?")) }
        // Lays the survey out again and returns the first TextView whose text is exactly this, so
        // enabled state is read from the current rows.
        fun shown(text: String) = survey.layoutAll().all().first { it is TextView && it.text.toString() == text }
        assertEquals(false, shown("Encore").isEnabled)
        // The submit is the first SolidButton in the tree.
        fun submit() = survey.layoutAll().all().first { it is co.valmetro.evlera.widget.SolidButton }.performClick()
        // A required question without an answer keeps the answers from being sent.
        submit()
        shadowOf(Looper.getMainLooper()).idle()
        // An empty required answer leaves the screen open, and the first survey on the server has
        // no "answers" key yet.
        assertEquals(listOf(false, null), listOf(survey.isFinishing, shop.state.surveys.first().obj()["answers"]))
        shown("Yes").performClick()
        awaitMain { shown("Encore").isEnabled }
        shown("Encore").performClick()
        survey.layoutAll().all().first { it is android.widget.EditText }.let { (it as TextView).text = "Great show" }
        submit()
        awaitMain { survey.isFinishing }
        // The server keeps each question's answer ids and the typed comment, and the reward comes back to the NX screen.
        val answers = shop.state.surveys.first().obj()["answers"].list().map { it.obj()["answer"].obj() }
        // The chosen answers are "Yes" and "Encore"; the third question takes text only, so its id
        // list is empty.
        assertEquals(listOf(listOf(11L), listOf(22L), emptyList<Long>()), answers.map { a -> a["answerIds"].list().map { it.long() } })
        assertEquals("Great show", answers[2]["subjective"])
        assertEquals("2 USD added", (shadowOf(survey).resultIntent.getParcelableExtra<co.valmetro.weply.entity.parcel.RewardResultParcel>("rewardResult"))!!.rewardResult.resultMessage)
        // A later NX screen lists the survey's reward, and its feed has the survey done.
        val later = rewardsScreenWith("Thank you")
        awaitMain { texts(later.layoutAll()).let { "Fan survey" in it && "1 unfinished survey" !in it } }
    }

    /** A new NX screen on its rewards tab, once it lists the reward titled [title]. */
    private fun rewardsScreenWith(title: String): MyNXTabActivity {
        // Opened straight from createIntent on the rewards tab, without going through the My tab.
        val nx = Robolectric.buildActivity(MyNXTabActivity::class.java, MyNXTabActivity.createIntent(RuntimeEnvironment.getApplication(), app.my.mynx.NxTabType.REWARDS)).setup().get()
        // Rewards are shown in left and right slots, each tagged with its NXReward; both columns
        // are searched for the title.
        awaitMain { nx.layoutAll().let { v -> (v.withId(R.id.leftRewardView) + v.withId(R.id.rightRewardView)).any { (it.tag as? co.valmetro.weply.entity.NXReward)?.title == title } } }
        return nx
    }

    /**
     * Pre-order list of this view and all its descendants.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Every view in the tree with this id, in pre-order. List rows repeat ids, so there can be
     * more than one match.
     */
    private fun View.withId(id: Int): List<View> = (if (this.id == id) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).withId(id) } } ?: emptyList())

    @Test
    fun theActivitiesArtistFilterListsOnlyThePickedArtistsActivities() {
        val nx = Robolectric.buildActivity(MyNXTabActivity::class.java, openNxFromMyTab()).setup().get()
        awaitMain { texts(nx.layoutAll()).containsAll(listOf("Welcome", "Harbor check-in")) }
        // Every tab's page is built, so more than one filter view can exist; only the one that is
        // shown is tapped.
        nx.layoutAll().withId(R.id.filterTextView).first { it.isShown }.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as app.dialog.SimpleListDialog
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is measured with a height of at most 1920 and laid out at its measured
        // height, so its RecyclerView binds every row before the rows are read.
        dialog.window!!.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); layout(0, 0, 1080, measuredHeight) }
        val rows = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Each row's non-blank texts are joined, so position 0 is "All" and the artists follow.
        assertEquals(listOf("All", "Aurora Lane", "Blue Harbor"), (0 until rows.adapter!!.itemCount).map { texts(rows.findViewHolderForAdapterPosition(it)!!.itemView).filter(String::isNotBlank).joinToString() })
        // Position 2 is "Blue Harbor", so only its "Harbor check-in" activity should remain.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.confirmTextView).performClick()
        awaitMain { texts(nx.layoutAll()).let { "Harbor check-in" in it && "Welcome" !in it } }
    }

    @Test
    fun theFeedsSurveyOpensItsEntryWhoseLanguageChoiceStartsTheSurvey() {
        val nx = Robolectric.buildActivity(MyNXTabActivity::class.java, openNxFromMyTab()).setup().get()
        awaitMain { "Fan survey" in texts(nx.layoutAll()) }
        nx.layoutAll().withId(R.id.participateInSurveyTextView).first { it.isShown }.performClick()
        val entryIntent = shadowOf(nx).nextStartedActivity
        // The feed's participate link passes the survey's id straight to the entry screen.
        assertEquals(501L, entryIntent.getLongExtra("surveyId", 0))
        val entry = Robolectric.buildActivity(co.valmetro.weply.screen.my.mynx.surveyentry.SurveyEntryActivity::class.java, entryIntent).setup().get()
        val group = entry.findViewById<android.widget.RadioGroup>(R.id.languageRadioGroup)!!
        awaitMain { group.childCount == 3 }
        // Only children 1 and 2 are read as language buttons; child 0 is left unchecked.
        assertEquals(listOf("English", "한국어"), (1..2).map { (group.getChildAt(it) as TextView).text.toString() })
        val confirm = entry.findViewById<View>(R.id.confirmTextView)!!
        // Confirm stays disabled until a language is picked.
        assertEquals(false, confirm.isEnabled)
        group.check(2)
        confirm.performClick()
        // The entry screen closes at the click itself, with no wait: no request is made before it
        // finishes.
        assertEquals(true, entry.isFinishing)
        val chosen = shadowOf(entry).resultIntent
        assertEquals(listOf(501L, "ko"), listOf(chosen.getLongExtra("surveyId", 0), chosen.getStringExtra("languageCode")))
    }

    @Test
    fun rewardsOfTheProfileListTheRewardsAndACollectionOpensItsSubRewards() {
        // The rewards row opens the NX screen on its rewards page instead of the cash page.
        val nx = Robolectric.buildActivity(MyNXTabActivity::class.java, openNxFromMyTab(R.id.rewardLinearLayout)).setup().get()
        assertEquals(app.my.mynx.NxTabType.REWARDS.ordinal, nx.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.currentItem)
        var collection: View? = null
        awaitMain { collection = nx.layoutAll().withId(R.id.leftRewardView).firstOrNull { (it.tag as? co.valmetro.weply.entity.NXReward)?.title == "Tour collection" }; collection != null }
        // An emblem shows itself in a dialog over the list; a collection opens its own screen.
        nx.layoutAll().withId(R.id.rightRewardView).first { (it.tag as? co.valmetro.weply.entity.NXReward)?.title == "Booth emblem" }.performClick()
        // The rewards page's view holder, found through the fragment manager, holds the emblem
        // dialog.
        val rewardsView = (nx.supportFragmentManager.fragments.first { it is app.rewards.NXRewardsFragment } as app.rewards.NXRewardsFragment).getFragmentView() as app.rewards.RewardsViewHolder
        awaitMain { rewardsView.dialog?.isShowing == true }
        assertEquals(true, "Visited booth 7" in texts(rewardsView.dialog!!.window!!.decorView))
        rewardsView.dialog!!.dismiss()
        collection!!.performClick()
        val sub = Robolectric.buildActivity(co.valmetro.weply.screen.my.mynx.subrewards.NXSubRewardsActivity::class.java, shadowOf(nx).nextStartedActivity).setup().get()
        awaitMain { texts(sub.layoutAll()).containsAll(listOf("Tour collection", "Seoul badge", "Tokyo badge")) }
        // A sub-reward's tap (the dialog ClickDispatcher's kind 22) shows its emblem, a locked one's nothing; the emblem's button closes it.
        fun row(title: String) = sub.layoutAll().all().filterIsInstance<app.galsarix.NXSubRewardView>()
            .first { ((it.parent as androidx.recyclerview.widget.RecyclerView).getChildViewHolder(it) as app.galsarix.NXSubRewardViewHolder).subReward?.title == title }
        // The sub-rewards activity's binding view keeps the emblem dialog in progressDialog.
        val screen = sub.getBindingView() as rewards.RewardsActivity
        row("Tokyo badge").performClick()
        // A locked sub-reward's tap leaves progressDialog unset.
        assertEquals(null, screen.progressDialog)
        row("Seoul badge").performClick()
        assertEquals(true, screen.progressDialog!!.isShowing && "Seoul badge" in texts(screen.progressDialog!!.window!!.decorView))
        screen.loadingView!!.binding.strokeButton.performClick()
        assertEquals(null, screen.progressDialog)
    }

    /**
     * Builds the QR entry screen straight from its launcher for a code address, skipping the
     * camera, the scanner and the NX screen.
     */
    private fun qrEntry(code: String) = Robolectric.buildActivity(co.valmetro.weply.screen.my.mynx.surveyentryqrcode.SurveyEntryQRCodeActivity::class.java,
        co.valmetro.weply.screen.my.mynx.surveyentryqrcode.SurveyEntryQRCodeActivity.launcher.newQrIntent(RuntimeEnvironment.getApplication(), "https://127.0.0.1/qr/$code")).setup().get()

    @Test
    fun anUnknownCodeShowsTheServersMessageAndClosesTheScreenOnOk() {
        val entry = qrEntry("nothing")
        val view = entry.getBindingView() as app.base.ActivityViewBase
        // The server's error for the code is shown in the screen view's own dialog.
        awaitMain { view.dialog?.isShowing == true }
        val dialog = view.dialog as androidx.appcompat.app.AlertDialog
        assertEquals("Unknown QR code", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The OK click's queued work runs before the screen is checked for finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, entry.isFinishing)
    }

    @Test
    fun theConfirmHoldsTheScreenUnderItsBusyDialogUntilTheRewardComesBack() {
        val entry = qrEntry("booth-7")
        val confirm = entry.findViewById<TextView>(R.id.confirmTextView)!!
        awaitMain { confirm.visibility == View.VISIBLE }
        confirm.performClick()
        // The busy dialog covers the confirm while the reward is requested, so a second tap cannot ask again.
        assertEquals(true, org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.isShowing)
        awaitMain { entry.isFinishing }
        // The reward's message comes back in the result intent, as the NX screen receives it.
        assertEquals("Booth 7 emblem", shadowOf(entry).resultIntent.getParcelableExtra<co.valmetro.weply.entity.parcel.RewardResultParcel>("rewardResult")!!.rewardResult.resultMessage)
    }

    @Test
    fun aSurveyCodeNotYetAnsweredHandsItsSurveyBackInsteadOfAReward() {
        val entry = qrEntry("survey-501")
        val confirm = entry.findViewById<TextView>(R.id.confirmTextView)!!
        awaitMain { confirm.visibility == View.VISIBLE }
        // The survey's description is shown from the code's data before confirming.
        assertEquals("Takes a minute", entry.findViewById<TextView>(R.id.surveyDescriptionTextView)!!.text.toString())
        confirm.performClick()
        val result = shadowOf(entry).resultIntent
        // The screen finishes at once, and its result carries the survey id but no reward result.
        assertEquals(listOf(true, 501L, false), listOf(entry.isFinishing, result.getLongExtra("surveyId", 0), result.hasExtra("rewardResult")))
    }
}
