package mymenu

/** The My tab's menu rows' click listeners under the names the list adapter uses. */
typealias OrderInfoClickListener = app.my.menu.OrderMenuClickListener
typealias SupportClickListener = app.my.menu.MemberActionClickListener
typealias UserInfoClickListener = app.my.menu.AddressMenuClickListener
typealias MyMenuView = app.my.menu.MenuViewHolder
