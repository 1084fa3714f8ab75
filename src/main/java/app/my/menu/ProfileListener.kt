package app.my.menu

/** What a profile row reports its clicks to (mymenu.ProfileClickListener). */
interface ProfileListener
