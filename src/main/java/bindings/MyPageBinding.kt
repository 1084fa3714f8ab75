package bindings

/** The My tab's page binding under the name its presenter casts to. */
typealias MyPageBinding = app.databinding.MyPageBindingBase
