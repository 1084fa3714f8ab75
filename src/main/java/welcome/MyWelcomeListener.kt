package welcome

/** What the My tab's welcome view reports its clicks to (app.my.MyFragmentHost). */
interface MyWelcomeListener
