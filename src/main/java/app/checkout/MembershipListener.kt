package app.checkout

/** The checkout's membership section's listener (its controls hand it to their click listeners). */
interface MembershipListener
