/*
 * Exercises SupportWebActivity built straight from an intent with a title and a url extra.
 * Robolectric shadows observe the web view's loading, back handling and file chooser. Tests sign
 * in first wherever the page should open, since the activity closes without a signed-in user or
 * without a url. An upload follows a fixed order: the chooser callback is captured and a
 * permission screen's result is returned. A Matisse picker is then built from the next queued
 * intent and its result is passed back, after which the captured callback's value is read.
 */
package co.valmetro.weply.screen.more.help.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import app.melmetor.WebDataScreen
import co.valmetro.weply.R
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ShopServerRule
import testsupport.signIn
import testsupport.signOut
import java.io.File

/** The customer-support web page with its photo upload, which nothing in the built program opens: from its intent's extras. */
@RunWith(RobolectricTestRunner::class)
class SupportWebTest {
    @get:Rule
    val shop = ShopServerRule()

    /**
     * The page is served by the shop server replacement, so its address follows that server's url.
     */
    private val page get() = shop.server.url + "support/inquiry"

    @After
    fun signedOutAgain() = signOut()

    private fun open(url: String?): SupportWebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SupportWebActivity::class.java)
            .putExtra("title", "1:1 Inquiry").putExtra("url", url)
        return Robolectric.buildActivity(SupportWebActivity::class.java, intent).setup().get()
    }

    private fun webView(screen: Activity): WebView = screen.findViewById(R.id.webView)

    @Test
    fun aSignedInMemberGetsTheSupportPageWithTheirToken() {
        signIn()
        val screen = open(page)
        assertFalse(screen.isFinishing)
        assertEquals("1:1 Inquiry", (screen.getBindingView() as WebDataScreen).binding.toolbar.titleText)
        assertEquals(page, shadowOf(webView(screen)).lastLoadedUrl)
        // The access token from signIn goes out as a Bearer Authorization header with the page
        // load.
        assertEquals("Bearer access-token", shadowOf(webView(screen)).lastAdditionalHttpHeaders["Authorization"])
    }

    @Test
    fun signedOutOrWithoutAPageItCloses() {
        // Signed out, the activity finishes even with a url; signed in, a null url also finishes
        // it.
        assertTrue(open(page).isFinishing)
        signIn()
        assertTrue(open(null).isFinishing)
    }

    @Test
    fun backStepsBackThroughThePageFirstAndTheToolbarButtonCloses() {
        signIn()
        val screen = open(page)
        // With web history available, back calls goBack once on the web view instead of closing
        // the screen.
        shadowOf(webView(screen)).setCanGoBack(true)
        screen.onBackPressed()
        assertEquals(1, shadowOf(webView(screen)).goBackInvocations)
        assertFalse(screen.isFinishing)
        (screen.getBindingView() as WebDataScreen).binding.toolbar.findViewById<android.view.View>(R.id.beckImageView).performClick()
        // The toolbar's back image closes the screen whatever the web history holds.
        assertTrue(screen.isFinishing)
    }

    /** The page's file input: the chooser's callback as the web view hands it to the screen. */
    private fun chooseFile(screen: Activity): () -> Array<Uri>? {
        // The callback lambda fills this in, and the returned function reads it later, after the
        // results have been delivered.
        var chosen: Array<Uri>? = null
        val chrome = shadowOf(webView(screen)).webChromeClient
        // A true return means the screen takes over the chooser and will answer through the
        // callback.
        assertTrue(chrome.onShowFileChooser(webView(screen), ValueCallback { chosen = it }, null))
        return { chosen }
    }

    @Test
    fun theUploadAsksForThePhotoPermissionThenHandsThePickedImageToThePage() {
        signIn()
        val screen = open(page)
        // This file is written before the picker runs, and the test expects the picker to hand
        // back this file's Uri.
        val photo = File(screen.cacheDir, "picker/receipt.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        val chosen = chooseFile(screen)
        val permission = shadowOf(screen).nextStartedActivityForResult.intent
        // The permission screen is named by class name string and starts before any picker.
        assertEquals("co.valmetro.weply.screen.common.permission.PermissionManagerActivity", permission.component!!.className)
        shadowOf(screen).receiveResult(permission, Activity.RESULT_OK, null)
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, pick).setup().get()
        // The picker's own result code and data are relayed to the support screen as the result of
        // its request.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertArrayEquals(arrayOf(Uri.fromFile(photo)), chosen())
    }

    @Test
    fun aRefusedPermissionOrAnEmptyPickHandsThePageNoFiles() {
        signIn()
        val screen = open(page)
        val refused = chooseFile(screen)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // A refused permission answers the page with an empty array rather than null.
        assertArrayEquals(arrayOf<Uri>(), refused())

        val nothingPicked = chooseFile(screen)
        // An OK from the permission screen moves on to starting the picker.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, pick).setup().get()
        shadowOf(screen).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // A pick that returns no image also answers the page with an empty array, not null.
        assertArrayEquals(arrayOf<Uri>(), nothingPicked())
    }
}
