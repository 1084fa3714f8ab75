package databinding

/** The More tab's binding (fragment_more_data) under the name the tab uses. */
typealias FragmentMoreDataBinding = app.databinding.SettingsInfoBindingBase
