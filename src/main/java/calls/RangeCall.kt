package calls

/** A list page between two cursors (kind 3: the NX activities), under the name the paging listener uses. */
typealias RangeCall = app.shop.callbacks.ShopCallbackFunction
