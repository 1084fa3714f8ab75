package activities

/** What an activity row hands its clicks to (its holder and the list's adapter). */
interface BackStateHandler
