package app.my

class MyFragmentUrlBuilder(val type: Int) : (Boolean, String) -> String {
    companion object {
        @JvmField
        val EVENTS_BUILDER = MyFragmentUrlBuilder(0)
        @JvmField
        val NOTICES_BUILDER = MyFragmentUrlBuilder(1)
        // The names the My presenter combines its event and notice requests with.
        @JvmField
        val NOTICES = EVENTS_BUILDER
        @JvmField
        val NOTICE_LIST = NOTICES_BUILDER
    }

    /**
     * The path is added straight after baseUrl, so baseUrl must end with "/". p1 is ignored.
     */
    override fun invoke(p1: Boolean, baseUrl: String): String {
        return if (type == 0) "${baseUrl}static/events" else "${baseUrl}static/notices"
    }
}
