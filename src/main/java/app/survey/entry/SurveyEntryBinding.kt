package app.survey.entry

/** The survey entry screen's view, as its back button names it. */
typealias SurveyEntryBinding = app.survey.SurveyEntryActivity2
