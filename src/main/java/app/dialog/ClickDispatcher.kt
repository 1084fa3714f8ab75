/*
 * Routes a view click to one of several screen handlers, chosen by the caseId fixed at
 * construction. The target and argument are cast to the types that handler expects only when the
 * click arrives, so a mismatched pair fails with a ClassCastException at click time rather than at
 * construction. Most handlers read the current selection or form input, push it into a presenter
 * or adapter, then refresh the list or return a result and finish. The asynchronous handlers lock
 * the presenter, observe a Single on the main scheduler through a CallbackObserver, and hand that
 * observer to presenter.addDisposable.
 */
package app.dialog

import app.download.ServerEnvironment
import android.content.Intent
import android.net.Uri
import android.view.View
import holders.DataBindingHolder as ChoiceItemViewHolder
import holders.MixedItemAdapter as ListenerAdapter
import app.checkout2.CheckoutAdapter as AddressSelectAdapter
import app.checkout2.ShippingAddressViewHolder
import co.valmetro.weply.screen.common.ExitActivity as AppTerminator
import app.artist.shop.ArtistShopCheckGroup as ArtistGroupItem
import billing.BillingAddressHolder as BillingAddressViewHolder
import app.billing.select.SelectBillingAddressListClickListener as BillingAddressSelectListener
import binding.LayoutBinding
import callbacks.ResultConsumer
import cancelpayment.CancelPaymentCallback
import app.order.click.CancelPaymentView
import co.valmetro.weply.R
import currency.CurrencyType
import co.valmetro.weply.base.language.EvleraLanguage
import co.valmetro.weply.entity.Address
import co.valmetro.weply.entity.Agreement
import co.valmetro.weply.entity.AnyItem
import co.valmetro.weply.entity.AppSunsetProperty
import co.valmetro.weply.entity.ArtistShop
import co.valmetro.weply.entity.KoreaAddress
import co.valmetro.weply.entity.NXReward
import co.valmetro.weply.entity.Notification
import co.valmetro.weply.entity.OrderItem
import co.valmetro.weply.entity.RaffleDetail
import co.valmetro.weply.entity.RaffleQuestion
import co.valmetro.weply.entity.ShippingCountry
import co.valmetro.weply.entity.USPredictionAddress
import co.valmetro.weply.entity.UserAddress
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.entity.parcel.UserAddressParcel
import co.valmetro.weply.repository.remote.dto.request.CancelPaymentDto
import co.valmetro.weply.screen.common.billing_address.register.select.SelectShippingAddressListPresenter
import co.valmetro.weply.screen.common.billing_address.select.SelectBillingAddressListPresenter
import co.valmetro.weply.screen.common.raffle.entry.RaffleEntryPresenter
import co.valmetro.weply.screen.common.raffle.survey.RaffleSurveyActivity
import co.valmetro.weply.screen.common.raffle.survey.RaffleSurveyPresenter
import co.valmetro.weply.screen.common.search.address.japan.SearchAddressPresenter
import co.valmetro.weply.screen.common.search.country.SelectShippingCountryPresenter
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingPresenter
import co.valmetro.weply.screen.main.MainPresenter
import co.valmetro.weply.screen.more.currency.RalroVelPresenter
import co.valmetro.weply.screen.more.help.HelpCenterPresenter
import co.valmetro.weply.screen.more.language.LanguageSettingPresenter
import co.valmetro.weply.screen.more.notification.NotificationPresenter
import co.valmetro.weply.screen.my.mynx.subrewards.NXSubRewardsPresenter
import co.valmetro.weply.screen.my.mynx.surveyentry.SurveyEntryPresenter
import co.valmetro.weply.screen.my.orders.cancel.payment.CancelPaymentPresenter
import co.valmetro.weply.screen.my.orders.detail.OrderDetailPresenter
import co.valmetro.weply.screen.my.orders.exchange_order.state2.ExchangeOrderState2FragmentPresenter
import co.valmetro.weply.screen.my.orders.filter.OrderFilterPresenter
import app.config.AppConfig
import countryname.CountryNameResolver
import countrylist.ShippingCountryAdapter
import countrylist.ShippingCountryViewHolder
import app.searchcountry.CountryAdapter as CountrySearchAdapter
import app.searchcountry.CountryViewHolder
import countryselect.CountrySelectListener
import countryselect.SelectShippingCountryView
import currency.CurrencyEvent
import currency.RalroVelView
import currency.SettingLambda
import databinding.ActivityCancelPaymentBinding
import databinding.ActivityCurrencySettingBinding
import databinding.ActivityHelpCenterBinding
import databinding.ActivityLanguageSettingBinding
import databinding.ActivityRaffleEntryBinding
import databinding.ActivityRegisterShippingBinding
import databinding.ActivitySelectShippingCountryBinding
import databinding.ActivitySurveyEntryBinding
import app.databinding.InputFieldBinding as FragmentExchangeState2Binding
import app.util.DisplayUtils
import app.emblem.view.EmblemView as EmblemDetailView
import app.emblem.view.EmblemType
import app.exchange.ExchangeOrderState as ExchangeStep
import exchange.order.state2.ExchangeOrderState2View as ExchangeOrderState2Fragment
import functions.LambdaFunction
import help.HelpCenterView
import app.address.JapanAddressViewHolder
import search.address.japan.AddressItemClickListener as JapanAddressSelectListener
import java.util.Locale
import app.address2.AddressViewHolder as KoreaAddressViewHolder
import app.searchaddress.AnimBuilder as KoreaAddressSelectListener
import lambdas.CapturedCallback
import language.LanguageEvent
import app.language.LanguageSettingCallback
import language.LanguageSettingView
import localstore.LanguageStore
import app.main.MainTabClickAction as MainEvent
import notification.NotificationView
import observers.CallbackObserver
import orderdetail.OrderDetailView
import orderevents.OrderEvent
import app.orderfilter.OrderFilterView
import viewbinding.DialogDefaultBinding as AlertPopupBinding
import viewbinding.DialogDefaultBinding as ConfirmPopupBinding
import viewbinding.ListDialogBinding as SingleChoicePopupBinding
import selection.RadioSelection as ChoiceItem
import raffleentry.RaffleEntryView
import rafflesurvey.LambdaConsumer
import rafflesurvey.PhotoQuestionFlattener
import rafflesurvey.RaffleSurveyCallback
import rafflesurvey.RaffleSurveyModel
import app.raffle.RaffleSurveyView
import reactive.EventStream
import remote.CancelPaymentCall
import app.remote.AddressSearchCall as PlaceDetailsCall
import rewardlisteners.EmblemActionListener
import schedulers.AppSchedulers
import shop.shipping.ShippingAddressAdapter
import shippingaddresslist.ShippingAddressItemViewHolder
import app.billing.shipping.ShippingAddressListener as ShippingAddressSelectListener
import shipping.register.RegisterShippingView
import singles.ObserveOnSingle
import streams.ToListSingle
import subreward.SubRewardViewHolder
import subrewards.NXSubRewardsScreen
import subrewards.SubRewardSelectListener
import surveyentry.SurveyEntryView
import app.address3.AddressViewHolder as USAddressViewHolder
import search.address.us.SearchAddressCallback as USAddressCallback
import search.address.us.ActionSwitchMap as USAddressSelectListener
import util.DialogUtils
import util.EventLogger
import format.ViewUtils
import app.billing.register.WebIntents
import webview.WebNavigationType
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import api.ApiGateway

