/*
 * Builds a ShopDetailActivity on sale 1001, which the stub server offers with a custom-made
 * button, while no member is signed in. The test opens the option picker from the footer, picks
 * the first option and taps buy now. That opens the sign-in, which the test completes. Signing in
 * leaves the presenter holding CUSTOM_MADE as its restart state. Then it recreates the activity
 * through the same controller. The rebuilt presenter must clear that state, show the option sheet
 * and not be locked. The account, the SDK, AppConfig and the sale's podInfo all have to be in
 * place before setup, because the first load reads them.
 */
package co.valmetro.weply.screen.shop.detail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.config.AppConfig
import app.databinding.ShopDetailBinding
import app.databinding.ShopDetailOptionBinding
import app.download.ShopType
import co.valmetro.weply.entity.Artist
import co.valmetro.weply.entity.ArtistShop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shop.detail.callbacks.RestartState
import shop.detail.callbacks.ShopDetailView
import shop.detail.option.ShopDetailOptionView2
import stubserver.jsonOf
import testsupport.AccountTestServer
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.settle
import testsupport.signInThroughModule

/** The detail's restart state: what a signed-out member began comes back once the detail is made again. */
@RunWith(RobolectricTestRunner::class)
class ShopDetailRestartTest {
    @get:Rule
    val shop = ShopServerRule()

    @After
    fun settled() = settle()

    /**
     * Measures the whole window exactly at 1080 by 1920 and lays it out, so the picker's
     * RecyclerViews create the child rows that the waits below count.
     */
    private fun layOut(detail: ShopDetailActivity) = detail.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun aCustomMadeTapSignedOutSignsInAndTheRemadeDetailOpensTheOptionsAgain() {
        AccountTestServer.seedAccount("mina@example.com", "pass-word1")
        AccountTestServer.initSdk(RuntimeEnvironment.getApplication())
        AppConfig.update(artist = Artist().apply { id = 1; name = "Aurora Lane" },
            artistShop = ArtistShop().apply { shopType = ShopType.GL; name = "Global" })
        // The sale is edited before the activity is built, so the first fetch of 1001 already
        // carries the editor page and the enabled custom-made button.
        shop.state.sale(1001L)["podInfo"] = jsonOf("editorWebPageUrl" to shop.server.url + "pod/editor", "enableCustomMadeButton" to true)
        val intent = Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity::class.java)
            .putExtra("artistId", 1L).putExtra("productId", 1001L).putExtra("productName", "A sale")
        // The controller is kept, not just its activity, because recreate() is called on it later.
        val controller = Robolectric.buildActivity(ShopDetailActivity::class.java, intent).setup()
        val detail = controller.get()
        val view = detail.getBindingView() as ShopDetailView
        val binding = view.binding as ShopDetailBinding
        // The footer turns visible only once the sale has loaded, and clicking before then would
        // not open the picker.
        awaitMain { binding.footerLayout.visibility == View.VISIBLE }
        binding.footerRightTextView.performClick()
        val optionBinding = (view.optionFragment!!.getFragmentView() as ShopDetailOptionView2).binding as ShopDetailOptionBinding
        // The layout is redone on every poll, because rows only appear after a layout pass.
        awaitMain { layOut(detail); optionBinding.optionRecyclerView.childCount == 2 }
        var row: View = optionBinding.optionRecyclerView.getChildAt(0)
        // Descends through first children until a view with a click listener is found; a leaf
        // reached without one fails the cast.
        while (!row.hasOnClickListeners()) row = (row as ViewGroup).getChildAt(0)
        row.performClick()
        awaitMain { layOut(detail); optionBinding.countRecyclerView.childCount == 1 }
        optionBinding.buyNowButton.performClick()
        // The picker's buy now goes on after its short delay: signed out, the module's sign-in opens.
        awaitMain { org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null }
        signInThroughModule(detail, "mina@example.com", "pass-word1")
        // After sign-in the presenter remembers that buy now on a custom-made sale was
        // interrupted.
        awaitMain { (detail.getPresenter2() as ShopDetailPresenter).postAction == RestartState.CUSTOM_MADE }

        // The detail made again (its saved state) loads the sale and opens the options once.
        controller.recreate()
        // This is the presenter of the new activity instance, which must take over the remembered
        // state.
        val presenter = controller.get().getPresenter2() as ShopDetailPresenter
        // The view model outlives the remake with the sheet's state; the loaded detail's render runs the restart state and clears it.
        awaitMain { presenter.postAction == null }
        // showOption true means the options sheet reopened by itself, and an unlocked presenter
        // means no request is left pending.
        assertEquals(true, presenter.detailState().showOption.value)
        assertEquals(false, presenter.isLocked())
    }
}
