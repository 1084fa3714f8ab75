package language

/**
 * Global puts the given name first, Local the family name.
 */
enum class NameOrder {
    Global,
    Local
}
