package app.notification2

/** What a shop's row hands its switches' changes to (NotificationShopHolder). */
interface NotificationTypeListener
