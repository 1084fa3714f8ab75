/*
 * Hosts a full-screen image list that slides up from the bottom and back down on finish. The
 * presenter gets an empty list here and fills it from the intent.
 */
package co.valmetro.weply.screen.shop.detail.images

import android.os.Bundle
import co.valmetro.weply.R
import core.BaseView
import domain.DomainInterface
import imagelist.ImageListView
import app.base.ActivityPresenter
import app.base.BaseActivity2

class ImageListActivity : BaseActivity2() {

    companion object {
        const val requestCode = 0
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
    }

    override fun createPresenter(): ActivityPresenter = ImageListPresenter(this, DomainInterface()).apply {
        // imageList is lateinit in the presenter, so it must be set before the presenter first
        // reads the intent.
        imageList = arrayListOf()
    }

    override fun createView(): BaseView = ImageListView(this)

    public override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)
    }

}
