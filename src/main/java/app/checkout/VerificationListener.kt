package app.checkout

/** The checkout's phone verification section's listener (its controls hand it to their click listeners). */
interface VerificationListener
