package co.evlera.account.ui.widget.simpledialog.`object`

/**
 * Mutable state for one radio row; tag defaults to an empty string rather than null.
 */
class RadioSelection(
    var isSelected: Boolean = false,
    var title: String = "TITLE",
    var tag: Any = ""
) {
    // The names the shop's list dialog and its callers use for the same state.
    var isChecked: Boolean
        get() = isSelected
        set(value) { isSelected = value }
    var selected: Boolean
        get() = isSelected
        @JvmName("markSelected") set(value) { isSelected = value }
    val label: String get() = title
}
