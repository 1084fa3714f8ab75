package requests

/** A list page after a cursor (kind 1: the NX rewards), under the name the paging listener uses. */
typealias CursorCall = app.data.mapping.RewardsQuery
