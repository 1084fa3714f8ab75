package app.checkout

/** The checkout's cash section's listener (its controls hand it to their click and check listeners). */
interface PaymentListener
