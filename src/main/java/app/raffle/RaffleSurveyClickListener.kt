/*
 * Handles the raffle survey screen's buttons, chosen by action: 0 goes back, 1 toggles the
 * presenter's pendingPhoto flag, and any other value runs the submit checks. Submit takes the
 * presenter lock through isLocked(), then checks in order the required questions, the agreement
 * flags and pendingPhoto. The first failing check shows a toast, releases the lock and stops. Only
 * when all pass does it open a two-button dialog built from the raffle's popupInformation, with a
 * ClickDispatcher carrying the presenter and detail.
 */
package app.raffle

import android.view.View
import co.valmetro.weply.R
import co.valmetro.weply.entity.RaffleQuestion
import co.valmetro.weply.screen.common.raffle.survey.RaffleSurveyPresenter
import app.databinding.RaffleSurveyBinding
import app.common.AppHelpers
import app.dialog.ClickDispatcher
import app.raffle.view.NameRaffleView
import app.raffle.view.RaffleSubjectiveView
import ui.spinner.StyledToast

class RaffleSurveyClickListener(
    val view: RaffleSurveyView2,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0: back, 1: toggle the check view, otherwise: submit
        when (action) {
            0 -> (view.getPresenter() as RaffleSurveyPresenter).onBackPressed()
            1 -> {
                // The new selected state is copied into pendingPhoto, so the check view and the
                // flag stay in step; submit stops while it is false.
                v.isSelected = !v.isSelected
                val presenter = view.getPresenter() as RaffleSurveyPresenter
                val enabled = v.isSelected
                presenter.pendingPhoto = enabled
            }
            else -> {
                val presenter = view.getPresenter() as RaffleSurveyPresenter
                // Missing detail or popup data ends the click before isLocked(), so the lock is
                // not touched.
                val detail = presenter.raffleDetail ?: return
                val popupInformation = detail.popupInformation ?: return
                if (presenter.isLocked()) return

                // Finds the first required question left unanswered: choice types need a selected
                // answer id, text-like types need non-blank subjective text, and any other type
                // passes. Optional questions never block.
                val firstInvalidQuestion = detail.questionList.firstOrNull { question ->
                    when {
                        !question.isRequired -> false
                        question.type == RaffleQuestion.Type.SINGLE || question.type == RaffleQuestion.Type.MULTIPLE -> {
                            question.selectedAnswerIdSet.isEmpty()
                        }
                        question.type == RaffleQuestion.Type.LAST_NAME ||
                        question.type == RaffleQuestion.Type.FIRST_NAME ||
                        question.type == RaffleQuestion.Type.PHOTO ||
                        question.type == RaffleQuestion.Type.BIRTHDAY ||
                        question.type == RaffleQuestion.Type.SUBJECTIVE -> {
                            question.subjective.isNullOrBlank()
                        }
                        else -> false
                    }
                }

                val surveyActivity = presenter.activity
                if (firstInvalidQuestion != null) {
                    val surveyView = surveyActivity.getBindingView() as RaffleSurveyView2
                    val targetView = surveyView.findQuestionView(firstInvalidQuestion)
                    if (targetView != null) {
                        val binding = surveyView.getBinding() as RaffleSurveyBinding
                        // targetView.y is relative to surveyLayout, so the layout's own y is
                        // added; a question at 120 inside a layout at 300 scrolls to 420.
                        val targetY = targetView.y + binding.surveyLayout.y
                        binding.surveyScrollView.scrollTo(0, targetY.toInt())
                        // Only name and subjective views have an edit text to focus; other
                        // question views are only scrolled into place.
                        if (targetView is NameRaffleView) {
                            targetView.binding.nameEditText.requestFocus()
                        } else if (targetView is RaffleSubjectiveView) {
                            targetView.binding.inputEditText.requestFocus()
                        }
                    }
                    // SINGLE, MULTIPLE and SUBJECTIVE questions fall to the general
                    // required-selection message.
                    val message = when (firstInvalidQuestion.type) {
                        RaffleQuestion.Type.LAST_NAME -> presenter.getStringRes(R.string.t_raffle_please_enter_your_last_family_name_to_continue)
                        RaffleQuestion.Type.FIRST_NAME -> presenter.getStringRes(R.string.t_raffle_please_enter_your_first_given_name_to_continue)
                        RaffleQuestion.Type.PHOTO -> presenter.getStringRes(R.string.t_raffle_please_upload_your_photo_to_continue)
                        RaffleQuestion.Type.BIRTHDAY -> presenter.getStringRes(R.string.t_raffle_please_enter_your_date_of_birth_to_continue)
                        else -> presenter.getStringRes(R.string.t_raffle_please_review_the_required_selection_to_continue)
                    }
                    // A null string skips the toast, but the lock is still released.
                    if (message != null) StyledToast.show(surveyActivity.getHostContext(), message, 0)
                    presenter.releaseLock()
                    return
                }

                var allAgreementsValid = true
                // Any false flag fails the check; a null or empty flags list passes it.
                presenter.selectedFlags?.forEachIndexed { index, flag ->
                    if (!flag) {
                        allAgreementsValid = false
                    }
                }
                if (!allAgreementsValid) {
                    StyledToast.show(surveyActivity.getHostContext(),
                        presenter.getStringRes(R.string.t_raffle_please_review_the_required_agreements_to_continue), 0)
                    presenter.releaseLock()
                    return
                }
                // A false pendingPhoto reuses the agreements message.
                if (!presenter.pendingPhoto) {
                    StyledToast.show(surveyActivity.getHostContext(),
                        presenter.getStringRes(R.string.t_raffle_please_review_the_required_agreements_to_continue), 0)
                    presenter.releaseLock()
                    return
                }

                AppHelpers.showDualButtonDialog(
                    surveyActivity.getBindingView(),
                    "RaffleSurveyPresenter",
                    popupInformation.title,
                    null,
                    popupInformation.buttonTitle,
                    presenter.getStringRes(R.string.t_cancel),
                    ClickDispatcher(5, presenter, detail))

                // The lock is released as soon as the dialog is shown, not after the user picks a
                // button.
                presenter.releaseLock()
            }
        }
    }
}
