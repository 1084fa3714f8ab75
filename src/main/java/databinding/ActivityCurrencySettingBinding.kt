package databinding

/** The binding of activity_currency_setting_data (SelectionBinding's base) under its layout's name. */
typealias ActivityCurrencySettingBinding = app.databinding.ButtonToolbarBaseBinding
