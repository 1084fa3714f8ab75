package billing

/** The register screen adds a new billing address or edits one (the intent's "mode" extra). */
enum class Mode {
    INSERT,
    EDIT
}
