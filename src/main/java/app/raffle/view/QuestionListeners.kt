package app.raffle.view

/** The listener field of each raffle question row: the row's RaffleQuestionListener, by the names the rows give it. */
typealias AppPackage = app.raffle.RaffleQuestionListener
typealias DateUnit = app.raffle.RaffleQuestionListener
typealias DialogDismissListener = app.raffle.RaffleQuestionListener
typealias MultipleChoiceListener = app.raffle.RaffleQuestionListener
typealias RafflePhotoListener = app.raffle.RaffleQuestionListener
typealias BackStateHandler = app.raffle.RaffleQuestionListener
