package source

import api.WeplyApi
import io.reactivex.Single

/** The artists' shops and the notification types each offers (GET settings/notifications), as a list. */
object NotificationListSource : (WeplyApi) -> Single<*> {
    override fun invoke(api: WeplyApi): Single<*> = api.getNotificationSettings().map { it.getNotificationList() }
}
