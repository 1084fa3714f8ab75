package mapper

/**
 * A step of a chain that gives a value it was made with, whatever it is handed: kind 1 gives the
 * loaded Shop once the artist and shop it names are stored.
 */
class ShopMapper(val value: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? = value
}
