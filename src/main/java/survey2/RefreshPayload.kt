package survey2

/** The payload a shown survey row is rebound with when an answer opens or closes other questions. */
class RefreshPayload
