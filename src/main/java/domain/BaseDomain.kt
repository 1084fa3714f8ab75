package domain

/** The domain type a screen presenter is built with, under the name the permission page uses. */
typealias BaseDomain = app.base.BaseRepositoryHost
