package app.cancel.membership

/** What the membership cancel screen's presenter sees of its view (CancelMembershipView). */
interface CancelMembershipViewInterface : app.artist.ActivityFactory
