package app.servicesetting

/** The wizard view under the name the files of this package use. */
typealias ServiceSettingActivity = ServiceSettingActivity2
