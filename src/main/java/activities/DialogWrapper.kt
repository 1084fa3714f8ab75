package activities

/** What a section row hands its filter click to (the list's adapter). */
interface DialogWrapper
