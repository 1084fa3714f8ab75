package app.base

/**
 * The domain side that a presenter is built with (its view model or repository).
 */
interface BaseRepositoryHost
