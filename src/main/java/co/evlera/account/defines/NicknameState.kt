package co.evlera.account.defines

/** Result of the nickname checks: form, then the server's bad-word check. */
enum class NicknameState {
    VALID,
    INVALID,
    BAD_WORD,
    UNKNOWN,
    EMPTY
}
