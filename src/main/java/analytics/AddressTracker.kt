package analytics

/** The presenters' list of running requests under the name the select-artist screen imports (root.detect.DisposableList). */
typealias AddressTracker = root.detect.DisposableList
