package app.checkout

/**
 * The phone verification row's state (VerifyPhoneNumberView.status): RESET clears the row and
 * leaves it at START; TIMER while a sent code may be entered; TIME_OVER once its time ran out;
 * SUCCESS once the code was confirmed; ALREADY_VERIFIED when the member's number needs no code.
 */
enum class VerificationStatus {
    RESET, START, TIMER, TIME_OVER, SUCCESS, ALREADY_VERIFIED
}
