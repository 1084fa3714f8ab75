package databinding

/** The binding of activity_raffle_entry_data (LanguageBaseBinding) under its layout's name. */
typealias ActivityRaffleEntryBinding = app.databinding.LanguageBaseBinding
