package app.checkout

/** The checkout's caution and agreement section's listener (its controls hand it to their click listeners). */
interface CautionNAgreeListener
