package app.tasks

import api.ApiGateway
import api.WeplyApi
import co.valmetro.weply.repository.remote.dto.request.UserNotificationDto
import co.valmetro.weply.repository.remote.dto.request.UserNotificationsDto
import java.util.concurrent.Callable

/**
 * A request that sends a list to the shop server, built when it is subscribed to. Kind 8: the
 * user's notification settings, one entry per artist.
 */
class ListRequestTask(val list: List<*>, val kind: Int) : Callable<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any = ApiGateway.call { api: WeplyApi -> api.updateUserNotifications(UserNotificationsDto(list as List<UserNotificationDto>)) }
}
