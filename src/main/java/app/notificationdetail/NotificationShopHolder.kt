package app.notificationdetail

import app.notification2.NotificationTypeListener
import co.valmetro.weply.entity.Notification

/** A shop's row on the per-shop notification screen: the screen and the shop its switches change. */
class NotificationShopHolder(val screen: NotificationSettingDetailActivity, val shop: Notification.Shop) : NotificationTypeListener
