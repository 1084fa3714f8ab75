package app.survey

import app.my.mynx.MyNXTabBlock

/** The survey list's listener, as the multiple-choice rows and the submit button name it. */
typealias SurveyAdapterListener = survey.AppPackage
typealias SurveySubmitListener = survey.AppPackage

/** The submit's callbacks: kind 1 takes the reward of the sent answers, kind 2 an error. */
typealias SurveyLambda = survey.SurveyResultHandler

/** What the survey reports to analytics. */
object SurveyEvents {
    @JvmField
    val SUBMIT_CLICK: () -> Unit = MyNXTabBlock.SURVEY_SUBMIT_CLICK
}
