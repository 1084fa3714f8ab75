package mypage

/** The My presenter's helpers under the names it imports. */
typealias MyResultConsumer = app.my.MyFragmentCallback
typealias MyDataZipper = app.my.MyBadgeUpdater
typealias MyPairCombiner = app.my.MyFragmentUrlBuilder
