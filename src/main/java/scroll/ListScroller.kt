package scroll

/** The smooth scroller a list scrolls to one position with. */
typealias ListScroller = androidx.recyclerview.widget.LinearSmoothScroller
