package language

/** The language setting's view (LanguageSettingScreen) under the name its save button reads it by. */
typealias LanguageSettingView = app.language.LanguageSettingScreen
