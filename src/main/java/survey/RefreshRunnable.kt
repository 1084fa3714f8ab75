/*
 * Refreshes the whole survey list when run; both kinds call notifyDataSetChanged.
 */
package survey

class RefreshRunnable(
    val fragment: SurveyFragment,
    val kind: Int
): Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.adapter.notifyDataSetChanged()
            else -> fragment.adapter.notifyDataSetChanged()
        }
    }
}
