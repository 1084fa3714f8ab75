package app.di

/** What the cash history's adapter is handed on as. */
interface ConfigSource
