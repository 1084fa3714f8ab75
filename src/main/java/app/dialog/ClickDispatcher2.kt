/*
 * Routes clicks from many unrelated screens through one Android View.OnClickListener: an integer
 * kind picks a branch, and that branch casts the stored target to a concrete screen, binding, view
 * or presenter. Most branches forward to a presenter's back or close callback, clear a search
 * field, or open an address edit screen after checking the presenter's click lock. A few branches
 * do more: one opens a raffle date picker, one builds an artist choice dialog, and two start
 * RxJava requests whose results reach presenter callbacks on the Android main thread. The code
 * that builds each dispatcher decides which kind goes with which target.
 */
package app.dialog

import android.app.DatePickerDialog
import android.view.View
import app.checkout2.CheckoutAdapter as AddressListAdapter
import app.checkout2.ShippingAddressViewHolder
import app.address4.AddressInfoView
import app.billing.addresslist.BillingAddressEditListener
import app.billing.addresslist.BillingAddressListEvents
import app.billing.list.AddressItemClickHandler
import app.billing.AnyItemAdapter
import app.billing.list.BillingAddressHolder
import app.billing.shipping.ShippingAddressListener as ShippingSelectEditListener
import billing.BillingAddressHolder as SelectBillingAddressViewHolder
import app.billing.select.SelectBillingAddressListClickListener as SelectBillingAddressEditListener
import app.billing.addresslist.BillingAddressListEvents as SelectBillingAddressEvents
import app.databinding.AddressBindingBase
import app.databinding.AddressSearchBindingBase
import app.databinding.AddressSearchBindingBase2
import app.databinding.ClickableItemBinding
import app.databinding.ProductSearchBaseBinding
import app.databinding.RegisterAddressBinding3
import app.databinding.SearchBaseBinding
import app.main.MainEvents
import app.main.MainScreen
import app.my.mynx.cash.NXCashLambda
import app.my.mynx.cash.view.CashFooterClickHandler
import app.di.CashFooterView
import app.my.mynx.cash.view.CashItemClickHandler
import app.di.MyCashView
import app.my.mynx.common.LambdaConsumer
import app.my.mynx.rewards.CallbackConsumer
import app.notification.NotificationSettingsFragment
import app.teldano.ArtistFilterListener
import app.teldano.ArtistSelectListener
import app.teldano.view.ArtistFilterClickHandler
import activities.SectionView
import app.raffle.entry.RaffleEntryScreen
import app.raffle.survey.QuestionDateClickListener
import app.raffle.survey.RaffleDateSetListener
import app.raffle.view.BirthdayRaffleView
import app.remote.RemoteCall
import app.repository.RepositoryCall
import rewards.RewardsActivity
import app.searchaddress.japan.JapanSearchAddressView
import app.searchaddress.korea.KoreaSearchAddressView
import search.address.us.SearchAddressView
import app.shipping.ShippingItemClickHandler
import app.shipping.ShippingView
import app.shipping.address.SelectShippingItemClickHandler
import shop.shipping.ShippingAddressView2
import app.shippingaddress.list.ShippingAddressEditListener
import app.melmetor.WebDataScreen
import app.survey.SurveyEvents
import survey.SurveyFragment
import app.survey.SurveyLambda
import app.survey.SurveySubmitListener
import app.survey.entry.SurveyEntryBinding
import app.ui.showSingleChoiceDialog
import app.util.PresenterDialogListener
import app.artist.SafeRunner.Companion.tryBlock
import app.webview.WebPageView
import co.valmetro.weply.R
import co.valmetro.weply.entity.UserBillingAddress
import co.valmetro.weply.entity.UserShippingAddress
import co.valmetro.weply.repository.remote.dto.request.SurveyResultDto
import co.valmetro.weply.screen.common.ExitActivity
import co.valmetro.weply.screen.common.billing_address.list.BillingAddressListPresenter
import co.valmetro.weply.screen.common.billing_address.register.RegisterBillingAddressActivity
import co.valmetro.weply.screen.common.billing_address.select.SelectBillingAddressListPresenter
import co.valmetro.weply.screen.common.raffle.entry.RaffleEntryPresenter
import co.valmetro.weply.screen.common.raffle.survey.RaffleSurveyPresenter
import co.valmetro.weply.screen.common.search.address.japan.SearchAddressPresenter
import co.valmetro.weply.screen.common.shippingaddress.list.ShippingAddressListPresenter
import co.valmetro.weply.screen.common.shippingaddress.register.RegisterShippingActivity
import co.valmetro.weply.screen.common.shippingaddress.select.SelectShippingAddressListPresenter
import co.valmetro.weply.screen.common.view.address.RegisterAddressJapanView
import co.valmetro.weply.screen.common.view.address.RegisterAddressKoreaView
import co.valmetro.weply.screen.common.web.WebPresenter
import co.valmetro.weply.screen.main.MainPresenter
import co.valmetro.weply.screen.more.help.support.SupportWebPresenter
import co.valmetro.weply.screen.more.notification.NotificationPresenter
import co.valmetro.weply.screen.my.mynx.activity.TeldaNoFragmentPresenter
import co.valmetro.weply.screen.my.mynx.cash.NXCashFragmentPresenter
import co.valmetro.weply.screen.my.mynx.subrewards.NXSubRewardsPresenter
import co.valmetro.weply.screen.my.mynx.survey.SurveyPresenter
import co.valmetro.weply.screen.my.mynx.surveyentry.SurveyEntryPresenter
import co.valmetro.weply.screen.my.orders.detail.OrderDetailActivity
import co.valmetro.evlera.widget.BeNXTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.observers.ConsumerSingleObserver
import api.ApiGateway

