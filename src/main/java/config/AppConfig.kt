package config

/** The app's settings under the package name the sign screen reads them from. */
typealias AppConfig = app.config.AppConfig
