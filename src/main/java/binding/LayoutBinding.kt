package binding

/** The binding of a SimpleListDialog's layout: a list dialog's or the default one's. */
typealias LayoutBinding = ViewBinding

typealias BenxSimpleDialogRadioRowBinding = viewbinding.ButtonBarBinding
