/*
 * Fills the raffle survey screen from a loaded RaffleDetail. The presenter keeps the detail and
 * one agreement flag per agreement. The screen's binding gets the texts, one row per supported
 * question type, and one row per agreement. Each question row gets a RaffleQuestionListener bound
 * to the screen and its question, which writes typed answers back into that question. The survey
 * and agreement layouts are cleared before they are filled, so each call rebuilds them, and the
 * presenter's lock is released last.
 */
package app.raffle

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingUtil
import app.databinding.AgreePolicyItemBinding
import app.databinding.RaffleSurveyBinding
import app.dialog.ClickDispatcher
import app.raffle.view.BirthdayRaffleView
import app.raffle.view.CheckedChangeDispatcher
import app.raffle.view.MultipleChoiceRaffleView
import app.raffle.view.RafflePhotoView
import app.raffle.view.RaffleSingleView
import app.raffle.view.RaffleSubjectiveView
import app.support.LambdaBase
import co.valmetro.weply.R
import co.valmetro.weply.base.BaseExceptionPresenter
import co.valmetro.weply.entity.RaffleDetail
import co.valmetro.weply.entity.RaffleQuestion
import co.valmetro.weply.screen.common.raffle.survey.RaffleSurveyPresenter

/**
 * The raffle survey's load result: kind 0 shows the loaded raffle (its title, one row per
 * question in list order, the cautions, the agreements and the buttons' titles), any other kind
 * reports the failure.
 */
class RaffleSurveyHandler(val presenter: RaffleSurveyPresenter, val kind: Int) : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * The type of p1 follows kind: a Throwable when kind is not 0, a RaffleDetail when it is 0.
     * The casts below depend on this and throw on a mismatch.
     */
    override fun invoke(p1: Any?): Any? {
        if (kind != 0) {
            BaseExceptionPresenter.handleError(presenter, p1 as Throwable, true)
            return Unit
        }
        val detail = p1 as RaffleDetail
        presenter.raffleDetail = detail
        // One flag an agreement: a required one is false until its row is checked.
        presenter.selectedFlags = BooleanArray(detail.agreementList.size) { !detail.agreementList[it].required }
        // These casts need the activity's binding view to be a RaffleSurveyView2 whose binding is
        // a RaffleSurveyBinding; any other type throws.
        val view = presenter.activity.getBindingView() as RaffleSurveyView2
        val surveyBinding = view.getBinding() as RaffleSurveyBinding
        val context = presenter.activity.hostContext
        surveyBinding.titleTextView.text = detail.title
        surveyBinding.descriptionTextView.text = detail.description
        // Clearing first makes a repeated load replace the rows instead of adding to them.
        surveyBinding.surveyLayout.removeAllViews()
        for (question in detail.questionList) {
            // Every branch follows the same pattern: a title, a required mark and a description
            // that is shown only when it is not blank. A question type with no branch reaches
            // continue and gets no row.
            val row: View = when (question.type) {
                // A name question gets its row from the screen itself, built for the presenter's
                // language code.
                RaffleQuestion.Type.LAST_NAME, RaffleQuestion.Type.FIRST_NAME ->
                    view.createQuestionView(question, presenter.languageCode)
                RaffleQuestion.Type.BIRTHDAY -> BirthdayRaffleView(context).apply {
                    binding.labelTextView.text = question.title
                    binding.labelTextView.setMarkVisible(question.isRequired)
                    setDescriptionVisible(!question.description.isNullOrBlank())
                    setDescription(question.description)
                    setHint(question.hint)
                    listener = RaffleQuestionListener(view, question)
                }
                RaffleQuestion.Type.SINGLE -> RaffleSingleView(context).apply {
                    binding.secondTextView.text = question.title
                    binding.secondTextView.setMarkVisible(question.isRequired)
                    setDescriptionVisible(!question.description.isNullOrBlank())
                    setDescription(question.description)
                    // Each answer becomes a radio button with a freshly generated id, so the radio
                    // group can tell its buttons apart. The answer object goes in the button's
                    // tag.
                    question.answerList.forEach { answer ->
                        binding.radioGroup.addView(RadioButton(context).apply {
                            id = View.generateViewId()
                            text = answer.description
                            tag = answer
                        })
                    }
                    listener = RaffleQuestionListener(view, question)
                }
                RaffleQuestion.Type.MULTIPLE -> MultipleChoiceRaffleView(context).apply {
                    binding.thirdTextView.text = question.title
                    binding.thirdTextView.setMarkVisible(question.isRequired)
                    setDescriptionVisible(!question.description.isNullOrBlank())
                    setDescription(question.description)
                    setLanguageCode(presenter.languageCode)
                    // Captured here because inside the check box's apply block, this is the check
                    // box and no longer the row.
                    val row = this
                    question.answerList.forEach { answer ->
                        binding.linearLayout.addView(AppCompatCheckBox(context).apply {
                            text = answer.description
                            tag = answer
                            setOnCheckedChangeListener(CheckedChangeDispatcher(row, 0))
                        })
                    }
                    listener = RaffleQuestionListener(view, question)
                }
                RaffleQuestion.Type.SUBJECTIVE -> RaffleSubjectiveView(context).apply {
                    binding.errorTextView.text = question.title
                    binding.errorTextView.setMarkVisible(question.isRequired)
                    setDescriptionVisible(!question.description.isNullOrBlank())
                    setDescription(question.description)
                    setHint(question.hint)
                    listener = RaffleQuestionListener(view, question)
                }
                RaffleQuestion.Type.PHOTO -> RafflePhotoView(context).apply {
                    binding.secondTextView.text = question.title
                    binding.secondTextView.setMarkVisible(question.isRequired)
                    setDescriptionVisible(!question.description.isNullOrBlank())
                    setDescription(question.description)
                    // The photo row is given the question's current subjective value.
                    setPhoto(question.subjective)
                    listener = RaffleQuestionListener(view, question)
                }
                else -> continue
            }
            // findQuestionView finds a row by the question in its tag.
            row.tag = question
            // Rows are added in questionList order, so the screen shows them in that order.
            surveyBinding.surveyLayout.addView(row)
        }
        surveyBinding.cautionLayout.populateDescriptions(detail.cautionInformationList)
        surveyBinding.agreementLayout.removeAllViews()
        // The index ties each agreement row to its slot in selectedFlags.
        detail.agreementList.forEachIndexed { index, agreement ->
            DataBindingUtil.inflate<AgreePolicyItemBinding>(
                LayoutInflater.from(context), R.layout.view_agree_policy_item_data, surveyBinding.agreementLayout, true
            ).run {
                agreeTextView.text = agreement.title
                agreeTextView.setMarkVisible(agreement.required)
                // A tap checks or clears the agreement (its flag); "see more" opens its page.
                root.setOnClickListener(MultiClickListener(index, 0, view))
                // The "see more" link is hidden when the agreement's link is null or blank.
                seeMoreTextView.visibility = if (agreement.link.isNullOrBlank()) View.GONE else View.VISIBLE
                seeMoreTextView.setOnClickListener(ClickDispatcher(6, view, agreement))
            }
        }
        surveyBinding.agreeTextView.text = detail.agreementConfirmTitle
        surveyBinding.confirmTextView.text = detail.buttonTitle
        // A null title gives the toolbar an empty title.
        surveyBinding.toolbarView.setTitleText(detail.title ?: "")
        // Released only after every view above has been filled.
        presenter.releaseLock()
        return Unit
    }
}
