package shopdetailoption

/** What the option picker's quantity check found against the sale's per-order limits. */
enum class QuantityValidation { COMPLETE, MIN_QUANTITY, MAX_QUANTITY }
