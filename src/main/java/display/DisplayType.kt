package display

/** What a list of shipping companies is shown for. */
enum class DisplayType { DELIVERY }
