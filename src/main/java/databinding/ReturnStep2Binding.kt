package databinding

/** The return's reason step's binding, under the name the click dispatcher casts it to. */
typealias ReturnStep2Binding = app.databinding.SearchInputBaseBinding
