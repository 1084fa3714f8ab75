package root.detect

/**
 * The helper object that view models and sessions create once and keep in a final field.
 */
class EventLiveData
