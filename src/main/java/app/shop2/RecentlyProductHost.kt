package app.shop2

/** The listener a recently viewed products strip hands its taps to (the cart or the shop screen). */
interface RecentlyProductHost
