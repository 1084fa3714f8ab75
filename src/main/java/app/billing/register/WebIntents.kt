package app.billing.register

/**
 * A merged class of small objects picked by kind: the companion objects of several screens
 * (`WebIntents(kind, 0)`, with the intent factories of those screens) and plain marker objects
 * (`WebIntents(kind)`), such as the change payload of a list refresh.
 */
class WebIntents(@JvmField val kind: Int) {

    /**
     * The form a screen's companion object is built with; the second argument is unused.
     */
    constructor(kind: Int, marker: Int) : this(kind)
}
