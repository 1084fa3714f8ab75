package core

/** The domain type a screen presenter is built with, under the name the NX screens use. */
typealias BaseDomainInterface = app.base.BaseRepositoryHost