/**
 * Click listener shared by many screens; [kind] selects the handler that runs for [target].
 */
class ClickDispatcher2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * Each branch uses a hard cast with as, so a kind paired with the wrong target type throws
     * ClassCastException at click time. Any kind outside 0 to 28, including negative values, falls
     * to the else branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as SimpleListDialog
                // The action listener is optional; when it is null the dialog is still dismissed
                // below.
                val listener = dialog.builder.actionListener
                // The listener runs before dismiss, so it receives the dialog while it is still
                // showing.
                listener?.onAction(dialog)
                dialog.dismiss()
            }
            1 -> {
                val activity = target as RaffleEntryScreen
                val presenter = activity.presenter as RaffleEntryPresenter
                presenter.onBackClick()
            }
            2 -> {
                val holder = target as ClickableItemBinding
                // Forwards the click by calling performClick on the binding's clickTarget, so that
                // view's own listener handles it.
                holder.clickTarget.performClick()
            }
            3 -> {
                val holder = target as BirthdayRaffleView
                val listener = holder.listener
                // With no listener attached the click is ignored. A listener that is not a
                // QuestionDateClickListener fails the cast on the next line.
                if (listener != null) {
                    val dateListener = listener as QuestionDateClickListener
                    val presenter = dateListener.view.presenter as RaffleSurveyPresenter
                    val question = dateListener.raffleQuestion
                    if (!presenter.isClickLocked()) {
                        // The presenter stores the question before the picker opens, and
                        // RaffleDateSetListener gets the same question and presenter.
                        presenter.raffleQuestion = question
                        // The Android DatePickerDialog takes a zero-based month, so this picker
                        // opens on 1 January 2000.
                        val dialog = DatePickerDialog(
                            presenter.host.activity(),
                            RaffleDateSetListener(question, presenter),
                            2000,
                            0,
                            1
                        )
                        // Kept on the presenter so code outside this method can reach the open
                        // dialog.
                        presenter.datePickerDialog = dialog
                        dialog.show()
                        // The click lock is released as soon as the dialog is shown, not when a
                        // date is picked.
                        presenter.releaseClickLock()
                    }
                }
            }
            4 -> {
                val activity = target as JapanSearchAddressView
                val presenter = activity.presenter as SearchAddressPresenter
                presenter.onBackClick()
            }
            5 -> {
                val holder = target as AddressSearchBindingBase
                // setText(null) leaves the field showing empty text, which clears the search
                // query. Kinds 7, 9, 10 and 11 do the same on other bindings.
                holder.searchAddressEditText.setText(null)
            }
            6 -> {
                val activity = target as KoreaSearchAddressView
                // Kinds 4, 6 and 8 each cast to a different SearchAddressPresenter class (the
                // Japan, Korea and US search screens) but make the same back call.
                val presenter = activity.presenter as co.valmetro.weply.screen.common.search.address.korea.SearchAddressPresenter
                presenter.onBackClick()
            }
            7 -> {
                val presenter = target as AddressSearchBindingBase2
                presenter.searchEditText.setText(null)
            }
            8 -> {
                val activity = target as SearchAddressView
                val presenter = activity.presenter as co.valmetro.weply.screen.common.search.address.us.SearchAddressPresenter
                presenter.onBackClick()
            }
            9 -> {
                val holder = target as AddressBindingBase
                holder.searchAddressEditText.setText(null)
            }
            10 -> {
                val holder = target as ProductSearchBaseBinding
                holder.searchEditText.setText(null)
            }
            11 -> {
                val holder = target as SearchBaseBinding
                holder.searchEditText.setText(null)
            }
            12 -> {
                val view = target as ShippingView
                val listener = view.listener
                if (listener != null) {
                    val handler = listener as ShippingItemClickHandler
                    val address = handler.holder.address
                    // Nothing happens when the holder has no bound address or the adapter has no
                    // edit listener.
                    if (address != null) {
                        val editListener = handler.adapter.editListener as ShippingAddressEditListener?
                        if (editListener != null) {
                            val presenter = editListener.view.presenter as ShippingAddressListPresenter
                            if (!presenter.isClickLocked()) {
                                // Opens RegisterShippingActivity with the address and its default
                                // flag, passing 10000 as the second argument to startForResult.
                                // Kind 14 repeats this through the select-list presenter.
                                presenter.startForResult(
                                    RegisterShippingActivity.createIntent(presenter.host.activity(), address, address.isDefaultAddress),
                                    10000
                                )
                            }
                        }
                    }
                }
            }
            13 -> {
                val holder = target as RegisterAddressBinding3
                // The toggled view takes the opposite of the clicked view's state.
                holder.selectableView.isSelected = !view.isSelected
            }
            14 -> {
                val view = target as ShippingAddressView2
                val listener = view.listener
                if (listener != null) {
                    val handler = listener as SelectShippingItemClickHandler
                    val address = handler.holder.address
                    if (address != null) {
                        // Unlike kind 12, the edit listener is used without a cast, so its
                        // declared type must already expose a view.
                        val editListener = handler.adapter.editListener
                        if (editListener != null) {
                            val presenter = editListener.view.presenter as SelectShippingAddressListPresenter
                            if (!presenter.isClickLocked()) {
                                presenter.startForResult(
                                    RegisterShippingActivity.createIntent(presenter.host.activity(), address, address.isDefaultAddress),
                                    10000
                                )
                            }
                        }
                    }
                }
            }
            15 -> {
                val view = target as AddressInfoView
                val listener = view.listener
                if (listener != null) {
                    val handler = listener as AddressItemClickHandler
                    // The handler's own kind picks the list: 0 is the billing address list, 1 is
                    // the shipping selection list, and any other value is the billing selection
                    // list.
                    when (handler.kind) {
                        0 -> {
                            val adapter = handler.adapter as AnyItemAdapter
                            val i = (handler.holder as BillingAddressHolder).bindingAdapterPosition
                            // Looks the row up by bindingAdapterPosition. If getItem returns null,
                            // or the wrapped item is not a UserBillingAddress, the whole click
                            // returns with no effect.
                            val v = adapter.getItem(i)?.item
                            val item = if (v is UserBillingAddress) v else null
                            if (item == null) return

                            val editListener = adapter.editListener as BillingAddressEditListener?
                            if (editListener != null) {
                                val fragment = editListener.view.presenter as BillingAddressListPresenter
                                if (!fragment.isClickLocked()) {
                                    val intent = RegisterBillingAddressActivity.createIntent(fragment.host.activity(), item, item.isDefaultAddress)
                                    fragment.startForResult(intent, 10000)
                                    // The edit-click event goes to tryBlock only after
                                    // startForResult has been called.
                                    tryBlock(BillingAddressListEvents.EDIT_CLICK)
                                }
                            }
                        }
                        1 -> {
                            val adapter = handler.adapter as AddressListAdapter
                            val i = (handler.holder as ShippingAddressViewHolder).bindingAdapterPosition
                            // This branch indexes items directly and hard casts, so a stale
                            // position throws IndexOutOfBoundsException and a non-shipping item
                            // throws ClassCastException.
                            val item = adapter.items[i] as UserShippingAddress
                            val editListener = adapter.editListener as ShippingSelectEditListener?
                            if (editListener != null) {
                                val fragment =
                                    (editListener.view.presenter as co.valmetro.weply.screen.common.billing_address.register.select.SelectShippingAddressListPresenter)
                                // Returns early when the lock check succeeds. The other kinds use
                                // the negated check around the work, with the same result.
                                if (fragment.isClickLocked()) return
                                val intent = RegisterShippingActivity.createIntent(fragment.host.activity(), item, item.isDefaultAddress)
                                fragment.startForResult(intent, 10000)
                            }
                        }
                        else -> {
                            val adapter = handler.adapter as AddressListAdapter
                            val i = (handler.holder as SelectBillingAddressViewHolder).bindingAdapterPosition
                            val v = adapter.items[i]
                            // Hard cast: an item that is not a UserBillingAddress throws rather
                            // than being skipped as in handler kind 0.
                            val item = v as UserBillingAddress

                            val editListener = adapter.editListener as SelectBillingAddressEditListener?
                            if (editListener != null) {
                                val fragment = (editListener.view.presenter as SelectBillingAddressListPresenter)
                                if (!fragment.isClickLocked()) {
                                    val intent = RegisterBillingAddressActivity.createIntent(fragment.host.activity(), item, item.isDefaultAddress)
                                    fragment.startForResult(intent, 10000)
                                    tryBlock(SelectBillingAddressEvents.EDIT_CLICK)
                                }
                            }
                        }
                    }
                }
            }
            16 -> {
                val view = target as RegisterAddressJapanView
                // The zip code view is cast to BeNXTextView before its text is read; kind 17 reads
                // the same field without the cast. Either way the text is passed as a String,
                // possibly empty, and nothing is sent when the view has no listener.
                view.listener?.onSearchClick((view.binding.zipCodeText as BeNXTextView).text.toString())
            }
            17 -> {
                val view = target as RegisterAddressKoreaView
                view.listener?.onSearchClick(view.binding.zipCodeText.text.toString())
            }
            18 -> {
                val activity = target as WebPageView
                val presenter = activity.presenter as WebPresenter
                presenter.onCloseClick()
            }
            19 -> {
                val fragment = target as MainPresenter
                // The exit event goes to tryBlock before ExitActivity starts, with true as its
                // flag argument.
                tryBlock(MainEvents.EXIT_CLICK)
                ExitActivity.start(fragment.host.activity(), true)
            }
            20 -> {
                // No action for this target.
                target as MainScreen
            }
            21 -> {
                val activity = target as WebDataScreen
                val fragment = activity.presenter as SupportWebPresenter
                fragment.onCloseClick()
            }
            22 -> {
                val activity = target as NotificationSettingsFragment
                val fragment = activity.presenter as NotificationPresenter
                fragment.onBackClick()
            }
            23 -> {
                val view = target as SectionView
                val listener = view.listener
                if (listener != null) {
                    // The adapter's artistFilterListener may be null; in that case, or when the
                    // section view has no listener, the click does nothing.
                    val filterListener = (listener as ArtistFilterClickHandler).adapter.artistFilterListener as ArtistFilterListener?
                    if (filterListener != null) {
                        val fragment = filterListener.fragment.presenter as TeldaNoFragmentPresenter
                        val artists = fragment.artists
                        val size = artists.size
                        // The dialog opens only when there are at least two artists; with zero or
                        // one artist the click is ignored.
                        if (size > 1) {
                            if (fragment.isClickLocked()) return
                            val artistNames = mutableListOf<String>()
                            // Position 0 of the choices is the "all" entry, so each artist sits
                            // one position after its index in artists.
                            artistNames.add(fragment.getString(R.string.t_all))
                            artistNames.addAll(artists.map { it.name })
                            var selectedIndex = 0
                            val id = fragment.selectedArtistId
                            // A selected id of 0 keeps index 0, the "all" entry. A null id goes
                            // through the search, which finds no artist unless one has a null id.
                            // Example: artists with ids 5 and 7 and a selected id of 7 match at
                            // index 1, so selectedIndex is 2.
                            if (id == null || id != 0L) {
                                // An id that matches no artist falls back to 0 through the elvis
                                // operator.
                                selectedIndex =
                                    artists.withIndex().find { it.value.id == fragment.selectedArtistId }?.index?.plus(1) ?: 0
                            }
                            // OK goes to ArtistSelectListener and cancel goes to
                            // PresenterDialogListener with 4; the dialog shows titles taken from
                            // the presenter's string resources.
                            showSingleChoiceDialog(
                                fragment.host.activity(),
                                fragment.getString(R.string.t_shop_select_artist),
                                artistNames,
                                selectedIndex,
                                fragment.getString(R.string.t_ok),
                                ArtistSelectListener(fragment),
                                fragment.getString(R.string.t_cancel),
                                PresenterDialogListener(fragment, 4)
                            )
                        }
                    }
                }
            }
            24 -> {
                val view = target as CashFooterView
                val listener = view.listener
                if (listener != null) {
                    val itemListener = (listener as CashFooterClickHandler).adapter.itemListener
                    if (itemListener != null) {
                        val fragment = itemListener.fragment.presenter as NXCashFragmentPresenter
                        // Loads the next page only when the cursor is not -1, more items are
                        // flagged, and the click lock check passes.
                        if (fragment.nextCursor != -1L && fragment.hasMore && !fragment.isClickLocked()) {
                            fragment.showLoading(true)
                            // hasMore is cleared before the request is sent, so a second footer
                            // click fails the check above while this request is pending.
                            fragment.hasMore = false
                            // The repository call takes the current nextCursor. Its result is
                            // moved to the main thread, then flat-mapped through a LambdaConsumer
                            // wrapping NXCashLambda.
                            val single = ApiGateway.call(RepositoryCall(fragment.nextCursor, 0))
                            val observed = SingleObserveOn(single, AndroidSchedulers.mainThread())
                            val withSuccess = SingleFlatMap(observed, LambdaConsumer(22, NXCashLambda(fragment, 3)))
                            // The flat-mapped result is moved to the main thread a second time, so
                            // both consumers below run on the UI thread.
                            val result = SingleObserveOn(withSuccess, AndroidSchedulers.mainThread())
                            // RxJava's ConsumerSingleObserver takes the success consumer first and
                            // the error consumer second.
                            val observer = ConsumerSingleObserver(
                                LambdaConsumer(23, NXCashLambda(fragment, 1)),
                                LambdaConsumer(24, NXCashLambda(fragment, 4))
                            )
                            result.subscribe(observer)
                            // The observer is also a Disposable; handing it to addDisposable lets
                            // the presenter cancel the request later.
                            fragment.addDisposable(observer)
                        }
                    }
                }
            }
            25 -> {
                val view = target as MyCashView
                val listener = view.listener
                if (listener != null) {
                    val handler = listener as CashItemClickHandler
                    val a = handler.holder.cash
                    if (a != null) {
                        val itemListener = handler.adapter.itemListener
                        if (itemListener != null) {
                            val fragment = itemListener.fragment.presenter as NXCashFragmentPresenter
                            val n = a.orderSheetNumber
                            // Cash rows with no order sheet number do not open anything.
                            if (n == null || fragment.isClickLocked()) return
                            // The intent is built from the presenter's context(), unlike the
                            // address branches, which use host.activity().
                            fragment.startForResult(OrderDetailActivity.createIntent(fragment.context(), n), 10000)
                        }
                    }
                }
            }
            26 -> {
                val activity = target as RewardsActivity
                val fragment = activity.presenter as NXSubRewardsPresenter
                fragment.onBackClick()
            }
            27 -> {
                val activity = target as SurveyFragment
                val fragment = activity.presenter as SurveyPresenter
                fragment.onBackClick()
            }
            28 -> {
                val adapter = target as AnyItemAdapter
                // Returns quietly when the adapter has no click listener or the listener is not a
                // SurveySubmitListener; the cast is nullable.
                val listener = adapter.clickListener as SurveySubmitListener? ?: return
                val fragment = listener.view.presenter as SurveyPresenter
                val item = fragment.survey ?: return
                if (fragment.isClickLocked()) return
                // Submits only when every question is optional or has at least one selected
                // answer. If questionList is null, the safe call yields null, which is not true,
                // so control falls through to the scroll path.
                if (fragment.survey?.questionList?.all { !it.isRequired || it.selectedAnswerIdSet.isNotEmpty() } == true) {
                    val surveyId = fragment.surveyId
                    val languageCode = fragment.languageCode
                    val resultList = ArrayList<SurveyResultDto.ResultDto>()
                    // The earlier check ensures questionList is non-null here. The loop builds one
                    // result per question, optional ones included, each carrying the selected
                    // answer ids and the user comment.
                    for (question in item.questionList!!) {
                        val answer = SurveyResultDto.AnswerDto(
                            question.selectedAnswerIdSet.toList(),
                            question.userComment
                        )
                        resultList.add(SurveyResultDto.ResultDto(answer, question.questionId))
                    }
                    val dto = SurveyResultDto(surveyId, languageCode, resultList)
                    // RemoteCall takes the DTO and 20; the reply is observed on the main thread,
                    // success goes to SurveyLambda 1 and error to SurveyLambda 2.
                    val single = ApiGateway.call(RemoteCall(dto, 20))
                    val result = SingleObserveOn(single, AndroidSchedulers.mainThread())
                    val observer = ConsumerSingleObserver(
                        CallbackConsumer(6, SurveyLambda(fragment, 1)),
                        CallbackConsumer(7, SurveyLambda(fragment, 2))
                    )
                    result.subscribe(observer)
                    fragment.addDisposable(observer)
                    tryBlock(SurveyEvents.SUBMIT_CLICK)
                    // This path does not call releaseClickLock; only the validation failure below
                    // releases the lock here.
                    return
                }
                // Scroll to the first required, enabled question without an answer.
                (fragment.host.view() as SurveyFragment).scrollToQuestion(fragment.survey?.questionList?.indexOfFirst {
                    // The validation above ignores enabled, but this search skips disabled
                    // questions. Example: for [optional, required answered, required unanswered
                    // enabled], the check fails at index 2 and the scroll targets 2. If no enabled
                    // question qualifies, or the list is null, Int.MAX_VALUE is passed.
                    it.isRequired && it.enabled && it.selectedAnswerIdSet.isEmpty()
                }?.takeIf { it >= 0 } ?: Int.MAX_VALUE)

                // Releases the click lock taken by the earlier check, so the user can fix the
                // answers and submit again.
                fragment.releaseClickLock()
            }
            else -> {
                val activity = target as SurveyEntryBinding
                val fragment = activity.presenter as SurveyEntryPresenter
                // Reached for kind 28's successors and any unlisted value; the target must be a
                // SurveyEntryBinding whose presenter is a SurveyEntryPresenter.
                fragment.onBackClick()
            }
        }
    }
}
