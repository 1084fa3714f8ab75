package app.checkout

/** The checkout's sender section: its edit (or add) control was tapped. */
interface SyvaZaListener {
    fun modify()
}
