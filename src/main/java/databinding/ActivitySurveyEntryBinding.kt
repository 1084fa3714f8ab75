package databinding

/** The binding of activity_survey_entry_data (SurveyBinding) under its layout's name. */
typealias ActivitySurveyEntryBinding = app.databinding.RadioBinding
