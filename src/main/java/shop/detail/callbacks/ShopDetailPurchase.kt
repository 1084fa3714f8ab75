/*
 * Decides what a buy tap on the sale detail screen does, as a default method mixed into the
 * presenter, which casts itself back to ShopDetailPresenter. It reads the current sale detail from
 * the view model and stops early in three cases: no detail or a restock alarm, a podInformation
 * without enableCustomMadeButton (only an alert is shown), or a held presenter lock. It then
 * branches on purchaseMode. Ordinal 0 routes by section type to a pre-condition prompt, a direct
 * checkout, a pickup distance fetch or the option sheet; ordinal 1 checks out the options already
 * counted. Guests are sent to login instead, and analytics go through SafeRunner when
 * sendAnalytics is true.
 */
package shop.detail.callbacks

import app.artist.SafeRunner
import app.async.jobs.ShippingSingles
import app.base.ActivityPresenter
import app.common.AppHelpers
import co.valmetro.weply.R
import co.valmetro.weply.entity.CheckoutItem
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.screen.shop.detail.ShopDetailPresenter
import observers.SingleCallbackObserver
import pickup.PickupLocationCallback
import rxutil.RxCalls
import schedulers.MainSchedulers

interface ShopDetailPurchase : ActivityPresenter {

    fun purchase(sendAnalytics: Boolean = true, buttonName: String? = null) {
        // The cast throws ClassCastException if anything other than ShopDetailPresenter implements
        // this interface, and every later step relies on presenter members.
        val presenter: ShopDetailPresenter = this as ShopDetailPresenter
        val saleDetail = presenter.viewModel.saleDetail.value

        // Nothing happens before the detail has loaded, or while isRestockAlarmSetting is true.
        if (saleDetail == null || saleDetail.isRestockAlarmSetting) return

        val podInformation = saleDetail.podInformation
        // The alert's OK button runs ShopDetailAction kind 13, and the purchase ends here whatever
        // the user picks.
        if (podInformation != null && !podInformation.enableCustomMadeButton) {
            AppHelpers.showAlertDialog(
                presenter.activity.screenView,
                message = presenter.getString(R.string.t_please_update_the_app_for_better_experience),
                positiveText = presenter.getString(R.string.t_ok),
                positiveListener = ShopDetailAction(presenter, 13),
                negativeText = presenter.getString(R.string.t_no),
                cancelable = true
            )
            return
        }

        // The lock is checked only after the two exits above, so the alert still shows while the
        // presenter is locked; any other tap while locked is ignored.
        if (presenter.isLocked()) return
        // Branches on the enum's ordinal, so reordering its constants changes which branch runs;
        // ordinals other than 0 and 1 do nothing.
        when (presenter.purchaseMode.ordinal) {
            0 -> {
                if (presenter.isLoggedIn()) {
                    when (saleDetail.sectionType) {
                        OrderItem.SectionType.MEMBERSHIP -> {
                            val preConditionInformation = saleDetail.preConditionInformation
                            // A pre-condition the user does not meet (canBuy false) takes priority
                            // over every purchase path, in each section type.
                            if (preConditionInformation != null && !preConditionInformation.canBuy) {
                                presenter.showPreCondition(preConditionInformation)
                            } else if (saleDetail.optionList.size == 1) {
                                val items = ArrayList<CheckoutItem>()
                                for (info in saleDetail.optionList) {
                                    val item = CheckoutItem()
                                    item.saleStockIds.addAll(info.saleStockIds)
                                    item.quantity = 1
                                    item.salePrice = saleDetail.discountPrice
                                    items.add(item)
                                }
                                presenter.checkout(items, saleDetail)
                            } else {
                                presenter.showOptionSheet()
                            }
                        }
                        OrderItem.SectionType.PICKUP -> {
                            val preConditionInformation = saleDetail.preConditionInformation
                            val pickupInformation = saleDetail.pickupInformation
                            if (preConditionInformation != null && !preConditionInformation.canBuy) {
                                presenter.showPreCondition(preConditionInformation)
                            } else if (pickupInformation != null && pickupInformation.isDistanceLimit) {
                                val single = ShippingSingles.fetch()
                                val observed = RxCalls.observeOn(single, single, MainSchedulers.mainThread(), 0)
                                val observer = SingleCallbackObserver(
                                    0,
                                    ConsumerAdapter(1, PickupLocationCallback(9, presenter, pickupInformation)),
                                    ConsumerAdapter(2, ShopDetailAction(presenter, 7))
                                )
                                observed.subscribe(observer)
                                // The observer is passed to addDisposable, so the presenter holds
                                // this subscription.
                                presenter.addDisposable(observer)
                            } else {
                                presenter.showOptionSheet()
                            }
                        }
                        else -> {
                            val preConditionInformation = saleDetail.preConditionInformation
                            if (preConditionInformation != null && !preConditionInformation.canBuy) {
                                presenter.showPreCondition(preConditionInformation)
                            } else {
                                presenter.showOptionSheet()
                            }
                        }
                    }
                } else {
                    // ShopDetailLoginAction kind 3 is passed as the login callback.
                    presenter.requestLogin(ShopDetailLoginAction(presenter, 3))
                }

                // This block is outside the login check, so guests are tracked too. After the
                // early exit above, a non-null podInformation here always has
                // enableCustomMadeButton true, so such items report a detail click; all others
                // report to SaleOptionTracker with buttonName.
                if (sendAnalytics) {
                    val podInformation1 = saleDetail.podInformation
                    if (podInformation1 != null && podInformation1.enableCustomMadeButton) {
                        SafeRunner.tryBlock(ProductDetailClickAction(presenter.saleId, saleDetail, presenter.trackingSource, 1))
                    } else {
                        SafeRunner.tryBlock(SaleOptionTracker(presenter.saleId, saleDetail, presenter.trackingSource, buttonName))
                    }
                }
            }
            1 -> {
                if (presenter.isLoggedIn()) {
                    // Makes one CheckoutItem per counted option with quantity above zero, at
                    // discountPrice each. For example, counts 2 and 0 give a single item of
                    // quantity 2. Checkout is called even when the list ends up empty.
                    val items = ArrayList<CheckoutItem>()
                    val counts = presenter.viewModel.selectedOptionCounts
                    if (counts != null) {
                        for (count in counts) {
                            if (count.quantity > 0) {
                                val item = CheckoutItem()
                                item.saleStockIds.addAll(count.option.saleStockIds)
                                item.quantity = count.quantity
                                item.salePrice = saleDetail.discountPrice
                                items.add(item)
                            }
                        }
                    }
                    presenter.checkout(items, saleDetail)
                    if (sendAnalytics) {
                        // The tracked ids include options with quantity 0, unlike the checkout
                        // items above.
                        val optionIds = presenter.viewModel.selectedOptionCounts?.map { it.option.id }
                        SafeRunner.tryBlock(SaleOptionTracker(presenter.saleId, saleDetail, optionIds, presenter.trackingSource, 1))
                    }
                } else {
                    // Guests in this mode get login callback kind 4, and no analytics are sent.
                    presenter.requestLogin(ShopDetailLoginAction(presenter, 4))
                }
            }
        }
    }
}
