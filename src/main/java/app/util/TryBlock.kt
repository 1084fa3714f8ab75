package app.util

import app.artist.SafeRunner

/**
 * Runs a tracking block through SafeRunner, so its failure stays inside it.
 */
fun tryBlock(block: () -> Any?) = SafeRunner.tryBlock(block)
