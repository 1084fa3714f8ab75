package app.my.menu

/**
 * Label row in the My list; data-class equality compares only name.
 */
data class InProgressOrderLabel(val name: String) : MyListItem(MyListItemType.IN_PROGRESS_ORDER_LABEL) {
    /** The name the list adapter reads the label by. */
    val label: String get() = name
}
