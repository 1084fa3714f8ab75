/*
 * Hosts the name-editing screen, sliding it up from the bottom on open and down on close, and
 * supplies BaseActivity with an EditNamePresenter over EditNameModelImpl and an EditNameViewImpl.
 */
package co.valmetro.weply.screen.my.information.name

import android.os.Bundle

import co.valmetro.weply.R

import editname.EditNameModelImpl
import editname.EditNameViewImpl

import mvp.BaseActivity
import mvp.Presenter
import mvp.View

class EditNameActivity : BaseActivity() {

	companion object {
		val requestCode = 0
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		overridePendingTransition(R.anim.slide_in_bottom, R.anim.hold)
		super.onCreate(savedInstanceState)
	}

	override fun finish() {
		super.finish()
		// Called after super.finish() so this slide-out replaces the default exit transition.
		overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
	}

	override fun createPresenter(): Presenter {
		return EditNamePresenter(this, EditNameModelImpl())
	}

	override fun createView(): View {
		return EditNameViewImpl(this)
	}

}
