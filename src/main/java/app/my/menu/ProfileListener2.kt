package app.my.menu

/** A profile row's listener that knows the row's holder (adapter), whose host leads to the presenter. */
interface ProfileListener2 : ProfileListener {
    val adapter: MenuViewHolder
}
