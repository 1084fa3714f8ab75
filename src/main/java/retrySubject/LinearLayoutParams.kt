package retrySubject

/** The layout params of a LinearLayoutCompat child, under the name the cart's group view uses. */
typealias LinearLayoutParams = androidx.appcompat.widget.LinearLayoutCompat.LayoutParams
