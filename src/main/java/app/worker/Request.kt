package app.worker

/** What AppHelpers.buildRequest makes. */
interface Request
