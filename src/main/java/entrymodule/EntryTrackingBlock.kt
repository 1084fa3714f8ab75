package entrymodule

import app.my.mynx.MyNXTabBlock

/** The survey entry screen's view event, as its presenter reports it on each start. */
object EntryTrackingBlock {
    @JvmField
    val INSTANCE: () -> Unit = MyNXTabBlock.SURVEY_ENTRY_VIEW
}
