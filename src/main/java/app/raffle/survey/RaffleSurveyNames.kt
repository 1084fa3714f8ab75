package app.raffle.survey

/** The birthday row's listener and its date picker's callback, under the names the click dispatcher uses. */
typealias QuestionDateClickListener = app.raffle.RaffleQuestionListener
typealias RaffleDateSetListener = app.raffle.BirthdayPickerListener
