/*
 * Routes a compound-button check change to one of five handlers chosen by kind, and each handler
 * casts target to the view it was built for. Kinds 0 and 1 toggle an answer id in a raffle or
 * survey question's selected set while the presenter is unlocked, then release the lock; kind 1
 * also refreshes the survey list. Kind 2 runs a background boolean task for the checkout cash
 * option and delivers its result on the main thread. Kind 3 toggles the sold-out filter and
 * reloads products. Any other kind forwards the change to a Chip's internal listener. Every branch
 * does nothing when the view has no listener.
 */
package app.raffle.view

import android.view.View
import android.widget.CompoundButton
import co.valmetro.weply.entity.Answer
import co.valmetro.weply.entity.RaffleAnswer
import co.valmetro.weply.screen.common.raffle.survey.RaffleSurveyPresenter
import co.valmetro.weply.screen.my.mynx.survey.SurveyPresenter
import co.valmetro.weply.screen.shop.checkout.ShopCheckoutPresenter
import co.valmetro.weply.screen.shop.checkout.view.CashView
import co.valmetro.weply.screen.shop.list.list.ShopListFragmentPresenter
import com.google.android.material.chip.Chip
import app.raffle.RaffleSurveyView
import shop.list.ShopListHeaderView
import shop.list.CategoryListAdapterListener
import survey.SurveyFragment
import app.survey.SurveyAdapterListener
import survey.RefreshRunnable
import survey2.MultipleSurveyView
import app.survey2.SurveyAnswerHandler
import app.jobs.BooleanTask
import tasks.DeferredSingle
import app.async.ObservedSingle
import app.observers.CallbackObserver
import app.schedulers.BackgroundSchedulers
import app.uischedulers.MainThreadScheduler
import app.checkout.CashCheckedHandler
import app.checkout.CheckoutCallback
import app.checkoutflow.CheckoutConsumer

/**
 * kind must match the type of target, otherwise the cast in its branch throws ClassCastException
 * on the first check change.
 */
class CheckedChangeDispatcher(val target: View, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val receiver = target as MultipleChoiceRaffleView
                val listener = receiver.listener
                if (listener == null) {
                } else {
                    // The answer is read from the button's tag, so each button must be tagged with
                    // its RaffleAnswer when it is built.
                    val answer = buttonView.getTag() as RaffleAnswer
                    val surveyListener = listener as MultipleChoiceListener
                    val presenter = surveyListener.fragment.getPresenter() as RaffleSurveyPresenter
                    val raffleQuestion = surveyListener.raffleQuestion
                    // While the presenter is locked, the change is not recorded and releaseLock is
                    // not called.
                    if (!presenter.isLocked()) {
                        presenter.raffleQuestion = raffleQuestion
                        if (isChecked) {
                            // Because selectedAnswerIdSet is a set, a repeated check adds the id
                            // only once, and unchecking an id that is absent changes nothing.
                            raffleQuestion.selectedAnswerIdSet.add(answer.answerId)
                        } else {
                            raffleQuestion.selectedAnswerIdSet.remove(answer.answerId)
                        }
                        presenter.releaseLock()
                    }
                }
            }
            1 -> {
                val receiver = target as MultipleSurveyView
                val listener3 = receiver.listener
                if (listener3 == null) {
                } else {
                    val answer = buttonView.getTag() as Answer
                    val handler = listener3 as SurveyAnswerHandler
                    val question = handler.item.question
                    if (question != null) {
                        val surveyListener = handler.adapter.listener as SurveyAdapterListener?
                        if (surveyListener != null) {
                            val presenter = surveyListener.fragment.getPresenter() as SurveyPresenter
                            if (!presenter.isLocked()) {
                                if (isChecked) {
                                    question.selectedAnswerIdSet.add(answer.answerId)
                                } else {
                                    question.selectedAnswerIdSet.remove(answer.answerId)
                                }
                                val questionId = question.questionId
                                val questionList = presenter.survey?.questionList
                                // Adapter position of the last matching question (offset by one), -1 when none matches
                                val position = if (questionList != null) {
                                    // Example: a question matching at index 2 of the list gives
                                    // position 3.
                                    var found = -1
                                    questionList.forEachIndexed { index, item ->
                                        if (questionId == item.questionId) {
                                            found = index + 1
                                        }
                                    }
                                    found
                                } else {
                                    // Without a question list, the position is Int.MAX_VALUE,
                                    // which the itemCount check below always rejects, so no row is
                                    // notified.
                                    Int.MAX_VALUE
                                }
                                val surveyView = presenter.activity.getView() as SurveyFragment
                                val questionAdapter = surveyView.questionAdapter
                                if (position < questionAdapter.itemCount) {
                                    questionAdapter.notifyItemChanged(position)
                                }
                                // Posted to the RecyclerView so the refresh runs on a later
                                // main-thread pass rather than inside the current check callback.
                                surveyView.viewBinding.recyclerView.post(RefreshRunnable(surveyView, 1))
                                presenter.releaseLock()
                            }
                        }
                    }
                }
            }
            2 -> {
                val receiver = target as CashView
                val listener = receiver.listener
                if (listener == null) {
                } else {
                    val presenter = (listener as CashCheckedHandler).host.getPresenter() as ShopCheckoutPresenter
                    // BooleanTask runs with the checked state on the IO scheduler, and
                    // ObservedSingle moves its result onto the main thread before either
                    // CheckoutCallback sees it.
                    val single = DeferredSingle(BooleanTask(3, isChecked), 0).subscribeOn(BackgroundSchedulers.IO)
                    val observedSingle = ObservedSingle(single, MainThreadScheduler.get(), 0)
                    val observer = CallbackObserver(
                        0,
                        CheckoutConsumer(5, CheckoutCallback(presenter, 4)),
                        CheckoutConsumer(6, CheckoutCallback(presenter, 5))
                    )
                    observedSingle.subscribe(observer)
                    // Registered with the presenter so this subscription can be disposed together
                    // with the presenter's other work.
                    presenter.addDisposable(observer)
                }
            }
            3 -> {
                val receiver = target as ShopListHeaderView
                val listener = receiver.listener
                if (listener == null) {
                } else {
                    val listView = (listener as CategoryListAdapterListener).adapter.listener
                    if (listView != null) {
                        val presenter = listView.owner.presenter as ShopListFragmentPresenter
                        // While the presenter is busy, the toggle neither changes the filter nor
                        // reloads.
                        if (!presenter.isBusy()) {
                            // The filter is set before the reload so the list uses it.
                            presenter.getFilter().excludeSoldOut = isChecked
                            presenter.loadProducts()
                        }
                    }
                }
            }
            else -> {
                // For any kind other than 0 to 3, the target must be a Chip; the change is passed
                // through to its internal listener unchanged.
                val receiver = target as Chip
                val listener = receiver.onCheckedChangeListenerInternal
                if (listener == null) {
                } else {
                    listener.onCheckedChanged(buttonView, isChecked)
                }
            }
        }
    }
}
