package addresstracking

/** The address screens' helper that runs a block and drops what it throws (root.detect.DisposableList). */
typealias AddressTracker = root.detect.DisposableList
