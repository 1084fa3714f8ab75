package operators

/** The Single scheduler operator under the name the address book uses. */
typealias ScheduledSource = tasks.SingleSubscribeOn
