package app.dialog

// The names other callers give SimpleListDialog.
typealias DialogWrapper = SimpleListDialog
typealias CustomAlertDialog = SimpleListDialog
typealias PopupDialog = SimpleListDialog
