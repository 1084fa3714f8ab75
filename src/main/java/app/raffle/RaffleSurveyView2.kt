/*
 * Builds the raffle survey screen: initView inflates the layout and attaches
 * RaffleSurveyClickListener to the back, agree and confirm controls, and createQuestionView makes
 * a name input view for a question. Each created view is tagged with its RaffleQuestion, which
 * findQuestionView later matches by questionId so the submit check can scroll to an unanswered
 * question.
 */
package app.raffle

import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import co.valmetro.weply.R
import co.valmetro.weply.entity.RaffleQuestion
import common.MessageView
import app.databinding.NameInputBinding
import app.databinding.RaffleSurveyBinding
import app.base.BaseActivity2
import app.raffle.view.NameRaffleView
import java.util.Locale

class RaffleSurveyView2(b: BaseActivity2) : MessageView(b), RaffleSurveyView {
    override fun initView(context: Context) {
        inflateContent(R.layout.activity_raffle_survey_data)
        val binding = getBinding() as RaffleSurveyBinding
        binding.toolbarView.setOnBackClickListener(RaffleSurveyClickListener(this, 0))
        LinearInterpolator()
        DecelerateInterpolator()
        context.resources.displayMetrics
        binding.agreeTextView.setOnClickListener(RaffleSurveyClickListener(this, 1))

        // Action 2 has no case of its own in RaffleSurveyClickListener; it falls to the submit
        // branch.
        binding.confirmTextView.setOnClickListener(RaffleSurveyClickListener(this, 2))
    }

    fun findQuestionView(question: RaffleQuestion): View? {
        val childCount = (getBinding() as RaffleSurveyBinding).surveyLayout.childCount
        // Scans only direct children of surveyLayout; children not tagged with a RaffleQuestion
        // are skipped, and null comes back when nothing matches.
        for (i in 0 until childCount) {
            val childAt = (getBinding() as RaffleSurveyBinding).surveyLayout.getChildAt(i)
            val tag = childAt.tag
            if (tag is RaffleQuestion && tag.questionId == question.questionId) return childAt
        }
        return null
    }

    fun createQuestionView(question: RaffleQuestion, language: String?): NameRaffleView {
        val raffleQuestionView = NameRaffleView(activity.getHostContext())
        raffleQuestionView.tag = question
        val description = question.description
        raffleQuestionView.setDescriptionVisible(!description.isNullOrBlank())
        raffleQuestionView.setDescription(question.description)
        val title = question.title
        val required = question.isRequired
        val binding: NameInputBinding = raffleQuestionView.binding
        binding.labelTextView.setText(title)
        binding.labelTextView.setMarkVisible(required)
        raffleQuestionView.setHint(question.hint)
        // The middle-name guide is shown only for first-name questions when language is English
        // ("en"); a null language hides it.
        if (question.type == RaffleQuestion.Type.FIRST_NAME &&
            language == Locale.ENGLISH.language
        ) {
            raffleQuestionView.setGuideVisible(true)
            raffleQuestionView.setGuide(getText(R.string.t_if_you_have_a_middle_name_please_enter_it_in_first_name_field))
        } else {
            raffleQuestionView.setGuideVisible(false)
        }
        raffleQuestionView.listener = CategorySwitchMap(this, question)
        return raffleQuestionView
    }
}
