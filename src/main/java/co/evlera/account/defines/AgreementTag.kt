package co.evlera.account.defines

/** Tags of a terms document; AGE marks the age confirmation item. */
enum class AgreementTag {
    AGE
}
