package databinding

/** The binding of activity_language_setting_data (ToolbarButtonBinding) under its layout's name. */
typealias ActivityLanguageSettingBinding = app.databinding.ToolbarButtonBinding
