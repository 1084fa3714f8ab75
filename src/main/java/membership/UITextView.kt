package membership

/** The membership cancel screen's view as its confirm dialog's dispatcher (DispatchFunction kind 14) casts it. */
typealias UITextView = app.cancel.membership.CancelMembershipView

/** The membership cancel screen's presenter as that dispatcher names its type. */
typealias CancelMembershipContract = app.base.ActivityPresenter
