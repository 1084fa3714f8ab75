package ui.spinner

/** The owner of a DropdownConfig's popup, that DropdownConfig.popup holds. */
interface PopupListener
