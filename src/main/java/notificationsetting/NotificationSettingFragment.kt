/*
 * Hosts the notification settings page. It pairs a NotificationFragmentPresenter, built with a new
 * OrderViewModel each time a presenter is created, with a NotificationSettingPageView that draws
 * the page.
 */
package notificationsetting

import app.artist.ArtistShopCallback
import app.base.BaseFragment2
import app.base.BasePresenter2
import app.exchangeorder.OrderViewModel
import co.valmetro.weply.screen.servicesetting.notification.NotificationFragmentPresenter

class NotificationSettingFragment : BaseFragment2<NotificationFragmentPresenter, NotificationSettingPageView>() {

    override fun createPresenter(): BasePresenter2 = NotificationFragmentPresenter(this, OrderViewModel())

    override fun createView(): ArtistShopCallback = NotificationSettingPageView(this)
}
