package co.evlera.account.defines

/** Kind of a terms document in the agreement list. */
enum class AgreementType {
    TERMS,
    PRIVACY,
    MARKETING
}
