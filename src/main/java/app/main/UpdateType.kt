package app.main

/** The app update a status check asks for, under the name the zip adapters cast to. */
typealias UpdateType = app.requests.AppStatus.Update
