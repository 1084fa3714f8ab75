package helpers

import app.artist.SafeRunner

/** The pick-a-billing-address list's sender of tracking blocks (SafeRunner's marker). */
class BlockRunner : SafeRunner
