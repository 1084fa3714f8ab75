/*
 * Dispatches LiveData updates to one of many presenters, chosen by index: each branch casts target
 * to the presenter type that index expects and the value to the matching payload, so a mismatched
 * pairing throws ClassCastException on the first update. Most branches act only when the value
 * equals the state their screen owns, then set initialized to true and call a load method with
 * true. Other branches handle parsed deep links, enable the option screen's purchase buttons, or
 * refresh or hide shop-list subcategories.
 */
package app.cart.actions

import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleEventObserver
import co.valmetro.weply.R
import co.valmetro.weply.screen.cart.CartFragmentPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.ExchangeOrderPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state1.ExchangeOrderState1FragmentPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state2.ExchangeOrderState2FragmentPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state3.ExchangeOrderState3FragmentPresenter
import co.valmetro.weply.screen.my.orders.return_order.ReturnOrderPresenter
import co.valmetro.weply.screen.my.orders.return_order.state1.ReturnOrderState1FragmentPresenter
import co.valmetro.weply.screen.my.orders.return_order.state2.ReturnOrderState2FragmentPresenter
import co.valmetro.weply.screen.my.orders.return_order.state3.ReturnOrderState3FragmentPresenter
import co.valmetro.weply.screen.servicesetting.artist.ArtistFragmentPresenter
import co.valmetro.weply.screen.servicesetting.currency.CurrencyFragmentPresenter
import co.valmetro.weply.screen.servicesetting.language.LanguageFragmentPresenter
import co.valmetro.weply.screen.servicesetting.notification.NotificationFragmentPresenter
import co.valmetro.weply.screen.shop.ShopFragmentPresenter
import co.valmetro.weply.screen.shop.detail.option.ShopDetailOptionFragmentPresenter
import co.valmetro.weply.screen.shop.list.list.ShopListFragmentPresenter
import app.databinding.DescriptionBaseBinding
import app.databinding.ShopDetailOptionBinding
import app.download.DeepLinkParser
import app.exchange.ExchangeOrderScreen
import app.exchange.ExchangeOrderState
import app.servicesetting.SelectionState
import app.shop.list.ShopListViewHolder
import app.language3.LanguageView
import ralrovel.CurrencyPage
import notificationsetting.NotificationSettingPageView
import returnorder.ReturnOrderActivity2
import returnorder.ReturnOrderState
import shop.detail.option.ShopDetailOptionViewInterface as ShopDetailOptionContract
import shop.detail.option.ShopDetailOptionView2
import java.util.Locale

/**
 * target is typed only as LifecycleEventObserver, so index and target must be created together to
 * match a branch's cast.
 */
