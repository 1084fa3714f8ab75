package mvp

/** The fragment base under its older name. */
typealias BaseFragment = app.base.BaseFragment2<*, *>
