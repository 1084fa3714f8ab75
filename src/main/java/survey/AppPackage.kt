package survey

/** What the survey list's rows hand their answers to: the screen's view ([fragment]). */
class AppPackage(val fragment: SurveyFragment) {
    val surveyView: SurveyFragment get() = fragment
    val view: SurveyFragment get() = fragment
}
