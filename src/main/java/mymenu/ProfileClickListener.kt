package mymenu

import app.my.menu.MenuViewHolder
import app.my.menu.ProfileListener2

/** The listener the list adapter gives a profile row: its clicks go through the row's holder. */
class ProfileClickListener(override val adapter: MenuViewHolder) : ProfileListener2
