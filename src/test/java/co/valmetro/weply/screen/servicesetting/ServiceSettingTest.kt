package co.valmetro.weply.screen.servicesetting

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ProgressPagerBinding
import app.servicesetting.ServiceSettingActivity2
import co.valmetro.weply.R
import co.valmetro.weply.screen.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ShopServerRule
import testsupport.awaitMain
import testsupport.tap

@RunWith(RobolectricTestRunner::class)
class ServiceSettingTest {
    @get:Rule
    val shop = ShopServerRule()

    private fun all(root: View): List<View> =
        listOf(root) + if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> rows(root: View): List<T> = all(root).filterIsInstance<T>()

    @Test
    fun explore() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        awaitMain { shadowOf(main).peekNextStartedActivityForResult() != null }
        val request = shadowOf(main).nextStartedActivityForResult
        val wizard = Robolectric.buildActivity(ServiceSettingActivity::class.java, request.intent).setup().get()
        val binding = (wizard.getBindingView() as ServiceSettingActivity2).binding as ProgressPagerBinding
        awaitMain { binding.button.isEnabled }
        println("PAGE " + binding.viewPager.currentItem + " button=" + binding.button.text)
        binding.button.performClick()
        Thread.sleep(1500); shadowOf(android.os.Looper.getMainLooper()).idle()
        println("PAGE " + binding.viewPager.currentItem + " button=" + binding.button.text + " enabled=" + binding.button.isEnabled)
        println("FRAGS " + wizard.supportFragmentManager.fragments.map { it.javaClass.simpleName + ":" + it.isResumed + ":" + (it.view != null) })
        val lp = wizard.supportFragmentManager.fragments.filterIsInstance<app.language3.LanguageFragment>().firstOrNull()
        println("LP " + lp?.presenter?.value + " " + (lp?.presenter?.value as? co.valmetro.weply.screen.servicesetting.language.LanguageFragmentPresenter)?.let { it.initialized.toString() + " locked=" + it.isLocked() + " step=" + it.viewModel.selection.value })
        val dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("DIALOG " + dlg?.isShowing + " " + dlg?.window?.decorView?.let { all(it).filterIsInstance<android.widget.TextView>().map { t -> t.text } })
        try { println("OPT " + app.async.jobs.ShippingSingles.fetchCountryOptions().blockingGet()) } catch (e: Throwable) { e.printStackTrace(System.out) }
        try { println("CODES " + com.bumptech.glide.d_2.C(app.data.mapping.ResponseMapper.LANGUAGE_CODES_REQUEST).blockingGet()) } catch (e: Throwable) { e.printStackTrace(System.out) }
        awaitMain { rows<app.language4.LanguageSettingView>(wizard.window.decorView).isNotEmpty() }
        val langs = rows<app.language4.LanguageSettingView>(wizard.window.decorView)
        println("LANGS " + langs.map { it.binding.textView.text })
        langs.first { it.binding.textView.text.toString().contains("English") }.tap()
        println("PAGE " + binding.viewPager.currentItem + " enabled=" + binding.button.isEnabled)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        binding.button.tap()
        awaitMain { binding.viewPager.currentItem == 2 }
        Thread.sleep(1500); shadowOf(android.os.Looper.getMainLooper()).idle()
        val d1 = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("DIALOG1 " + d1?.isShowing + " " + d1?.window?.decorView?.let { all(it).filterIsInstance<android.widget.TextView>().map { t -> t.text } })
        try { println("CG " + app.async.jobs.ShippingSingles.fetchCountryGroups().blockingGet()) } catch (e: Throwable) { e.printStackTrace(System.out) }
        try { println("P5 " + tasks.DeferredSingle(app.async.jobs.PrefReadTask(5), 0).blockingGet()) } catch (e: Throwable) { e.printStackTrace(System.out) }
        try { println("COMP " + com.bumptech.glide.d_2.C(app.data.mapping.ResponseMapper.COMPANIES_REQUEST).blockingGet()) } catch (e: Throwable) { e.printStackTrace(System.out) }
        val af = wizard.supportFragmentManager.fragments.first { it is app.artist2.ArtistFragment }
        println("AF " + (af.view?.let { all(it).map { v -> v.javaClass.simpleName } }))
        af.view?.let { all(it).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { rv -> println("RV " + rv.adapter + " n=" + rv.adapter?.itemCount + " lm=" + rv.layoutManager + " kids=" + rv.childCount + " h=" + rv.height) } }
        val ap = (af as app.base.BaseFragment2<*, *>).presenter.value as co.valmetro.weply.screen.servicesetting.artist.ArtistFragmentPresenter
        println("AP init=" + ap.initialized + " inactive=" + ap.isInactive + " sel=" + ap.viewModel.selection.value)
        awaitMain { rows<app.artist.shop.ArtistSettingView>(wizard.window.decorView).isNotEmpty() }
        val artists = rows<app.artist.shop.ArtistSettingView>(wizard.window.decorView)
        println("ARTISTS " + artists.map { it.binding.textView.text })
        val shops = rows<app.artist.shop.ArtistShopItemView>(wizard.window.decorView)
        println("SHOPS " + shops.size)
        shops.first().tap()
        println("PAGE " + binding.viewPager.currentItem + " enabled=" + binding.button.isEnabled)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        binding.button.tap()
        awaitMain { binding.viewPager.currentItem == 3 }
        Thread.sleep(1500); shadowOf(android.os.Looper.getMainLooper()).idle()
        val d2 = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("DIALOG2 " + d2?.isShowing + " " + d2?.window?.decorView?.let { all(it).filterIsInstance<android.widget.TextView>().map { t -> t.text } })
        val cur = wizard.supportFragmentManager.fragments.first { it is ralrovel.CurrencyFragment }.view!!
        println("CUR " + all(cur).filterIsInstance<android.widget.TextView>().map { it.javaClass.simpleName + ":" + it.text })
    }
}
