package selection

/** A row of a SimpleListDialog radio list: the account module's RadioSelection. */
typealias RadioSelection = co.evlera.account.ui.widget.simpledialog.`object`.RadioSelection
