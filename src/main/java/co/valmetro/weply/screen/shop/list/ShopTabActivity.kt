package co.valmetro.weply.screen.shop.list

import android.os.Bundle
import app.base.BaseActivity2
import app.shop.tab.ShopTabDomainInterface
import app.shop.tab.ShopTabView
import co.valmetro.weply.R

class ShopTabActivity : BaseActivity2() {

    override fun createPresenter() = ShopTabPresenter(
        activity = this,
        domainInterface = ShopTabDomainInterface()
    )

    override fun createView() = ShopTabView(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen enters with a slide from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        // The exit slide is set after super.finish so it applies to this closing.
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
    }

    companion object
}
