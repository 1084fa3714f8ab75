package root.detect

import app.artist.SafeRunner

/**
 * A presenter's own runner of tracking blocks.
 */
class DisposableList : SafeRunner {

    fun tryBlock(block: () -> Any?) = SafeRunner.tryBlock(block)
}
