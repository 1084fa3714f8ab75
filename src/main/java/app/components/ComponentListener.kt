package app.components

/** Told when a component it waits for is available (TaskCallbacks.onAvailable, which waits on ComponentProvider). */
interface ComponentListener
