package binding

/** The bindings' name for androidx.viewbinding.ViewBinding: a binding that holds its root view. */
interface ViewBinding : androidx.viewbinding.ViewBinding
