/*
 * Holds the profile row's name, email, cash and reward strings. It prints as Profile(...) instead
 * of ProfileItem(...).
 */
package app.my.menu

data class ProfileItem(
    val name: String,
    val email: String,
    val cash: String,
    val reward: String
) : MyListItem(MyListItemType.PROFILE) {
    override fun toString(): String {
        return "Profile(name=$name, email=$email, cash=$cash, reward=$reward)"
    }
}
