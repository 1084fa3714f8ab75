package activityrequest

/** The NX activity feed's request (kind 3 of the merged shop callbacks: artist filter, cursor). */
typealias ActivitiesRequest = app.shop.callbacks.ShopCallbackFunction
