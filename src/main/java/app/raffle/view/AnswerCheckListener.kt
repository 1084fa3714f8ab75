/*
 * Reacts to a radio button being checked in a single-choice question view by recording the chosen
 * answer and scrolling toward the next question that still needs input. kind picks the branch and
 * sets how owner, its listener and the presenter behind it are cast. With 0, owner must be a
 * RaffleSingleView tied to a raffle survey; with any other value, a SingleSurveyView tied to a
 * regular survey. Both branches read the answer from the checked button's tag, act only when the
 * presenter does not report itself locked, and call releaseLock at the end. The regular branch
 * also enables or disables follow-up questions before it chooses where to scroll.
 */
package app.raffle.view

import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import app.databinding.RaffleSurveyBinding
import app.raffle.RaffleSingleListener
import app.raffle.RaffleSurveyViewDelegate
import co.valmetro.weply.entity.Answer
import co.valmetro.weply.entity.RaffleAnswer
import co.valmetro.weply.screen.common.raffle.survey.RaffleSurveyPresenter
import co.valmetro.weply.screen.my.mynx.survey.SurveyPresenter
import survey.SurveyQuestionListener
import survey.SurveyViewDelegate
import surveyview.SingleSurveyClickListener
import survey2.SingleSurveyView

/**
 * owner must be the view whose RadioGroup this listener is attached to, because on every check it
 * is cast to a concrete view type chosen by kind and its listener property is read.
 */
class AnswerCheckListener(val owner: FrameLayout, val kind: Int) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(view: RadioGroup?, id: Int) {
        when (kind) {
            0 -> if (view != null) {
                // id is the checked button's id, and findViewById returns null when no such child
                // exists, for example when the group reports a cleared selection as -1; in that
                // case nothing happens.
                val viewAtId = view.findViewById<View>(id)
                if (viewAtId != null) {
                    val single = owner as RaffleSingleView
                    // A button without a RaffleAnswer tag ends the handler here, before the lock
                    // is checked.
                    val answer = viewAtId.tag as? RaffleAnswer ?: return

                    val listener = single.listener
                    if (listener != null) {
                        val raffleListener = listener as RaffleSingleListener
                        val presenter = raffleListener.surveyView.presenter as RaffleSurveyPresenter
                        val question = raffleListener.question
                        if (!presenter.isLocked()) {
                            presenter.raffleQuestion = question
                            // Clearing before adding leaves exactly one selected id, as a
                            // single-choice question requires.
                            question.selectedAnswerIdSet.clear()
                            question.selectedAnswerIdSet.add(answer.answerId)
                            val questionId = question.questionId

                            // first unanswered question after the checked one
                            var nextIndex = Int.MAX_VALUE
                            val questionList = presenter.raffleDetail?.questionList
                            if (questionList != null) {
                                val lastIndex = questionList.lastIndex
                                var currentIndex = -1
                                // forEachIndexed does not stop at a match, so the last item
                                // sharing questionId wins; with no match currentIndex stays -1 and
                                // the search below starts at index 0.
                                questionList.forEachIndexed { index, item ->
                                    if (questionId == item.questionId) {
                                        currentIndex = index
                                    }
                                }
                                // The search is skipped when the checked question is last, or when
                                // the list is empty and both values are -1. Example: with four
                                // questions, checked at index 1, index 2 answered and index 3
                                // empty, nextIndex becomes 3.
                                if (lastIndex != currentIndex) {
                                    for (index in currentIndex + 1..lastIndex) {
                                        if (questionList[index].selectedAnswerIdSet.isEmpty()) {
                                            nextIndex = index
                                            break
                                        }
                                    }
                                }
                            }
                            // Int.MAX_VALUE means no unanswered question follows, so the view does
                            // not scroll.
                            if (nextIndex != Int.MAX_VALUE) {
                                val surveyView = presenter.activity.getView() as RaffleSurveyViewDelegate
                                val binding = surveyView.binding as RaffleSurveyBinding
                                // Assumes surveyLayout's children are in questionList order. A
                                // child's y is relative to surveyLayout, so surveyLayout's own y
                                // is added: a child at 300 in a layout at 120 scrolls to 420.
                                val scrollY = (binding.surveyLayout.getChildAt(nextIndex).y + binding.surveyLayout.y).toInt()
                                binding.surveyScrollView.smoothScrollTo(0, scrollY)
                            }
                            presenter.releaseLock()
                        }
                    }
                }
            }
            else -> if (view != null) {
                val viewAtId = view.findViewById<View>(id)
                if (viewAtId != null) {
                    val single = owner as SingleSurveyView
                    // Same null and tag checks as the raffle branch, here expecting an Answer tag
                    // and a SingleSurveyView owner.
                    val answer = viewAtId.tag as? Answer ?: return

                    val listener = single.listener
                    if (listener != null) {
                        val clickListener = listener as SingleSurveyClickListener
                        val question = clickListener.holder.question
                        if (question != null) {
                            // The nullable cast lets a missing adapter listener end the handler
                            // through the null check below instead of failing.
                            val questionListener = clickListener.adapter.listener as SurveyQuestionListener?
                            if (questionListener != null) {
                                val presenter = questionListener.surveyView.presenter as SurveyPresenter
                                if (!presenter.isLocked()) {
                                    question.selectedAnswerIdSet.clear()
                                    question.selectedAnswerIdSet.add(answer.answerId)
                                    val questionId = question.questionId
                                    val answerId = answer.answerId

                                    // questions opened by this question are enabled only for their opening answer
                                    val questionList = presenter.survey?.questionList
                                    if (questionList != null) {
                                        for (item in questionList) {
                                            // Only items opened by this question are touched.
                                            // Example: checking answer 12 on question 5 enables an
                                            // item with openable 5/12, while an item with 5/13 is
                                            // disabled and loses its selection and comment, so no
                                            // stale input stays behind.
                                            if (item.openableQuestionId == questionId) {
                                                if (item.openableAnswerId == answerId) {
                                                    item.enabled = true
                                                    continue
                                                }
                                                item.enabled = false
                                                item.selectedAnswerIdSet.clear()
                                                item.userComment = null
                                            }
                                        }
                                    }

                                    // first enabled and unanswered question after the checked one
                                    var nextIndex = Int.MAX_VALUE
                                    // This runs after the enable pass, so a question just opened
                                    // can be the target, and one just closed, though now empty, is
                                    // skipped as disabled.
                                    val currentList = presenter.survey?.questionList
                                    if (currentList != null) {
                                        val lastIndex = currentList.lastIndex
                                        var currentIndex = -1
                                        currentList.forEachIndexed { index, item ->
                                            if (questionId == item.questionId) {
                                                currentIndex = index
                                            }
                                        }
                                        // Unlike the raffle branch, the result is passed straight
                                        // to scrollToQuestion, including Int.MAX_VALUE when no
                                        // question qualifies.
                                        if (lastIndex != currentIndex) {
                                            for (index in currentIndex + 1..lastIndex) {
                                                val item = currentList[index]
                                                if (item.enabled && item.selectedAnswerIdSet.isEmpty()) {
                                                    nextIndex = index
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    (presenter.activity.getView() as SurveyViewDelegate).scrollToQuestion(nextIndex)
                                    presenter.releaseLock()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
