/*
 * Supplies BaseActivity with this screen's parts: a MyInformationPresenter over a new
 * MyInformationModelImpl, and a MyInformationViewImpl bound to this activity.
 */
package co.valmetro.weply.screen.my.information

import mvp.BaseActivity
import mvp.Presenter
import mvp.View
import myinformation.MyInformationModelImpl
import myinformation.MyInformationViewImpl

class MyInformationActivity : BaseActivity() {

	companion object {
		val requestCode = 0
	}

	override fun createPresenter(): Presenter {
		return MyInformationPresenter(this, MyInformationModelImpl())
	}

	override fun createView(): View {
		return MyInformationViewImpl(this)
	}

}