/**
 * One instance serves one click site; caseId, target and argument are read-only after
 * construction, so the same listener repeats the same action on every click.
 */
class ClickDispatcher(
    val caseId: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {

    /**
     * The view argument is never read; every input comes from target and argument. Each branch
     * ends with return, so exactly one handler runs per click.
     */
    override fun onClick(v: View?) {
        when (caseId) {
        0 -> {
            val binding = target as LayoutBinding
            val dialog = argument as PopupDialog

            // Confirm and alert popups fire only the positive listener. Single-choice popups
            // report the item at config.selectedIndex, which earlier row clicks keep up to
            // date. The dialog is dismissed in every case, after the listener has run.
            if (binding is ConfirmPopupBinding || binding is AlertPopupBinding) {
                dialog.builder.positiveListener?.onClick(dialog)
            } else if (binding is SingleChoicePopupBinding) {
                val config = dialog.builder
                val selectedPosition = config.selectedIndex
                val listener = config.confirmCallback
                if (listener != null) {
                    // A non-null confirmCallback requires config.items to be non-null and
                    // selectedIndex to be a valid index into it; otherwise this line throws before
                    // the dialog is dismissed.
                    listener.onSelected(dialog, config.items!![selectedPosition], selectedPosition)
                }
            }
            dialog.dismiss()
            return
        }
        1 -> {
            // A row tap in a single-choice popup moves the radio mark. The list and the index are
            // updated here, and the confirm button in case 0 later reads selectedIndex.
            val viewHolder = target as ChoiceItemViewHolder
            val adapter = argument as ListenerAdapter

            // The holder's listener field holds the item bound to this row, not a callback; a row
            // with nothing bound ignores the tap.
            val selectItem = viewHolder.listener
            if (selectItem != null) {
                val dialog = adapter.listener as PopupDialog
                val items = dialog.items
                if (items != null) {
                    // The position is found by indexOf on the dialog's item list. For example, if
                    // selectedIndex is 2 and row 4 is tapped, row 4 becomes selected, row 2 is
                    // cleared, selectedIndex becomes 4, and only rows 4 and 2 are re-bound.
                    val newSelectPosition = items.indexOf(selectItem)
                    val config = dialog.builder
                    val oldSelectPosition = config.selectedIndex

                    // Tapping the row that is already selected changes nothing and notifies
                    // nothing.
                    if (newSelectPosition != oldSelectPosition) {
                        // The old index must point at a ChoiceItem in range, because the previous
                        // row is cast and cleared without a check.
                        selectItem.selected = true
                        (items[oldSelectPosition] as ChoiceItem).selected = false

                        config.selectedIndex = items.indexOf(selectItem)

                        // Both positions are notified so that each row redraws its selected state
                        // without rebinding the whole list.
                        dialog.adapter?.notifyItemChanged(newSelectPosition)
                        dialog.adapter?.notifyItemChanged(oldSelectPosition)
                    }
                }
            }
            return
        }
        2 -> {
            val adapter = target as AddressSelectAdapter
            val holder = argument as ShippingAddressViewHolder

            // bindingAdapterPosition is RecyclerView.NO_POSITION for a holder that is not bound,
            // and that would make this lookup throw. The click is therefore expected only from a
            // bound row.
            val selectItem = adapter.items[holder.bindingAdapterPosition] as UserShippingAddress
            // The adapter keeps its own selection even when no listener is attached, so the row
            // highlight still follows the tap.
            adapter.selectedItem = selectItem

            val listener = adapter.listener as ShippingAddressSelectListener?
            if (listener != null) {
                val listView = listener.view
                // The presenter holds the address that the confirm step will use. The confirm
                // button is enabled only when the chosen address's country passes
                // isValidShippingCountry.
                val presenter = listView.presenter() as SelectShippingAddressListPresenter
                presenter.selectedAddress = selectItem
                listener.binding.confirmButton.isEnabled = selectItem.isValidShippingCountry
                // The whole list is refreshed so that the previously selected row also loses its
                // mark.
                listView.adapter.notifyDataSetChanged()
            }
            return
        }
        3 -> {
            val adapter = target as AddressSelectAdapter
            val holder = argument as BillingAddressViewHolder

            // This mirrors the shipping handler above, but for billing addresses. The confirm
            // button follows isValidBillingCountry instead.
            val selectItem = adapter.items[holder.bindingAdapterPosition] as UserBillingAddress
            adapter.selectedItem = selectItem

            val listener = adapter.listener as BillingAddressSelectListener?
            if (listener != null) {
                val listView = listener.view
                val presenter = listView.presenter() as SelectBillingAddressListPresenter
                presenter.selectedAddress = selectItem
                listener.binding.confirmButton.isEnabled = selectItem.isValidBillingCountry
                listView.adapter.notifyDataSetChanged()
            }
            return
        }
        4 -> {
            val binding = target as ActivityRaffleEntryBinding
            val entryView = argument as RaffleEntryView

            val radioGroup = binding.radioGroup
            // When nothing is checked, checkedRadioButtonId is View.NO_ID and findViewById returns
            // null, so the tap is ignored. The checked button's tag must be a String holding the
            // language code.
            val selectedRadio = radioGroup.findViewById<View?>(radioGroup.checkedRadioButtonId)

            if (selectedRadio != null && selectedRadio.tag is String) {
                val presenter = entryView.presenter() as RaffleEntryPresenter
                val languageCode = selectedRadio.tag as String
                // A finished presenter no longer starts screens. The survey activity receives the
                // raffle id and the chosen language code as extras.
                if (!presenter.isFinished()) {
                    val context = presenter.host.hostContext
                    val raffleId = presenter.raffleId
                    val intent = Intent(context, RaffleSurveyActivity::class.java)
                        .putExtra("raffleId", raffleId)
                        .putExtra("languageCode", languageCode)
                    // The survey is started for a result under request code 10000, so its outcome
                    // comes back through the presenter's result handling.
                    presenter.startActivityForResult(intent, 10000)
                }
            }
            return
        }
        5 -> {
            val presenter = target as RaffleSurveyPresenter
            val data = argument as RaffleDetail

            // The presenter is locked before any request starts. Neither branch below unlocks it
            // here; that is left to the callbacks passed to the observers.
            presenter.setLocked(true)

            // photo answers that still point to local content and need uploading first
            val photoQuestions = ArrayList<RaffleQuestion>()
            // Only PHOTO questions whose subjective answer starts with "content" are collected.
            // Other photo answers are submitted as they are.
            for (question in data.questionList) {
                if (question.type == RaffleQuestion.Type.PHOTO) {
                    val subjective = question.subjective
                    if (subjective != null && subjective.startsWith("content")) {
                        photoQuestions.add(question)
                    }
                }
            }

            // When there are no local photos, the upload stage is skipped and the model submits
            // the question list directly.
            if (!photoQuestions.isEmpty()) {
                // Uploads are chained with concatMap, so they run one after another in question
                // order. Their results are collected into a list before the survey submit step in
                // the SingleFlatMap runs. A failure in any upload skips the submit and goes to the
                // error callback.
                val uploadTask = EventStream.fromArray(photoQuestions)
                    .flatMapIterable(LambdaFunction(24, PhotoQuestionFlattener.INSTANCE))
                    .concatMap(LambdaFunction(25, RaffleSurveyCallback(presenter, 2)))
                // Submission is a flatMap on the collected upload results. The captured presenter
                // and RaffleDetail let the submit step combine the uploaded results with the
                // survey data.
                val submitTask = SingleFlatMap(
                    ToListSingle(uploadTask),
                    LambdaFunction(26, CapturedCallback(4, presenter, data)) as Function<Any?, SingleSource<Any?>>
                )
                // Results are observed on the main scheduler so that the success and error
                // callbacks can touch the UI.
                val observeTask = ObserveOnSingle(submitTask, AppSchedulers.main(), 0)
                val observer = CallbackObserver(
                    0,
                    LambdaFunction(27, RaffleSurveyCallback(presenter, 3)),
                    LambdaFunction(28, RaffleSurveyCallback(presenter, 4))
                )
                // The observer is subscribed first and then registered with the presenter, which
                // lets the presenter dispose of an upload or submission that is still in flight.
                observeTask.subscribe(observer)
                presenter.addDisposable(observer)
            } else {
                // This branch submits immediately, using the presenter's raffleId and languageCode
                // together with every question in data.questionList.
                val model = presenter.domainInterface as RaffleSurveyModel
                val submitTask = model.submitRaffle(presenter.raffleId, presenter.languageCode, data.questionList)
                val observeTask = ObserveOnSingle(submitTask, AppSchedulers.main(), 0)
                val observer = CallbackObserver(
                    0,
                    LambdaFunction(29, RaffleSurveyCallback(presenter, 5)),
                    LambdaConsumer(0, RaffleSurveyCallback(presenter, 6))
                )
                observeTask.subscribe(observer)
                presenter.addDisposable(observer)
            }
            return
        }
        6 -> {
            // Opens the agreement's link in the in-app web screen, titled with the agreement
            // title, with CLOSE navigation.
            val surveyView = target as RaffleSurveyView
            val data = argument as Agreement

            val presenter = surveyView.presenter() as RaffleSurveyPresenter
            val term = data.title
            val link = data.link

            // A null or blank link, or a finished presenter, leaves the tap without effect.
            if (!link.isNullOrBlank() && !presenter.isFinished()) {
                presenter.startActivityForResult(
                    WebIntents.createIntent(presenter.host.hostContext, term, link, WebNavigationType.CLOSE),
                    10000
                )
            }
            return
        }
        7 -> {
            val holder = target as JapanAddressViewHolder
            val adapter = argument as ListenerAdapter

            // A row whose holder has no item ignores the tap. Otherwise the chosen Japanese
            // address is returned to the caller as a UserAddress parcel.
            val selectItem = holder.item
            if (selectItem != null) {
                val listener = adapter.listener as JapanAddressSelectListener?
                if (listener != null) {
                    val presenter = listener.view.presenter() as SearchAddressPresenter
                    if (!presenter.isFinished()) {
                        val intent = Intent()

                        val address = UserAddress()
                        // The country code comes from Locale.JAPAN. The country name is resolved
                        // for that code in the app's current AppConfig.language, not the device
                        // locale.
                        address.countryCode = Locale.JAPAN.country
                        address.country = CountryNameResolver.resolve(presenter.host.hostContext, AppConfig.language, address.countryCode)
                        // Province, city, the first address line and the zip code map to
                        // administrativeArea, locality, thoroughfare and postalCode. The remaining
                        // UserAddress fields are left as constructed.
                        address.administrativeArea = selectItem.province
                        address.locality = selectItem.city
                        address.thoroughfare = selectItem.address1
                        address.postalCode = selectItem.zipCode

                        // The result is set under the "address" extra before finish, so the caller
                        // receives it when this screen closes.
                        presenter.setResult(intent.putExtra("address", UserAddressParcel(address)))
                        presenter.finish()
                    }
                }
            }
            return
        }
        8 -> {
            val adapter = target as ListenerAdapter
            val holder = argument as KoreaAddressViewHolder

            val listener = adapter.listener as KoreaAddressSelectListener?
            if (listener != null) {
                // The row's tag must be a non-null Address, because the cast is unchecked. Only a
                // KoreaAddress produces a result.
                val addressObject = holder.itemView.tag as Address
                val presenter = listener.view.presenter() as co.valmetro.weply.screen.common.search.address.korea.SearchAddressPresenter
                if (!presenter.isFinished()) {
                    if (addressObject is KoreaAddress) {
                        val intent = Intent()

                        val address = UserAddress()
                        address.countryCode = Locale.KOREA.country
                        address.country = CountryNameResolver.resolve(presenter.host.hostContext, AppConfig.language, address.countryCode)
                        address.administrativeArea = addressObject.administrativeArea
                        address.locality = addressObject.locality
                        address.postalCode = addressObject.zipCode
                        address.subLocality = addressObject.emdNm
                        val road = addressObject.road
                        val roadAddressPart1 = addressObject.roadAddressPart1
                        // The road name is kept, followed by whatever follows its last occurrence
                        // in roadAddressPart1. For example, road "Sejong-daero" and part1 "Seoul
                        // Jongno-gu Sejong-daero 175" split into "Seoul Jongno-gu " and " 175",
                        // which gives "Sejong-daero 175". If the road does not occur in part1, the
                        // whole of part1 is appended.
                        address.thoroughfare = (road + roadAddressPart1.split(addressObject.road).last()).trim()

                        presenter.setResult(intent.putExtra("address", UserAddressParcel(address)))
                    }
                    presenter.finish()
                }
            }
            return
        }
        9 -> {
            val adapter = target as ListenerAdapter
            val holder = argument as USAddressViewHolder

            val listener = adapter.listener as USAddressSelectListener?
            if (listener != null) {
                // The row's tag must be a USPredictionAddress. A prediction without a placeId, or
                // a finished presenter, does nothing.
                val item = holder.itemView.tag as USPredictionAddress
                val presenter = listener.view.presenter() as co.valmetro.weply.screen.common.search.address.us.SearchAddressPresenter

                val placeId = item.placeId
                if (placeId != null && !presenter.isFinished()) {
                    // The presenter is locked before the lookup, and the lock stays in place until
                    // one of the callbacks responds.
                    presenter.setLocked(true)

                    // A missing description is replaced by an empty string before it is passed
                    // along with the request.
                    val description = item.description ?: ""
                    val sessionToken = presenter.sessionId
                    // The details request asks only for address components, in English, and
                    // carries the presenter's sessionId as the session token. The base URL first
                    // passes through ServerEnvironment.addressServiceUrl.
                    val url = ServerEnvironment.addressServiceUrl("https://maps.googleapis.com/maps/api/place/details/json?language=en&place_id=") +
                        placeId +
                        "&key=YOUR_API_KEY&fields=address_component&sessiontoken=" +
                        sessionToken

                    // The request goes through ApiGateway. The success and error callbacks run on
                    // the main scheduler and are tracked by the presenter.
                    val requestTask = ApiGateway.call(PlaceDetailsCall(1, url, description))
                    val observeTask = ObserveOnSingle(requestTask, AppSchedulers.main(), 0)
                    val observer = CallbackObserver(
                        0,
                        LambdaConsumer(8, USAddressCallback(presenter, 2)),
                        LambdaConsumer(9, USAddressCallback(presenter, 3))
                    )
                    observeTask.subscribe(observer)
                    presenter.addDisposable(observer)
                }
            }
            return
        }
        10 -> {
            val binding = target as ActivitySelectShippingCountryBinding
            val countryView = argument as SelectShippingCountryView

            val toolbarView = binding.toolbarView
            // A visible toolbar means the full country list is shown; otherwise the search results
            // are shown. The selection is read from whichever adapter matches.
            if (toolbarView.visibility == View.VISIBLE) {
                val selectCountry = countryView.countryAdapter.selectedCountry()
                // Nothing is sent to the presenter when the active adapter has no selected
                // country.
                if (selectCountry != null) {
                    (countryView.presenter() as SelectShippingCountryPresenter).selectCountry(selectCountry)
                }
            } else {
                val selectCountry = countryView.searchAdapter.selectedCountry()
                if (selectCountry != null) {
                    (countryView.presenter() as SelectShippingCountryPresenter).selectCountry(selectCountry)
                }
            }
            return
        }
        11 -> {
            val adapter = target as ShippingCountryAdapter
            val country = argument as ShippingCountry

            // Both branches assign the same selection. Afterwards the confirm button is enabled
            // and the search adapter is refreshed to redraw its marks.
            when (adapter.mode) {
                0 -> adapter.selectedItem = country
                else -> adapter.selectedItem = country
            }

            val listener = adapter.listener as CountrySelectListener?
            if (listener != null) {
                listener.binding.confirmButton.isEnabled = true
                listener.view.searchAdapter.notifyDataSetChanged()
            }
            return
        }
        12 -> {
            val inputHolder = target as ShippingCountryViewHolder
            val adapter = argument as ShippingCountryAdapter

            // The tapped row counts as a country only if its root view's tag is a ShippingCountry.
            // Header rows tapped here skip the selection but still run the pinned-row update
            // below.
            val isCountry = inputHolder.rootView.tag is ShippingCountry
            val itemView = inputHolder.rootView
            if (isCountry) {
                val country = itemView.tag as ShippingCountry
                when (adapter.mode) {
                    0 -> adapter.selectedItem = country
                    else -> adapter.selectedItem = country
                }
            }

            val items = adapter.items
            // A view type of 1 at position 0 is taken to mean the "currently selected" header pair
            // is already present. In that case only row 1 is rewritten.
            if (adapter.getItemViewType(0) == 1) {
                val item = items.getOrNull(1) as AnyItem?
                if (item != null && item.type == 7) {
                    val selectCountry = adapter.selectedCountry()
                    item.item = selectCountry ?: Any()
                    adapter.notifyItemChanged(1)
                }
            } else {
                val selectCountry = adapter.selectedCountry()
                // On the first selection, two rows are pinned above the list. For example, a list
                // of 10 countries grows to 12, with the subtitle at 0 and the country copy at 1.
                if (selectCountry != null) {
                    val lsCountrySubtitle = AnyItem(
                        1,
                        itemView.context.getString(R.string.t_currently_selected_country)
                    )

                    // The pinned row gets a new ShippingCountry carrying only countryCode,
                    // displayName and countryCallingCode, so the header entry is its own object
                    // rather than the list row itself.
                    val countryCopy = ShippingCountry()
                    countryCopy.countryCode = selectCountry.countryCode
                    countryCopy.displayName = selectCountry.displayName
                    countryCopy.countryCallingCode = selectCountry.countryCallingCode
                    val cstmCountryItem = AnyItem(7, countryCopy)

                    // The country copy is inserted at 0 first and the subtitle at 0 after it,
                    // which leaves the subtitle at 0 and the country at 1. Both are reported with
                    // a single range insert.
                    items.add(0, cstmCountryItem)
                    items.add(0, lsCountrySubtitle)

                    adapter.notifyItemRangeInserted(0, 2)
                }
            }

            // Confirm is enabled and the full list is refreshed only when the adapter reports a
            // selection after the updates above.
            val selectedCountry = adapter.selectedCountry()
            if (selectedCountry != null) {
                val listener = adapter.listener as CountrySelectListener?
                if (listener != null) {
                    listener.binding.confirmButton.isEnabled = true
                    listener.view.countryAdapter.notifyDataSetChanged()
                }
            }
            return
        }
        13 -> {
            val inputHolder = target as CountryViewHolder
            val adapter = argument as CountrySearchAdapter

            // Only rows tagged with a ShippingCountry change the selection. The search adapter
            // keeps the selection, and its selectionListener enables confirm and refreshes the
            // listener's list.
            if (inputHolder.itemView.tag is ShippingCountry) {
                val country = inputHolder.itemView.tag as ShippingCountry
                adapter.selectedCountry = country
                val listener = adapter.selectionListener
                if (listener != null) {
                    listener.binding.confirmButton.isEnabled = true
                    listener.view.adapter.notifyDataSetChanged()
                }
            }
            return
        }
        14 -> {
            val registerView = target as RegisterShippingView
            val holder = argument as ActivityRegisterShippingBinding

            (registerView.binding() as ActivityRegisterShippingBinding).nameView.clearFocus()
            (registerView.binding() as ActivityRegisterShippingBinding).emailEditText.clearFocus()
            (registerView.binding() as ActivityRegisterShippingBinding).koreaAddressView.clearFocus()
            (registerView.binding() as ActivityRegisterShippingBinding).otherAddressView.clearFocus()
            (registerView.binding() as ActivityRegisterShippingBinding).japanAddressView.clearFocus()
            (registerView.binding() as ActivityRegisterShippingBinding).usAddressView.clearFocus()

            val countryCode = registerView.countryCode
            // The branch is chosen by the screen's countryCode. For example, "KR" matches
            // Locale.KOREA and takes the local-address path, while a code that matches none of the
            // three goes to the generic address form.
            if (countryCode == Locale.KOREA.country) {
                val presenter = registerView.presenter() as RegisterShippingPresenter
                val isDefault = holder.defaultAddressView.isSelected
                val name = holder.nameView
                val firstName = name.firstName
                val lastName = name.lastName
                val phoneNumber = holder.phoneNumberEditText.text.toString()
                val address2 = holder.koreaAddressView.address2
                val email = holder.emailEditText.text.toString()
                // The local path sends only address2 from the country-specific view, along with
                // the default flag, the name, the phone number and the email.
                presenter.registerLocalAddress(isDefault, firstName, lastName, phoneNumber, address2, email)
            } else if (countryCode == Locale.JAPAN.country) {
                val presenter = registerView.presenter() as RegisterShippingPresenter
                val isDefault = holder.defaultAddressView.isSelected
                val name = holder.nameView
                val firstName = name.firstName
                val lastName = name.lastName
                val phoneNumber = holder.phoneNumberEditText.text.toString()
                val address2 = holder.japanAddressView.address2
                val email = holder.emailEditText.text.toString()
                presenter.registerLocalAddress(isDefault, firstName, lastName, phoneNumber, address2, email)
            } else if (countryCode == Locale.US.country) {
                val presenter = registerView.presenter() as RegisterShippingPresenter
                val isDefault = holder.defaultAddressView.isSelected
                val name = holder.nameView
                val firstName = name.firstName
                val lastName = name.lastName
                val phoneNumber = holder.phoneNumberEditText.text.toString()
                val address = holder.usAddressView
                val address1 = address.address
                val address2 = address.address2
                val city = address.city
                val state = address.state
                val zipCode = address.zipCode
                val email = holder.emailEditText.text.toString()
                presenter.registerAddress(isDefault, firstName, lastName, phoneNumber, address1, address2, city, state, zipCode, email)
            } else {
                val presenter = registerView.presenter() as RegisterShippingPresenter
                val isDefault = holder.defaultAddressView.isSelected
                val name = holder.nameView
                val firstName = name.firstName
                val lastName = name.lastName
                val phoneNumber = holder.phoneNumberEditText.text.toString()
                val address = holder.otherAddressView
                val address1 = address.address
                val address2 = address.address2
                val city = address.city
                val state = address.state
                val zipCode = address.zipCode
                val email = holder.emailEditText.text.toString()
                presenter.registerAddress(isDefault, firstName, lastName, phoneNumber, address1, address2, city, state, zipCode, email)
            }
            return
        }
        15 -> {
            val adapter = target as ShippingAddressAdapter
            val holder = argument as ShippingAddressItemViewHolder

            // A row without an address clears the adapter's selection. Only a non-null address
            // reaches the presenter and enables confirm when isValidShippingCountry() passes.
            var selectItem = holder.address
            if (selectItem != null) {
                val listener = adapter.listener
                if (listener != null) {
                    val listView = listener.view
                    val presenter = listView.presenter() as co.valmetro.weply.screen.common.shippingaddress.select.SelectShippingAddressListPresenter
                    presenter.selectedAddress = selectItem
                    listener.binding.confirmButton.isEnabled = selectItem.isValidShippingCountry()
                    listView.adapter.notifyDataSetChanged()
                }
            } else {
                selectItem = null
            }
            // The adapter's selectedAddress is assigned on both paths, after the presenter and the
            // button have been updated.
            adapter.selectedAddress = selectItem
            return
        }
        16 -> {
            val artistGroup = target as ArtistGroupItem
            val item = argument as ArtistShop

            // The group's artist and the tapped shop are handed together to the group's
            // onClickListener.
            artistGroup.onClickListener.invoke(artistGroup.artist, item)
            return
        }
        17 -> {
            val presenter = target as MainPresenter
            val content = argument as AppSunsetProperty.Content

            // The event is logged first. The link then opens in an external viewer in a new task,
            // and AppTerminator is started with true afterwards.
            EventLogger.tryBlock(MainEvent.APP_SUNSET_EVLERA)
            val uri = Uri.parse(content.linkButton.link)
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            presenter.startActivity(intent)

            AppTerminator.start(presenter.host.hostContext, true)
            return
        }

        18 -> {
            val ui = target as ActivityCurrencySettingBinding
            val holder = argument as RalroVelView

            // The scan stops at the first selected child, whose tag must be a CurrencyType. If no
            // child is selected, nothing happens.
            val childCount = ui.contentLayout.childCount
            for (i in 0 until childCount) {
                val child = ui.contentLayout.getChildAt(i)
                if (!child.isSelected) continue
                val presenter = holder.presenter() as RalroVelPresenter

                val clickedCurrency = child.tag as CurrencyType

                // The chosen currency is returned under the "currencyType" extra and the screen
                // finishes. The selection is logged only when this path runs.
                if (!presenter.isFinished()) {
                    val intent = Intent().putExtra("currencyType", clickedCurrency)
                    presenter.setResult(intent)
                    presenter.finish()
                    EventLogger.tryBlock(CurrencyEvent.CURRENCY_SELECTED)
                }

                break
            }
            return
        }
        19 -> {
            val helpView = target as HelpCenterView
            val ui = argument as ActivityHelpCenterBinding

            val presenter = helpView.presenter() as HelpCenterPresenter
            // The web view's current URL is shared as plain text through a chooser titled with the
            // customer care string. The help screen is dismissed after the chooser starts.
            val url = ui.webView.url

            if (!presenter.isFinished()) {
                val title = presenter.getString(R.string.t_customer_care)
                val intent = Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_TEXT, url)
                        .putExtra(Intent.EXTRA_TITLE, title)
                        .setType("text/plain"),
                    title
                )
                presenter.startActivity(intent)
                presenter.dismiss()
            }
            return
        }
        20 -> {
            val ui = target as ActivityLanguageSettingBinding
            val holder = argument as LanguageSettingView

            val childCount = ui.linearLayout.childCount
            // The loop has no break, so each selected child with an unfinished presenter starts
            // its own save chain.
            for (i in 0 until childCount) {
                val child = ui.linearLayout.getChildAt(i)
                if (!child.isSelected) continue

                val presenter = holder.presenter() as LanguageSettingPresenter
                val language = child.tag as EvleraLanguage

                if (!presenter.isFinished()) {
                    // The presenter is locked, and the language code is saved through
                    // LanguageStore. A follow-up step runs on the result of that save.
                    presenter.setLocked(true)

                    val saveTask = LanguageStore.saveLanguage(language.code)
                    val mappedTask = SingleFlatMap(saveTask, SettingLambda(4, LanguageSettingCallback(presenter, 1)) as Function<Any?, SingleSource<Any?>>)
                    val observeTask = ObserveOnSingle(mappedTask, AppSchedulers.main(), 0)
                    // On success, PairAction receives both the presenter and the chosen
                    // EvleraLanguage. Errors go to the second LanguageSettingCallback.
                    val observer = CallbackObserver(
                        0,
                        app.callbacks.PairAction(10, presenter, language),
                        SettingLambda(5, LanguageSettingCallback(presenter, 2))
                    )
                    observeTask.subscribe(observer)
                    presenter.addDisposable(observer)

                    // The selection is logged as soon as the chain is subscribed, before the save
                    // completes.
                    EventLogger.tryBlock(LanguageEvent.LANGUAGE_SELECTED)
                }
            }
            return
        }

        21 -> {
            val ui = target as NotificationView
            val notification = argument as Notification

            (ui.presenter() as NotificationPresenter).openDetail(notification)
            return
        }

        22 -> {
            val holder = target as SubRewardViewHolder
            val adapter = argument as ListenerAdapter

            // A holder without a bound subReward, a missing listener or a finished presenter
            // leaves the tap without effect.
            val selectedReward = holder.subReward
            if (selectedReward != null) {
                val listener = adapter.listener as SubRewardSelectListener?
                if (listener != null) {
                    val presenter = listener.view.presenter() as NXSubRewardsPresenter

                    // Locked rewards ignore taps. Only VIDEO and EMBLEM open a detail view, but
                    // the tap lock is released for any unlocked reward.
                    if (!selectedReward.isLocked && !presenter.isFinished()) {
                        when (selectedReward.rewardType) {
                            NXReward.Type.VIDEO, NXReward.Type.EMBLEM -> {
                                val screen = presenter.host.screen() as NXSubRewardsScreen
                                val host = screen.activity
                                if (!host.isFinishing()) {
                                    // Any dialog the screen is tracking is dismissed before the
                                    // new detail dialog is stored in its progressDialog field.
                                    screen.dismissProgressDialog()
                                    // The dialog height is capped at 80% of the screen, computed
                                    // with integer math. For example, 2000 px gives 2000 * 8 / 10
                                    // = 1600 px.
                                    val maxHeight = DisplayUtils.getScreenHeight(host.hostContext) * 8 / 10

                                    val emblemView = EmblemDetailView(host.hostContext)
                                    // EMBLEM shows the main image. VIDEO plays videoUrl, with the
                                    // main image as its preview.
                                    when (selectedReward.rewardType) {
                                        NXReward.Type.EMBLEM -> {
                                            emblemView.setEmblemType(EmblemType.IMAGE)
                                            emblemView.setEmblemImage(selectedReward.mainImageUrl)
                                        }

                                        NXReward.Type.VIDEO -> {
                                            emblemView.setEmblemType(EmblemType.VIDEO)
                                            emblemView.setVideo(selectedReward.videoUrl, selectedReward.mainImageUrl)
                                        }

                                        else -> {}
                                    }

                                    emblemView.setTitle(selectedReward.title)
                                    emblemView.setDownloadVisible(selectedReward.isDownloadable)
                                    // The action listener captures the screen and the reward. The
                                    // view is kept in loadingView alongside the dialog returned by
                                    // showViewDialog.
                                    emblemView.listener = EmblemActionListener(2, screen, selectedReward)

                                    screen.loadingView = emblemView
                                    screen.progressDialog = DialogUtils.showViewDialog(screen, emblemView, maxHeight)
                                }
                            }

                            else -> {}
                        }

                        presenter.releaseLock()
                    }
                }
            }
            return
        }

        23 -> {
            val binding = target as ActivitySurveyEntryBinding
            val ui = argument as SurveyEntryView

            val radioGroup = binding.radioGroup
            val selectedRadio = radioGroup.findViewById<View?>(radioGroup.checkedRadioButtonId)

            // This mirrors the raffle entry handler, but here the chosen language is returned as a
            // result instead of starting a screen.
            if (selectedRadio != null && selectedRadio.tag is String) {
                val presenter = ui.presenter() as SurveyEntryPresenter
                val selectedLanguage = selectedRadio.tag as String

                if (!presenter.isFinished()) {
                    // The caller receives "surveyId" and "languageCode" before this screen
                    // finishes.
                    val intent = Intent()
                        .putExtra("surveyId", presenter.surveyId)
                        .putExtra("languageCode", selectedLanguage)
                    presenter.setResult(intent)
                    presenter.finish()
                }
            }
            return
        }

        24 -> {
            val cancelView = target as CancelPaymentView
            val data = argument as ActivityCancelPaymentBinding

            val cancelPaymentPresenter = cancelView.presenter() as CancelPaymentPresenter
            val cancelReason = data.cancelReasonView.cancelReason
            // The cancel type comes from the presenter, and the free-text reason comes from the
            // view. With no type chosen, the tap does nothing.
            val cancelType = cancelPaymentPresenter.cancelReason

            if (cancelType != null && !cancelPaymentPresenter.isFinished()) {
                // The presenter is locked before the cancel request, which is sent with the order
                // sheet number and a CancelPaymentDto of type and reason.
                cancelPaymentPresenter.setLocked(true)

                val orderId = cancelPaymentPresenter.orderSheetNumber
                val cancelPaymentDto = CancelPaymentDto(cancelType, cancelReason)

                val requestTask = ApiGateway.call(CancelPaymentCall(cancelPaymentDto, 1, orderId))
                val observeTask = ObserveOnSingle(requestTask, AppSchedulers.main(), 0)
                val observer = CallbackObserver(
                    0,
                    ResultConsumer(22, CancelPaymentCallback(cancelPaymentPresenter, 1)),
                    ResultConsumer(23, CancelPaymentCallback(cancelPaymentPresenter, 2))
                )
                observeTask.subscribe(observer)
                cancelPaymentPresenter.addDisposable(observer)

                val order1 = cancelPaymentPresenter.orderSheetNumber
                // The order event is logged right after subscribing, so it is recorded before the
                // cancel response arrives.
                EventLogger.tryBlock(OrderEvent(order1, 2))
            }
            return
        }

        25 -> {
            val detailView = target as OrderDetailView
            val url = argument as String

            val presenter = detailView.presenter() as OrderDetailPresenter
            // The order detail page opens in the in-app web screen, titled with the order details
            // string. The event is logged only when the page is opened.
            if (!presenter.isFinished()) {
                presenter.startActivity(
                    WebIntents.createIntent(presenter.host.hostContext, presenter.getString(R.string.t_order_details), url)
                )

                val orderId = presenter.orderSheetNumber
                EventLogger.tryBlock(OrderEvent(orderId, 4))
            }
            return
        }

        26 -> {
            val state2Fragment = target as FragmentExchangeState2Binding
            val state = argument as ExchangeOrderState2Fragment

            val button = state2Fragment.confirmButton
            // The keyboard is hidden on every tap, even when the presenter is busy and the tap is
            // otherwise ignored.
            ViewUtils.hideKeyboard(button)

            val fragmentPresenter = state.presenter() as ExchangeOrderState2FragmentPresenter
            val userDescription = state2Fragment.inputEditText.text.toString()

            // While the presenter reports processing, the comment is not stored and the step does
            // not advance. Otherwise the comment is stored, the view model moves to STATE3, and
            // the presenter refreshes.
            if (!fragmentPresenter.isProcessing()) {
                fragmentPresenter.viewModel.userComment = userDescription
                fragmentPresenter.viewModel.orderState.setValue(ExchangeStep.STATE3)
                fragmentPresenter.refresh()
            }
            return
        }

        27 -> {
            val ui = target as OrderFilterView
            val status = argument as OrderItem.OrderStatusFilter

            val filterPresenter = ui.presenter() as OrderFilterPresenter
            // The presenter's filter is updated first, and then the filter screen highlights the
            // same status.
            filterPresenter.statusFilter = status
            (filterPresenter.host.screen() as OrderFilterView).selectStatusFilter(status)
            return
        }

        else -> {
            // Any caseId not matched above lands here, so this branch also receives negative and
            // out-of-range ids.
            val ui = target as OrderFilterView
            val item = argument as OrderItem.ItemFilter

            val filterPresenter = ui.presenter() as OrderFilterPresenter
            filterPresenter.itemFilter = item
            // Choosing an item filter resets the status filter to ALL, because the available
            // statuses depend on the item.
            filterPresenter.statusFilter = OrderItem.OrderStatusFilter.ALL

            val host = filterPresenter.host
            val filterView = host.screen() as OrderFilterView
            // The status choices are rebuilt for the new item. The item and the reset ALL status
            // are then highlighted so that the screen matches the presenter.
            val statusFilterList = OrderItem.OrderStatusFilter.getStatusFilterList(item)
            filterView.setStatusFilters(statusFilterList)
            (host.screen() as OrderFilterView).selectItemFilter(item)

            val statusView = host.screen() as OrderFilterView
            statusView.selectStatusFilter(filterPresenter.statusFilter)
            return
            }
        }
    }
}
