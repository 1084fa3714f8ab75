package co.evlera.account.ui.widget.simpledialog.`object`

/**
 * Mutable state for one radio row; tag defaults to an empty string rather than null.
 */
class RadioSelection(
    var isSelected: Boolean = false,
    var title: String = "TITLE",
    var tag: Any = ""
)
