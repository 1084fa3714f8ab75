/*
 * Ignores both the user and the given result, and always returns true.
 */
package app.servicesetting

import co.valmetro.weply.entity.UserMe

object AlwaysTrueFunction : (UserMe, Boolean) -> Boolean {
    override fun invoke(userMe: UserMe, result: Boolean): Boolean = true
}
