package raffleentry

/** The raffle entry screen's view, under the name the click dispatcher uses. */
typealias RaffleEntryView = app.raffle.entry.RaffleEntryScreen
