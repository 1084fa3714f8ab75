/*
 * Turns user information and in-progress orders into the flat list of My page rows. It formats
 * owned cash and rewards with caps, converts three order lists through
 * MyFragmentPresenter.toOrderItems, and adds a title and labels only for non-empty lists. The
 * presenter's orderSheets is cleared and refilled in place, then returned. The view model's
 * newEvent and newBadge values are read at call time.
 */
package app.my

import co.valmetro.weply.R
import co.valmetro.weply.entity.MyInformation
import co.valmetro.weply.entity.ProgressOrderList
import co.valmetro.weply.screen.my.MyFragmentPresenter
import app.config.AppConfig
import currency.CurrencyInfo
import app.my.menu.InProgressOrderLabel
import app.my.menu.InProgressOrderTitleItem
import app.my.menu.MyPageSection
import app.my.menu.NavigationOrderInfoItem
import app.my.menu.NavigationSupportItem
import app.my.menu.NavigationUserInfo
import app.my.menu.ProfileItem
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.Format
import kotlin.jvm.functions.Function2

class MyFragmentListBuilder(val presenter: MyFragmentPresenter) : Function2<MyInformation, ProgressOrderList, Any> {
    override operator fun invoke(myInfo: MyInformation, progressOrders: ProgressOrderList): Any {
        val presenter = presenter
        val nickName = myInfo.nickName
        val email = myInfo.email
        val currencyManager = AppConfig.currencyManager
        val ownedCash = myInfo.ownedCash
        val currencyInfo = currencyManager.formatter as CurrencyInfo
        // Amounts above the cap are shown as the cap followed by "+"
        val formattedOwnedCash: String = when(currencyInfo.type) {
            // Types 1 and 2 cap at the whole number 99999999, while type 0 and any other type cap
            // at 999999.99. For example, 1000000 is shown as the formatted 999999.99 followed by
            // +.
            0 -> {
                val decimal = BigDecimal("999999.99")
                // compareTo ignores scale, so 999999.990 equals the cap and is shown without +.
                if (ownedCash.compareTo(decimal) > 0) "${currencyInfo.formatPrice(decimal, true)}+"
                else currencyInfo.formatPrice(ownedCash, true)
            }
            1 -> {
                val decimal = BigDecimal(99999999)
                if (ownedCash.compareTo(decimal) > 0) "${currencyInfo.formatPrice(decimal, true)}+"
                else currencyInfo.formatPrice(ownedCash, true)
            }
            2 -> {
                val decimal = BigDecimal(99999999)
                if (ownedCash.compareTo(decimal) > 0) "${currencyInfo.formatPrice(decimal, true)}+"
                else currencyInfo.formatPrice(ownedCash, true)
            }
            else -> {
                val decimal = BigDecimal("999999.99")
                if (ownedCash.compareTo(decimal) > 0) "${currencyInfo.formatPrice(decimal, true)}+"
                else currencyInfo.formatPrice(ownedCash, true)
            }
        }
        val ownedReward = myInfo.ownedReward
        val format: Format = DecimalFormat("#,###")
        // With comma grouping, 1234567 gives "999,999+" and 1234 gives "1,234".
        val formattedReward: String = if (ownedReward > 999999) "${format.format(999999)}+" else format.format(ownedReward)
        val profileItem = ProfileItem(nickName, email, formattedOwnedCash, formattedReward)
        val inProgressPickupOrders = progressOrders.inProgressPickupOrders
        // Each call's first argument is the size of the list built just before it, or 0 if that
        // list is null. The offsets do not add up, so the digital list gets only the delivery
        // list's size.
        val pickupOrderItems = MyFragmentPresenter.toOrderItems(0, inProgressPickupOrders)
        val listBuilderPickupItems = MyFragmentPresenter.toOrderItems(pickupOrderItems?.size ?: 0, progressOrders.inProgressDeliveryOrderList)
        val listBuilderDeliveryItems = MyFragmentPresenter.toOrderItems(listBuilderPickupItems?.size ?: 0, progressOrders.inProgressDigitalOrderList)
        val navigationOrderInfoItem = NavigationOrderInfoItem(MyPageSection.NAVIGATION_ORDER_INFO)
        // The third argument is true only when the card's main URI is non-null and not blank.
        val listBuilderNavigationUserInfo = NavigationUserInfo(myInfo.weversecard?.cardMainUri, myInfo.isBillingAddressMenuExposed, !(myInfo.weversecard?.cardMainUri).isNullOrBlank())
        val listBuilderNavigationSupportItem = NavigationSupportItem(presenter.viewModel.newEvent, presenter.viewModel.newBadge)
        val rootItems = presenter.orderSheets
        rootItems.clear()
        val items = mutableListOf<Any>()
        items.add(profileItem)
        val isNotEmpty1 = !pickupOrderItems.isNullOrEmpty()
        val isNotEmpty2 = !listBuilderPickupItems.isNullOrEmpty()
        val isNotEmpty3 = !listBuilderDeliveryItems.isNullOrEmpty()
        // The title row appears only when at least one list is non-empty. Each non-empty list then
        // gets its own label, in the order pickup, delivery, digital.
        if (isNotEmpty1 || isNotEmpty2 || isNotEmpty3) {
            items.add(InProgressOrderTitleItem(MyPageSection.IN_PROGRESS_ORDER_TITLE))
            if (isNotEmpty1) {
                items.add(InProgressOrderLabel(presenter.getString(R.string.t_pickup)))
                items.addAll(pickupOrderItems!!)
            }
            if (isNotEmpty2) {
                items.add(InProgressOrderLabel(presenter.getString(R.string.shipping_item)))
                items.addAll(listBuilderPickupItems!!)
            }
            if (isNotEmpty3) {
                items.add(InProgressOrderLabel(presenter.getString(R.string.digital_media_or_membership)))
                items.addAll(listBuilderDeliveryItems!!)
            }
        }
        // The three navigation rows always close the list, whether or not any orders were added.
        items.add(navigationOrderInfoItem)
        items.add(listBuilderNavigationUserInfo)
        items.add(listBuilderNavigationSupportItem)
        rootItems.addAll(items)
        return rootItems
    }
}
