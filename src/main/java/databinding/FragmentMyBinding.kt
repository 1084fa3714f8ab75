package databinding

/** The My tab's page binding under the name its callbacks cast to. */
typealias FragmentMyBinding = app.databinding.MyPageBindingBase
