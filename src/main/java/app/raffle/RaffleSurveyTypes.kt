package app.raffle

import app.artist.DomainInterface
import app.base.ActivityPresenter
import co.valmetro.weply.entity.RaffleQuestion
import io.reactivex.Single

/** The raffle survey screen's view (RaffleSurveyView2), as the presenter and the dialogs name it. */
interface RaffleSurveyView {
    fun presenter(): ActivityPresenter
}

/** What the raffle survey's presenter is to its activity. */
interface RaffleSurveyContract : ActivityPresenter

/** The raffle survey's domain: it sends the answers of a raffle in the chosen language. */
interface RaffleSurveyDomainInterface : DomainInterface {
    fun submitRaffle(raffleId: Long, languageCode: String, raffleQuestion: List<RaffleQuestion>): Single<*>
}

/**
 * What a question row of the raffle survey reports to: the survey screen ([fragment]) and the
 * question the row shows. The rows and their dispatchers name it after their own kind (a name
 * row's CategorySwitchMap, a birthday row's QuestionDateClickListener, a single-choice row's
 * RaffleSingleListener ...) and read the screen and the question under the names below.
 */
class RaffleQuestionListener(val fragment: RaffleSurveyView2, val raffleQuestion: RaffleQuestion) {
    val view: RaffleSurveyView2 get() = fragment
    val surveyView: RaffleSurveyView2 get() = fragment
    val question: RaffleQuestion get() = raffleQuestion

    /** A typed answer (a name or a subjective text) is the question's answer. */
    fun onTextChanged(text: String?) {
        raffleQuestion.subjective = text
    }
}

typealias CategorySwitchMap = RaffleQuestionListener
typealias RaffleSingleListener = RaffleQuestionListener
typealias RaffleSurveyViewDelegate = RaffleSurveyView2
typealias RaffleSurveyFragment = RaffleSurveyView2
typealias RaffleSurveyViewImpl = RaffleSurveyView2