class PresenterObserver(val target: LifecycleEventObserver, val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val presenter = target as CartFragmentPresenter
                // A null link or one for a view other than "cart" returns early; otherwise the
                // cart is refetched and noticeData is then set to null.
                val info = value as DeepLinkParser?
                if (info == null || info.getView() != "cart") return
                if (info.getView() == "cart") {
                    presenter.initialized = true
                    presenter.fetchCart(true)
                    presenter.cartViewModel.noticeData.value = null
                }
            }

            // Every exchange state is forwarded to the activity's screen, but only once
            // exchangeInformation is present.
            1 -> {
                val presenter = target as ExchangeOrderPresenter
                val orderState = value as ExchangeOrderState
                if (presenter.viewModel.exchangeInformation != null) {
                    (presenter.activity.bindingView as ExchangeOrderScreen).setOrderState(orderState)
                }
            }

            // Each exchange step reloads only on its own state, and only step 1 also requires
            // exchangeInformation; e.g. STATE2 triggers refreshItems in branch 3 and is ignored by
            // branches 2 and 4.
            2 -> {
                val presenter = target as ExchangeOrderState1FragmentPresenter
                val orderState = value as ExchangeOrderState
                if (presenter.viewModel.exchangeInformation != null && orderState === ExchangeOrderState.STATE1) {
                    presenter.initialized = true
                    presenter.displayItems(true)
                }
            }

            3 -> {
                val presenter = target as ExchangeOrderState2FragmentPresenter
                val orderState = value as ExchangeOrderState
                if (orderState === ExchangeOrderState.STATE2) {
                    presenter.initialized = true
                    presenter.refreshItems(true)
                }
            }

            4 -> {
                val presenter = target as ExchangeOrderState3FragmentPresenter
                val orderState = value as ExchangeOrderState
                // The empty else leaves the presenter untouched for every state but STATE3.
                when (orderState) {
                    ExchangeOrderState.STATE3 -> {
                        presenter.initialized = true
                        presenter.refreshDetails(true)
                    }

                    else -> {

                    }
                }
            }

            // The return flow mirrors the exchange flow: the state reaches the activity only once
            // returnInformation is present.
            5 -> {
                val presenter = target as ReturnOrderPresenter
                val orderState = value as ReturnOrderState
                if (presenter.viewModel.returnInformation != null) {
                    (presenter.activity.bindingView as ReturnOrderActivity2).showState(orderState)
                }
            }

            // Each return step calls loadReturnItems(true) on its own state, and only step 1
            // checks returnInformation first.
            6 -> {
                val presenter = target as ReturnOrderState1FragmentPresenter
                val orderState = value as ReturnOrderState
                if (presenter.viewModel.returnInformation != null && orderState === ReturnOrderState.STATE1) {
                    presenter.initialized = true
                    presenter.loadReturnItems(true)
                }
            }

            7 -> {
                val presenter = target as ReturnOrderState2FragmentPresenter
                val orderState = value as ReturnOrderState
                when (orderState) {
                    ReturnOrderState.STATE2 -> {
                        presenter.initialized = true
                        presenter.loadReturnItems(true)
                    }

                    else -> {

                    }
                }
            }

            8 -> {
                val presenter = target as ReturnOrderState3FragmentPresenter
                val orderState = value as ReturnOrderState
                if (orderState === ReturnOrderState.STATE3) {
                    presenter.initialized = true
                    presenter.loadReturnItems(true)
                }
            }

            // Each settings branch from 9 to 12 compares against its own SelectionState; the
            // artist branch calls wrapBaseContext with the activity before loading.
            9 -> {
                val presenter = target as ArtistFragmentPresenter
                val selectionState = value as SelectionState
                if (selectionState === SelectionState.SELECTED_ARTIST) {
                    presenter.wrapBaseContext(presenter.activity)
                    presenter.initialized = true
                    presenter.loadArtists(true)
                }
            }

            10 -> {
                val presenter = target as CurrencyFragmentPresenter
                val selectionState = value as SelectionState
                if (selectionState === SelectionState.SELECTED_CURRENCY) {
                    // The currency header is bound after wrapBaseContext and before the currencies
                    // are loaded.
                    presenter.wrapBaseContext(presenter.activity)
                    (presenter.fragment.fragmentView as CurrencyPage).bindHeader()
                    presenter.initialized = true
                    presenter.loadCurrencies(true)
                }
            }

            11 -> {
                val presenter = target as LanguageFragmentPresenter
                val selectionState = value as SelectionState
                if (selectionState === SelectionState.SELECTED_LANGUAGE) {
                    // With no selected language, updateLocale is called with the default Locale;
                    // otherwise wrapBaseContext runs, and in both cases the labels are rebound
                    // before loading.
                    if (presenter.viewModel.selectedLanguage.value == null) {
                        presenter.updateLocale(presenter.activity, Locale.getDefault())
                    } else {
                        presenter.wrapBaseContext(presenter.activity)
                    }
                    (presenter.fragment.fragmentView as LanguageView).bindLabels()
                    presenter.initialized = true
                    presenter.loadLanguages(true)
                }
            }

            12 -> {
                val presenter = target as NotificationFragmentPresenter
                val selectionState = value as SelectionState
                // Any state other than ENABLE_NOTIFICATION returns early; otherwise title and
                // description are set from string resources before notifications load.
                if (selectionState != SelectionState.ENABLE_NOTIFICATION) return
                val pageView = presenter.fragment.fragmentView as NotificationSettingPageView
                (pageView.binding as DescriptionBaseBinding).titleTextView.text =
                    pageView.getText3(R.string.t_enable_notification)
                (pageView.binding as DescriptionBaseBinding).descriptionTextView.text =
                    pageView.context2.resources.getText(R.string.t_enable_notification_description)
                presenter.initialized = true
                presenter.loadNotifications(true)
            }

            13 -> {
                val presenter = target as ShopFragmentPresenter
                val info = value as DeepLinkParser?
                if (info == null || !presenter.handleDeepLink(info, true, false)) return
                presenter.getViewModel().noticeData.value = null
            }

            14 -> {
                // The bare cast smart-casts target, so the lines below use it as
                // ShopDetailOptionFragmentPresenter without a new variable.
                target as ShopDetailOptionFragmentPresenter

                val mutableIntentMap = value as Map<*, *>
                val optionContract = target.fragment.fragmentView as ShopDetailOptionContract
                // An empty map disables both add-to-cart and buy-now, and any entry enables them;
                // e.g. a map with one entry gives isEnabled = true.
                val isActiveData = mutableIntentMap.isNotEmpty()
                val optionView = optionContract as ShopDetailOptionView2
                (optionView.binding as ShopDetailOptionBinding).addToCartButton.isEnabled = isActiveData
                (optionView.binding as ShopDetailOptionBinding).buyNowButton.isEnabled = isActiveData
            }

            else -> {
                // These bare casts check the types and smart-cast target for the condition below.
                target as ShopListFragmentPresenter
                value as Long
                // Subcategories are hidden when the presenter is inactive or its selected category
                // id differs from the view model's; e.g. ids 3 and 5 hide them, while an active
                // presenter with matching ids reloads categories instead.
                if (target.isInactive || target.selectedCategory.id != target.viewModel.selectedCategoryId()) {
                    (target.fragment.fragmentView as ShopListViewHolder).setSubcategoryVisible(false)
                } else {
                    target.initialized = true
                    target.loadCategories(true)
                }
            }
        }
    }
}
